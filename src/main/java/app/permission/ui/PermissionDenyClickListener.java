/*
 * Dialog click listener that calls PermissionsActivity.deny for its stored activity on any button,
 * since the which argument is never checked.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionDenyClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionDenyClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionsActivity.deny(activity);
    }
}
