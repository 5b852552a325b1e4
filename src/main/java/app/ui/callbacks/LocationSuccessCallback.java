package app.ui.callbacks;

import android.location.Location;

import com.teltadex.master.ui.FindTailorActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Records the last location before moving the map to it.
 */
public final class LocationSuccessCallback implements OnSuccessListener {

    public final FindTailorActivity activity;
    public final GoogleMap map;

    public LocationSuccessCallback(FindTailorActivity findTailorActivity, GoogleMap map) {
        this.activity = findTailorActivity;
        this.map = map;
    }

    @Override
    public void onSuccess(Object result) {
        Location location = (Location) result;
        FindTailorActivity.setLastLocation(this.activity, location);
        // A null map throws only after the location has been stored.
        if (map == null) {
            throw new NullPointerException();
        }
        // With no fix (null) the map stays where it is.
        if (location == null) {
            return;
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 10.0f));
    }
}
