/*
 * Hides the progress bar (8 is View.GONE) on the UI thread when the class list reply is non-2xx or
 * empty; a null bar is skipped.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class FindTailorEmptyHideRunnable implements Runnable {
    public final FindTailorCallback callback;

    public FindTailorEmptyHideRunnable(FindTailorCallback callback) {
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
