package app.ui.callbacks;

import android.location.Location;

import com.teltadex.master.ui.MapActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * On a location fix, the activity is notified first, and then the map is moved to the fix.
 */
public final class LocationCallback implements OnSuccessListener<Location> {

    public final MapActivity activity;
    public final GoogleMap map;

    @Override
    public void onSuccess(final Location loc) {
        // With no fix (null) there is nothing to report, and the map stays where it is.
        if (loc == null) {
            return;
        }
        this.activity.onLocationReceived(loc);
        double latitude = loc.getLatitude();
        double longitude = loc.getLongitude();
        // Centre the map on the received location at zoom level 10
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 10.0F));
    }

    public LocationCallback(MapActivity activity, GoogleMap map) {
        this.activity = activity;
        this.map = map;
    }
}
