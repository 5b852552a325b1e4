/*
 * Applies a successful ServiceListData reply to the customize screen on the UI thread. It stores
 * body.data in the activity as its class types and hides the progress bar. It then attaches a
 * ServiceTypeAdapter, built from the list read back through the activity, and gives that adapter
 * the activity's gender listener.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.ui.CustomizeActivity;

import app.adapter.ServiceTypeAdapter;
import app.model.ServiceListData;
import retrofit2.Response;

public final class CustomizeItemSuccessRunnable implements Runnable {
    public final CustomizeItemCallback callback;
    public final Response response;

    public CustomizeItemSuccessRunnable(CustomizeItemCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        CustomizeActivity activity = callback.activity;
        ServiceListData body = (ServiceListData) response.body();
        // The callback posts this only for a 2xx reply with a body; a null body would skip all
        // of this and throw.
        if (body != null) {
            // The list must be stored first, because the adapter below reads it back through the
            // activity's getter rather than from body.data.
            CustomizeActivity.setClassTypes(activity, body.data);
            ProgressBar pb = callback.progressBar;
            if (pb != null) {
                pb.setVisibility(8);
            }
            ServiceTypeAdapter adapter = new ServiceTypeAdapter(callback.activity, CustomizeActivity.getClassTypes(callback.activity));
            RecyclerView rv = callback.recyclerView;
            if (rv != null) {
                rv.setAdapter(adapter);
            }
            // The listener is assigned even when the RecyclerView is null, so the adapter is set
            // up whether or not it is shown.
            adapter.listener = CustomizeActivity.getGenderListener(callback.activity);
            return;
        }
        // the body is required here
        throw new NullPointerException();
    }
}
