/*
 * Shows a 2xx tailor search result on the customize screen. It stores the list in the activity as
 * its service types and resets the search button label. It then builds a TailorAdapter over the
 * stored list, keeps that adapter in the activity, attaches it to the tailorsList view and gives
 * it the activity's service listener.
 */
package app.ui.callbacks;

import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.ui.CustomizeActivity;

import com.teltadex.master.R;
import app.adapter.TailorAdapter;
import retrofit2.Response;

import java.util.ArrayList;

public final class SearchResultRunnable implements Runnable {
    public final SearchCallback callback;
    public final Response response;

    public SearchResultRunnable(SearchCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        CustomizeActivity activity = callback.activity;
        ArrayList body = (ArrayList) response.body();
        if (body != null) {
            CustomizeActivity.setServiceTypes(activity, body);
            // The stored list is logged in full through its toString on each search.
            Log.e("list", CustomizeActivity.getServiceTypes(callback.activity).toString());
            ((AppCompatButton) callback.activity.findCachedView(R.id.search)).setText("Search");
            activity = callback.activity;
            // The adapter is kept in the activity and read back from it for both the attach and
            // the listener, so all three steps use the same stored instance.
            CustomizeActivity.setTailorAdapter(activity, new TailorAdapter(activity, CustomizeActivity.getServiceTypes(activity)));
            RecyclerView rv = (RecyclerView) callback.activity.findCachedView(R.id.tailorsList);
            // An empty result list still gets an adapter and is attached, which replaces any
            // earlier results in the view.
            if (rv != null) {
                rv.setAdapter(CustomizeActivity.getTailorAdapter(callback.activity));
            }
            TailorAdapter adapter = CustomizeActivity.getTailorAdapter(callback.activity);
            if (adapter != null) {
                adapter.listener = CustomizeActivity.getServiceListener(callback.activity);
            }
            return;
        }
        // the body is required here
        throw new NullPointerException();
    }
}
