package app.ui.callbacks;

import com.teltadex.master.ui.MasterRegisterActivity;

import app.permission.ui.PermissionHandler;

public final class RegisterCancelAction extends PermissionHandler {

    public final MasterRegisterActivity activity;

    /**
     * Despite the class name, this opens the multi-image picker.
     */
    @Override
    public void onFinished() {
        MasterRegisterActivity.openMultiImagePicker(this.activity);
    }

    public RegisterCancelAction(MasterRegisterActivity activity) {
        this.activity = activity;
    }
}
