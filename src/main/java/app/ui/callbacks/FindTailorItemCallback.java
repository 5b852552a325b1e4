/*
 * Handles the ServiceListData reply on the find-tailor screen with the same routing as the class
 * list callback. A 2xx reply with a body goes to FindTailorItemSuccessRunnable on the UI thread. A
 * non-2xx reply, a null body or a transport failure each post a runnable that only hides the
 * progress bar.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.ui.FindTailorActivity;

import app.model.ServiceListData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FindTailorItemCallback implements Callback<ServiceListData> {
    public final FindTailorActivity activity;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public FindTailorItemCallback(FindTailorActivity activity, ProgressBar progressBar, RecyclerView recyclerView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onFailure(Call<ServiceListData> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
        activity.runOnUiThread(new FindTailorItemFailureRunnable(this));
    }

    @Override
    public void onResponse(Call<ServiceListData> call, Response<ServiceListData> response) {
        // runOnUiThread runs the runnable at once on the UI thread or posts it there otherwise, so
        // the views are touched only from that thread.
        if (response.isSuccessful() && response.body() != null) {
            activity.runOnUiThread(new FindTailorItemSuccessRunnable(this, response));
            return;
        }
        activity.runOnUiThread(new FindTailorItemEmptyRunnable(this));
    }
}
