/*
 * Checks through the system LocationManager whether the GPS provider is on and, if it is off,
 * shows a modal prompt whose only button is handled by LocationSettingsListener.
 */
package app.gps

import android.app.AlertDialog
import android.content.Context
import android.location.LocationManager

object GpsHelper {

    // Asks the user to turn GPS on when the GPS provider is disabled.
    fun showEnableGpsDialog(mContext: Context) {
        val manager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = AlertDialog.Builder(mContext)
            builder.setMessage("Enable GPS to use application")
                .setCancelable(false)
                .setPositiveButton("Enable GPS", LocationSettingsListener(mContext))
            val alert = builder.create()
            // If show() fails, for example because the context's window can no longer take a
            // dialog, the exception is dropped and the caller carries on without the prompt.
            try {
                alert.show()
            } catch (ignored: Exception) { }
        }
    }
}
