/*
 * Starts the splash screen's permission request by calling SplashActivity.askPermissionsFrom on
 * the held activity when run.
 */
package app.ui.callbacks;

import com.teltadex.master.ui.SplashActivity;

public final class SplashStartRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity.askPermissionsFrom(activity);
    }
}
