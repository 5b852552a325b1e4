/*
 * Loads the list of nearby places from a search reply into the tailor finder. The activity then
 * notifies about tailors near the last known location, and the search button label is reset.
 * Network failures are only logged and non-2xx replies are ignored, so the button keeps whatever
 * text it had.
 */
package app.ui.callbacks;

import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;

import com.teltadex.master.R;
import com.teltadex.master.ui.FindTailorActivity;

import app.model.PlaceData;
import app.model.PlaceListData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchPlaceCallback implements Callback<PlaceListData> {

    public final FindTailorActivity activity;

    @Override
    public void onFailure(Call<PlaceListData> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
    }

    @Override
    public void onResponse(Call<PlaceListData> call, Response<PlaceListData> response) {
        if (response.isSuccessful()) {
            FindTailorActivity findTailorActivity = this.activity;
            PlaceListData placeListData = response.body();
            // A 2xx reply with no body or no data list throws here, before any activity state
            // changes.
            if (placeListData == null) {
                throw new NullPointerException();
            }
            ArrayList<PlaceData> places = placeListData.data;
            if (places == null) {
                throw new NullPointerException();
            }
            FindTailorActivity.setTailorList(findTailorActivity, places);
            FindTailorActivity findTailorActivity2 = this.activity;
            // Uses the location stored by LocationSuccessCallback, which may be null if no fix has
            // arrived yet.
            findTailorActivity2.notifyNearbyTailors(FindTailorActivity.getLastLocation(findTailorActivity2));
            AppCompatButton appCompatButton = (AppCompatButton) this.activity.findViewById(R.id.search);
            appCompatButton.setText(this.activity.getString(R.string.search));
        }
    }

    public SearchPlaceCallback(FindTailorActivity findTailorActivity) {
        this.activity = findTailorActivity;
    }
}
