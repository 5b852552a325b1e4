/*
 * Stand-in for Google Maps (a renderer that cannot run here): keeps the settings, the camera and the
 * listeners it is given.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MapStyleOptions;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
    }

    public final UiSettings uiSettings = new UiSettings();
    public boolean buildingsEnabled = true;
    public boolean myLocationEnabled;
    public MapStyleOptions style;
    public CameraUpdate camera;
    public OnCameraIdleListener cameraIdleListener;
    public OnMarkerClickListener markerClickListener;

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    /**
     * Only stores the flag; Google Maps throws SecurityException here when location permission is
     * missing.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Always true here; Google Maps returns false when the style fails to parse.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
