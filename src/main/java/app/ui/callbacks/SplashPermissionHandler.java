package app.ui.callbacks;

import com.teltadex.master.ui.SplashActivity;

import app.permission.ui.PermissionHandler;

/**
 * Overrides onFinished() to move the splash screen on to login.
 */
public final class SplashPermissionHandler extends PermissionHandler {

    public final SplashActivity activity;

    public SplashPermissionHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        SplashActivity.openLoginFrom(activity);
    }
}
