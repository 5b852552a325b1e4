/*
 * Lazily created singleton that writes debug and error messages under the ImagePicker tag;
 * clearing enabled on the shared instance silences both methods.
 */
package app.util;

import android.util.Log;

public class ImageLogger {

    public static ImageLogger instance;

    public boolean enabled = true;

    public static ImageLogger getInstance() {
        if (instance == null) {
            instance = new ImageLogger();
        }
        return instance;
    }

    public void logDebug(String message) {
        if (enabled) Log.d("ImagePicker", message);
    }

    public void logError(String message) {
        if (enabled) Log.e("ImagePicker", message);
    }
}
