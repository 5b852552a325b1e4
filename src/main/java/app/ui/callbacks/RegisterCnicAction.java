/*
 * Permission handler whose success path opens the master registration screen's multi-image picker
 * once Permissions.check finds or obtains every permission.
 */
package app.ui.callbacks;

import com.teltadex.master.ui.MasterRegisterActivity;

import app.permission.ui.PermissionHandler;

public final class RegisterCnicAction extends PermissionHandler {

    public final MasterRegisterActivity activity;

    /**
     * Opens the multi-image picker for the CNIC images.
     */
    @Override
    public void onFinished() {
        MasterRegisterActivity.openMultiImagePicker(this.activity);
    }

    public RegisterCnicAction(MasterRegisterActivity activity) {
        this.activity = activity;
    }
}
