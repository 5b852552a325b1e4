package app.ui.callbacks;

import com.teltadex.master.ui.UserRegisterActivity;

import app.permission.ui.a_2;

/**
 * Overrides a() to open the image picker on the registration screen.
 */
public final class UserRegisterTimerTask extends a_2 {

    public final UserRegisterActivity activity;

    public UserRegisterTimerTask(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        UserRegisterActivity.openImagePickerFrom(activity);
    }
}
