/*
 * Stand-in for Google Maps (a renderer that cannot run here).
 */
package com.google.android.gms.maps;

public class UiSettings {
    public boolean myLocationButtonEnabled = true;
    public boolean compassEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
