/*
 * Stand-in for the permissions library's PermissionsActivity (the library is not served here):
 * asks the host for the permissions not yet granted and reports the outcome to the
 * PermissionHandler that app.permission.ui.Permissions handed over.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

import app.permission.ui.PermissionCancelListener;
import app.permission.ui.PermissionDenyCancelListener;
import app.permission.ui.PermissionDenyClickListener;
import app.permission.ui.PermissionHandler;
import app.permission.ui.PermissionRationaleClickListener;
import app.permission.ui.Permissions;

public class PermissionsActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_RATIONALE = "rationale";
    public static final String EXTRA_OPTIONS = "options";
    public static final int REQUEST_CODE = 6937;

    public static PermissionHandler permissionHandler;

    public ArrayList<String> permissionsToRequest = new ArrayList<>();
    public Permissions.Options options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_PERMISSIONS);
        options = (Permissions.Options) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        if (permissions == null || options == null || permissionHandler == null) {
            finish();
            return;
        }
        boolean rationaleDue = false;
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
                rationaleDue |= shouldShowRequestPermissionRationale(permission);
            }
        }
        if (permissionsToRequest.isEmpty()) {
            grant();
            return;
        }
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        if (rationaleDue && rationale != null) {
            PermissionRationaleClickListener listener = new PermissionRationaleClickListener(this);
            new AlertDialog.Builder(this)
                    .setTitle(options.rationaleDialogTitle)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .setOnCancelListener(new PermissionCancelListener(this))
                    .create().show();
        } else {
            requestPermissions(toArray(this, permissionsToRequest), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        permissionsToRequest.clear();
        ArrayList<String> blocked = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permissions[i]);
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    blocked.add(permissions[i]);
                }
            }
        }
        if (permissions.length == 0) {
            deny(this);
        } else if (permissionsToRequest.isEmpty()) {
            grant();
        } else if (blocked.isEmpty()) {
            deny(this);
        } else if (permissionHandler.handleNeverAskAgain(this, blocked)) {
            finish();
        } else {
            // Unlike the library, whose blocked-permissions dialog offers a button to the app's
            // settings, OK here only denies, and the message is fixed text.
            new AlertDialog.Builder(this)
                    .setTitle(options.blockedDialogTitle)
                    .setMessage("Permissions were blocked; allow them in the app's settings.")
                    .setPositiveButton(android.R.string.ok, new PermissionDenyClickListener(this))
                    .setOnCancelListener(new PermissionDenyCancelListener(this))
                    .create().show();
        }
    }

    public void grant() {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        finish();
        handler.onFinished();
    }

    public static void deny(PermissionsActivity activity) {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        activity.finish();
        if (handler != null) {
            handler.handleDenied(activity, activity.permissionsToRequest);
        }
    }

    public static String[] toArray(PermissionsActivity activity, ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }

    public static ArrayList<String> getPermissionsToRequest(PermissionsActivity activity) {
        return activity.permissionsToRequest;
    }
}
