/*
 * Stand-in for the push service client's start-up call (that client is not in this build): the
 * screens that send pushes call it once; there is nothing to start here.
 */
package app.startup;

import android.util.Log;

public final class AppStartup {
    public static void initialize() {
        Log.d("AppStartup", "push client stand-in: nothing to start");
    }
}
