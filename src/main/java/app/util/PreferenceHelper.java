/*
 * Boolean flags in the default shared preferences: getFlag defaults to false, and setFlag only
 * writes true.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    public Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
    }

    public boolean getFlag(String key) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, false);
    }

    public void setFlag(String key) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putBoolean(key, true);
        // apply() updates the in-memory values at once and writes to disk in the background, so an
        // immediate getFlag already sees true.
        editor.apply();
    }
}
