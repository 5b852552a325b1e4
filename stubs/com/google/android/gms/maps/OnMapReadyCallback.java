/*
 * Stand-in for Google Maps (a renderer that cannot run here).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
