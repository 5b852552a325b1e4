/*
 * Stand-in for the Maps utility library's clustering (it draws on the map renderer): an item
 * with a place on the map.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
