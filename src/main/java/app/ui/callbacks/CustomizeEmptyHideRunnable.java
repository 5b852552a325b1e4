/*
 * Runs on the UI thread when the class list reply is non-2xx or has no body, and hides the
 * progress bar (8 is View.GONE) if one was passed.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class CustomizeEmptyHideRunnable implements Runnable {
    public final CustomizeCallback callback;

    public CustomizeEmptyHideRunnable(CustomizeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ProgressBar pb = callback.progressBar;
        if (pb != null) {
            pb.setVisibility(8);
        }
    }
}
