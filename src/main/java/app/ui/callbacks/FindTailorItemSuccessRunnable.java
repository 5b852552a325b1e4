/*
 * Applies a successful ServiceListData reply to the find-tailor screen on the UI thread. It stores
 * body.data as the activity's stitching list and hides the progress bar. It then attaches a
 * ServiceTypeAdapter, built from the list read back through the activity, and gives that adapter
 * the stitching click listener.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.ui.FindTailorActivity;

import app.adapter.ServiceTypeAdapter;
import app.model.ServiceListData;
import retrofit2.Response;

public final class FindTailorItemSuccessRunnable implements Runnable {
    public final FindTailorItemCallback callback;
    public final Response response;

    public FindTailorItemSuccessRunnable(FindTailorItemCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        FindTailorActivity activity = callback.activity;
        ServiceListData body = (ServiceListData) response.body();
        // The callback posts this only for a 2xx reply with a body; a null body would skip all
        // of this and throw.
        if (body != null) {
            // Storing must come first: the adapter below reads the list through getStitchingList,
            // not from body.data.
            FindTailorActivity.setStitchingList(activity, body.data);
            ProgressBar pb = callback.progressBar;
            if (pb != null) {
                pb.setVisibility(8);
            }
            ServiceTypeAdapter adapter = new ServiceTypeAdapter(callback.activity, FindTailorActivity.getStitchingList(callback.activity));
            RecyclerView rv = callback.recyclerView;
            if (rv != null) {
                rv.setAdapter(adapter);
            }
            // Assigned after the attach and even when the RecyclerView is null, so the adapter
            // always gets the stitching click listener.
            adapter.listener = FindTailorActivity.getStitchingClickListener(callback.activity);
            return;
        }
        // the body is required here
        throw new NullPointerException();
    }
}
