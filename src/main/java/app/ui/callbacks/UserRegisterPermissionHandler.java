package app.ui.callbacks;

import com.teltadex.master.ui.UserRegisterActivity;

import app.permission.ui.PermissionHandler;

/**
 * Overrides onFinished() to open the image picker on the registration screen.
 */
public final class UserRegisterPermissionHandler extends PermissionHandler {

    public final UserRegisterActivity activity;

    public UserRegisterPermissionHandler(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        UserRegisterActivity.openImagePickerFrom(activity);
    }
}
