/*
 * Dialog button handler that clears all of the user's stored preferences and then sends the
 * activity to the login screen.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.teltadex.master.ui.MainActivity;

public final class ClearDataListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ClearDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences preferences = this.activity.getUserPreferences();
        SharedPreferences.Editor editor = preferences.edit().clear();
        // apply empties the in-memory preferences at once and writes to disk in the background, so
        // redirectToLogin already sees no stored user.
        editor.apply();
        MainActivity.redirectToLogin(this.activity);
    }
}
