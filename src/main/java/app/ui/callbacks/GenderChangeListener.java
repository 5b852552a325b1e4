/*
 * Passes the text of the newly checked radio button to the registration screen's setGender.
 */
package app.ui.callbacks;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltadex.master.ui.UserRegisterActivity;

/**
 * Hands the checked gender button's text to the registration screen.
 */
public final class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final UserRegisterActivity activity;

    public GenderChangeListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = group.findViewById(checkedId);
        // When the group's check is cleared, checkedId is -1 and findViewById returns null, so no
        // gender is passed on.
        if (button != null) {
            UserRegisterActivity.setGender(activity, button.getText().toString());
        }
    }
}
