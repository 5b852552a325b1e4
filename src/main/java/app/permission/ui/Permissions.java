/*
 * Checks whether every requested permission is already granted. If so, it calls the handler's
 * onFinished at once. Otherwise it stores the handler on PermissionsActivity and starts that
 * activity with the permissions, the rationale and the dialog options as extras. The
 * single-permission overload passes no options, so the default Options titles are used.
 */
package app.permission.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Checks runtime permissions. Granted ones reach the handler at once; otherwise the request is
 * handed to PermissionsActivity, which ends in the handler's onFinished, handleDenied or
 * handleNeverAskAgain.
 */
public class Permissions {

    public static boolean loggingEnabled = true;

    public static void log(String message) {
        if (loggingEnabled) {
            Log.d("Permissions", message);
        }
    }

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    /**
     * An empty permissions array leaves allGranted true, so the handler finishes at once and no
     * activity starts. The loop keeps checking after a denial, but any one denial gives the same
     * result.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> requested = new ArrayList<>();
        Collections.addAll(requested, permissions);
        boolean allGranted = true;
        for (String permission : requested) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            log("Permission(s) already granted.");
            handler.onFinished();
            return;
        }
        // The handler goes through a class-level field, not the intent. A second check made before
        // the first one ends replaces the first handler.
        PermissionsActivity.permissionHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, requested)
                .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale)
                .putExtra(PermissionsActivity.EXTRA_OPTIONS, options != null ? options : new Options());
        context.startActivity(intent);
    }

    /**
     * Titles of the two dialogs PermissionsActivity may show.
     */
    public static class Options implements Serializable {
        public String rationaleDialogTitle = "Permissions Required";
        public String blockedDialogTitle = "Permissions Required";
    }
}
