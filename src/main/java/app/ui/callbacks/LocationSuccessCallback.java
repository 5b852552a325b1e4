package app.ui.callbacks;

import android.location.Location;

import com.teltadex.master.ui.FindTailorActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Records the last location before using the completion source.
 */
public final class LocationSuccessCallback<TResult> implements OnSuccessListener {

    public final FindTailorActivity activity;
    public final GoogleMap completionSource;

    public LocationSuccessCallback(FindTailorActivity findTailorActivity, GoogleMap source) {
        this.activity = findTailorActivity;
        this.completionSource = source;
    }

    @Override
    public void onSuccess(Object result) {
        Location location = (Location) result;
        FindTailorActivity.setLastLocation(this.activity, location);
        GoogleMap source = this.completionSource;
        // A null source throws only after the location has been stored.
        if (source == null) {
            throw new NullPointerException();
        }
        // With no fix (null) the map stays where it is.
        if (location == null) {
            return;
        }
        source.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 10.0f));
    }
}
