package app.ui.callbacks;

import com.teltadex.master.ui.MasterRegisterActivity;

public final class RegisterAction extends b.h.a.a.a_2 {

    public final MasterRegisterActivity activity;

    /**
     * Hook that opens the CNIC picker for the register activity.
     */
    @Override
    public void a() {
        MasterRegisterActivity.openCnicPicker(this.activity);
    }

    public RegisterAction(MasterRegisterActivity activity) {
        this.activity = activity;
    }
}
