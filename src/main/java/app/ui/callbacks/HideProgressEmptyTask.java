/*
 * Runnable posted on the UI thread when a class search reply is unsuccessful or has no body. It
 * hides the owner's progress bar when one was given.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class HideProgressEmptyTask implements Runnable {

    public final ClassSearchCallback owner;

    @Override
    public final void run() {
        ProgressBar progressBar = this.owner.progressBar;
        if (progressBar != null) {
            // 8 is the value of View.GONE, so the bar is hidden and takes no layout space.
            progressBar.setVisibility(8);
        }

    }

    public HideProgressEmptyTask(ClassSearchCallback owner) {
        this.owner = owner;
    }
}
