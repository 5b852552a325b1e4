package app.ui.callbacks;

import com.teltadex.master.ui.MasterRegisterActivity;

public final class RegisterCancelAction extends b.h.a.a.a_2 {

    public final MasterRegisterActivity activity;

    /**
     * Despite the class name, this opens the multi-image picker.
     */
    @Override
    public void a() {
        MasterRegisterActivity.openMultiImagePicker(this.activity);
    }

    public RegisterCancelAction(MasterRegisterActivity activity) {
        this.activity = activity;
    }
}
