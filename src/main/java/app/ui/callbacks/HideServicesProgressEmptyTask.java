/*
 * Runnable posted on the UI thread when a service search reply is unsuccessful or has no body. It
 * only hides the progress bar, using GONE, value 8.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class HideServicesProgressEmptyTask implements Runnable {

    public final ServiceSearchCallback owner;

    @Override
    public final void run() {
        ProgressBar progressBar = this.owner.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }

    }

    public HideServicesProgressEmptyTask(ServiceSearchCallback owner) {
        this.owner = owner;
    }
}
