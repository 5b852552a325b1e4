package app.ui.callbacks;

import com.teltadex.master.ui.SplashActivity;

import app.permission.ui.a_2;

/**
 * Overrides a() to move the splash screen on to login.
 */
public final class SplashTimerTask extends a_2 {

    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        SplashActivity.navigateToLoginFrom(activity);
    }
}
