/*
 * Runnable posted on the UI thread after a service search call fails outright. It hides the
 * progress bar with GONE, value 8, and skips a null bar.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

public final class HideServicesProgressTask implements Runnable {

    public final ServiceSearchCallback owner;

    @Override
    public final void run() {
        ProgressBar progressBar = this.owner.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
    }

    public HideServicesProgressTask(ServiceSearchCallback owner) {
        this.owner = owner;
    }
}
