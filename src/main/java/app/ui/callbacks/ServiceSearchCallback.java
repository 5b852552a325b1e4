/*
 * Retrofit callback for the service list request, which passes each outcome to the UI thread
 * through runOnUiThread. A 2xx reply with a body goes to ShowServicesTask, which stores and shows
 * the list. A failed or empty reply goes to HideServicesProgressEmptyTask, and a transport failure
 * goes to HideServicesProgressTask, so every path ends with the progress bar hidden.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ServiceListData;

import com.teltadex.master.ui.QRCodeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServiceSearchCallback implements Callback<ServiceListData> {

    /**
     * The posted tasks reach these three fields through their owner reference.
     */
    public final QRCodeActivity activity;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    @Override
    public void onFailure(Call<ServiceListData> call, Throwable t) {
        // Logs only the throwable's toString, not its stack trace.
        Log.e("Responce", "onFailure: searchPlace: " + t);
        this.activity.runOnUiThread(new HideServicesProgressTask(this));
    }

    @Override
    public void onResponse(Call<ServiceListData> call, Response<ServiceListData> response) {
        // A non-2xx reply, or one with no body, only hides the bar; no service list is stored or shown.
        if (response.isSuccessful() && response.body() != null) {
            this.activity.runOnUiThread(new ShowServicesTask(this, response));
        } else {
            this.activity.runOnUiThread(new HideServicesProgressEmptyTask(this));
        }
    }

    public ServiceSearchCallback(QRCodeActivity activity, ProgressBar progressBar, RecyclerView recyclerView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
