/*
 * Hides the progress bar on the UI thread when the service list reply is non-2xx or has no body; a
 * null bar is skipped.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class FindTailorItemEmptyRunnable implements Runnable {
    public final FindTailorItemCallback callback;

    public FindTailorItemEmptyRunnable(FindTailorItemCallback callback) {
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
