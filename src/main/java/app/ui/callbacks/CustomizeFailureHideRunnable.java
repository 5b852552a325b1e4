/*
 * Runs on the UI thread after the class list request fails in transport, and hides the progress
 * bar (8 is View.GONE) if present.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class CustomizeFailureHideRunnable implements Runnable {
    public final CustomizeCallback callback;

    public CustomizeFailureHideRunnable(CustomizeCallback callback) {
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
