/*
 * Opens the map screen under Robolectric and checks where it points the map's camera: at the last
 * known network fix when there is one, and nowhere when there is none.
 */
package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.teltadex.master.ui.MapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MapTest extends AppTestBase {

    @Test
    public void mapLooksAtTheLastKnownLocation() {
        lastKnownLocation(LocationManager.NETWORK_PROVIDER, 33.6844, 73.0479);

        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).map;
        // The camera is set only after setup returns, once the map and the fix are ready, so the
        // test polls for it.
        waitFor(() -> map.camera != null);
        assertEquals(33.6844, map.camera.target.latitude, 1e-9);
        assertEquals(73.0479, map.camera.target.longitude, 1e-9);
        assertEquals(10f, map.camera.zoom, 0f);
        assertEquals(false, map.buildingsEnabled);
    }

    @Test
    public void withNoLocationFixTheMapStaysPut() {
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        // Draining the main looper runs any pending map work first, so a null camera here means no
        // move was made, not one still queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).map.camera);
    }
}
