/*
 * Dialog click listener that opens the system location-source settings screen from the stored
 * context, whichever button was pressed.
 */
package app.gps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final Context context;

    public LocationSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // Any exception from the launch, such as no screen handling the action, is swallowed, so
        // the click then does nothing.
        try {
            this.context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
