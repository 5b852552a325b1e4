/*
 * Passes the text of the newly checked radio button to the master registration screen's
 * onValueSelected.
 */
package app.ui.callbacks;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltadex.master.ui.MasterRegisterActivity;

/**
 * Hands the checked gender button's text to the master registration screen.
 */
public final class GenderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final MasterRegisterActivity activity;

    public GenderCheckedChangeListener(MasterRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = group.findViewById(checkedId);
        // A cleared group reports checkedId -1, which finds no button, so no value is passed on in
        // that case.
        if (button != null) {
            MasterRegisterActivity.onValueSelected(activity, button.getText().toString());
        }
    }
}
