/*
 * Hides the progress bar (8 is View.GONE) on the UI thread after the class list request fails in
 * transport; a null bar is skipped.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class FindTailorFailureHideRunnable implements Runnable {
    public final FindTailorCallback callback;

    public FindTailorFailureHideRunnable(FindTailorCallback callback) {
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
