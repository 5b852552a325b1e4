/*
 * Rationale dialog click listener: the positive button asks the activity again for the pending
 * permissions with its fixed request code, and any other button denies them.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionRationaleClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionRationaleClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative, neutral or any other value falls through to deny.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.requestPermissions(PermissionsActivity.toArray(activity, PermissionsActivity.getPermissionsToRequest(activity)), PermissionsActivity.REQUEST_CODE);
        } else {
            PermissionsActivity.deny(activity);
        }
    }
}
