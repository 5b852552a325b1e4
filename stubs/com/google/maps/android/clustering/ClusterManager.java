/*
 * Stand-in for the Maps utility library's clustering (it draws on the map renderer): listens to
 * the map it is made for.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

public class ClusterManager<T> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public final GoogleMap map;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }

    @Override
    public void onCameraIdle() {
    }
}
