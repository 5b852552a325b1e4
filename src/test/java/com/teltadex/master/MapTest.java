package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.teltadex.master.ui.MapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MapTest extends AppTestBase {

    @Test
    public void mapLooksAtTheLastKnownLocation() {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(33.6844);
        here.setLongitude(73.0479);
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).map;
        waitFor(() -> map.camera != null);
        assertEquals(33.6844, map.camera.target.latitude, 1e-9);
        assertEquals(73.0479, map.camera.target.longitude, 1e-9);
        assertEquals(10f, map.camera.zoom, 0f);
        assertEquals(false, map.buildingsEnabled);
    }
}
