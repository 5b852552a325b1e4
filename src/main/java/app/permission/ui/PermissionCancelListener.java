/*
 * Dialog cancel listener that passes its stored PermissionsActivity to the static deny method when
 * the dialog is cancelled; the dialog argument is not used.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final PermissionsActivity activity;

    public PermissionCancelListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PermissionsActivity.deny(this.activity);
    }
}
