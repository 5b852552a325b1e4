package app.ui.callbacks;

import android.location.Location;

import com.teltadex.master.ui.FindTailorActivity;
import com.google.android.gms.maps.model.LatLng;

/**
 * Records the last location before using the completion source.
 */
public final class LocationSuccessCallback<TResult> implements b.f.a.a.k.e_2 {

    public final FindTailorActivity activity;
    public final b.f.a.a.h.b_2 completionSource;

    public LocationSuccessCallback(FindTailorActivity findTailorActivity, b.f.a.a.h.b_2 source) {
        this.activity = findTailorActivity;
        this.completionSource = source;
    }

    @Override
    public void a(Object result) {
        Location location = (Location) result;
        FindTailorActivity.setLastLocation(this.activity, location);
        b.f.a.a.h.b_2 source = this.completionSource;
        // A null source throws only after the location has been stored.
        if (source == null) {
            throw new NullPointerException();
        }
        source.a(b.f.a.a.c.e.d_2.a(new LatLng(location.getLatitude(), location.getLongitude()), 10.0f));
    }
}
