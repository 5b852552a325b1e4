/*
 * UI-thread step after a successful service search. It stores the reply's service list on the
 * activity and hides the progress bar. It then builds a ServiceTypeAdapter over the list read back
 * from the activity, attaches it, and wires up the activity's stitching select listener.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceTypeAdapter;
import app.model.ServiceListData;

import com.teltadex.master.ui.QRCodeActivity;

import retrofit2.Response;

public final class ShowServicesTask implements Runnable {

    public final ServiceSearchCallback owner;
    public final Response response;

    @Override
    public final void run() {
        QRCodeActivity activity = this.owner.activity;
        // The raw Response type makes body() an Object, so it must be cast; a body of any other
        // type would throw ClassCastException.
        Object body = this.response.body();
        // This task is posted only for successful responses with a body.
        QRCodeActivity.accessSetServiceList(activity, ((ServiceListData) body).data);
        ProgressBar progressBar = this.owner.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }

        // The adapter takes the list read back from the activity, set two steps earlier. If the
        // reply had no data key, that value was null.
        ServiceTypeAdapter adapter = new ServiceTypeAdapter(this.owner.activity, QRCodeActivity.accessServiceList(this.owner.activity));
        RecyclerView recyclerView = this.owner.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // The listener is assigned after setAdapter, and it is assigned even when no RecyclerView
        // was given.
        adapter.listener = QRCodeActivity.accessStitchingSelectListener(this.owner.activity);
    }

    public ShowServicesTask(ServiceSearchCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }
}
