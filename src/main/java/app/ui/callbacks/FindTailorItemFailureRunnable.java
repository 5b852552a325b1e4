/*
 * Hides the progress bar on the UI thread after the service list request fails in transport; the
 * logged error is its only other trace.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class FindTailorItemFailureRunnable implements Runnable {
    public final FindTailorItemCallback callback;

    public FindTailorItemFailureRunnable(FindTailorItemCallback callback) {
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
