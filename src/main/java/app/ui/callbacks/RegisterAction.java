package app.ui.callbacks;

import com.teltadex.master.ui.MasterRegisterActivity;

import app.permission.ui.PermissionHandler;

public final class RegisterAction extends PermissionHandler {

    public final MasterRegisterActivity activity;

    /**
     * Hook that opens the profile image picker for the register activity.
     */
    @Override
    public void onFinished() {
        MasterRegisterActivity.openProfileImagePicker(this.activity);
    }

    public RegisterAction(MasterRegisterActivity activity) {
        this.activity = activity;
    }
}
