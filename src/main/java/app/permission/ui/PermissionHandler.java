/*
 * Base callback for permission results: subclasses must supply onFinished, while the
 * never-ask-again and denied hooks log the permission names when Permissions logging is on. The
 * denied hook also shows a short toast.
 */
package app.permission.ui;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onFinished();

    public boolean handleNeverAskAgain(Context context, ArrayList<String> permissions) {
        if (Permissions.loggingEnabled) {
            // Each name gets a leading space, giving a line like "Set not to ask again: A B"; an
            // empty list logs only the prefix.
            StringBuilder builder = new StringBuilder("Set not to ask again:");
            for (String permission : permissions) {
                builder.append(" ");
                builder.append(permission);
            }
            Permissions.log(builder.toString());
        }
        // This default always returns false.
        return false;
    }

    public void handleDenied(Context context, ArrayList<String> permissions) {
        if (Permissions.loggingEnabled) {
            StringBuilder builder = new StringBuilder("Denied:");
            for (String permission : permissions) {
                builder.append(" ");
                builder.append(permission);
            }
            Permissions.log(builder.toString());
        }
        Toast.makeText(context, "Permission Denied.", 0).show();
    }
}
