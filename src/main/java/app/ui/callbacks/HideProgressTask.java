/*
 * Runnable posted on the UI thread after a class search call fails outright. It hides the owner's
 * progress bar with GONE, value 8, and skips a null bar.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class HideProgressTask implements Runnable {

    public final ClassSearchCallback owner;

    @Override
    public final void run() {
        ProgressBar progressBar = this.owner.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
    }

    public HideProgressTask(ClassSearchCallback owner) {
        this.owner = owner;
    }
}
