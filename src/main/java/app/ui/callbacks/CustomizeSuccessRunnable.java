/*
 * Applies a successful ClassListData reply to the customize screen on the UI thread. It stores
 * body.data as the activity's stitching types and hides the progress bar. It then attaches a
 * ServiceListAdapter, built from that stored list, and gives the adapter the activity's stitching
 * listener.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.ui.CustomizeActivity;

import app.adapter.ServiceListAdapter;
import app.model.ClassListData;
import retrofit2.Response;

public final class CustomizeSuccessRunnable implements Runnable {
    public final CustomizeCallback callback;
    public final Response response;

    public CustomizeSuccessRunnable(CustomizeCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        CustomizeActivity activity = callback.activity;
        ClassListData body = (ClassListData) response.body();
        // The callback posts this only for a 2xx reply with a body; a null body would skip all
        // of this and throw.
        if (body != null) {
            // Storing comes first because the adapter below is built from the activity's getter,
            // not from body.data, so both see the same list.
            CustomizeActivity.setStitchingTypes(activity, body.data);
            ProgressBar pb = callback.progressBar;
            if (pb != null) {
                pb.setVisibility(8);
            }
            ServiceListAdapter adapter = new ServiceListAdapter(callback.activity, CustomizeActivity.getStitchingTypes(callback.activity));
            RecyclerView rv = callback.recyclerView;
            if (rv != null) {
                rv.setAdapter(adapter);
            }
            // Set after the attach and even when the RecyclerView is null, so the adapter always
            // ends up with the stitching listener.
            adapter.listener = CustomizeActivity.getStitchingListener(callback.activity);
            return;
        }
        // the body is required here
        throw new NullPointerException();
    }
}
