/*
 * Handles the tailor search reply on the customize screen. A 2xx reply hands the result list to
 * SearchResultRunnable on the UI thread. A non-2xx reply or a transport failure shows "No Record
 * Found" and puts the search button's label back to "Search".
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.teltadex.master.ui.CustomizeActivity;

import com.teltadex.master.R;
import app.model.TailorSearchResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class SearchCallback implements Callback<ArrayList<TailorSearchResult>> {
    public final CustomizeActivity activity;

    public SearchCallback(CustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ArrayList<TailorSearchResult>> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
        Toast.makeText(activity, "No Record Found", Toast.LENGTH_LONG).show();
        ((AppCompatButton) activity.findCachedView(R.id.search)).setText("Search");
    }

    @Override
    public void onResponse(Call<ArrayList<TailorSearchResult>> call, Response<ArrayList<TailorSearchResult>> response) {
        // Only the status is checked, so a 2xx reply with an empty list is still shown as results,
        // with no toast.
        if (response.isSuccessful()) {
            activity.runOnUiThread(new SearchResultRunnable(this, response));
            return;
        }
        // The label is reset on this path as well as in the success runnable, so every outcome
        // restores the button text.
        Toast.makeText(activity, "No Record Found", Toast.LENGTH_LONG).show();
        ((AppCompatButton) activity.findCachedView(R.id.search)).setText("Search");
    }
}
