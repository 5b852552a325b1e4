/*
 * Handles the ClassListData reply on the find-tailor screen, routing each outcome to the UI thread
 * as a runnable. A 2xx reply with a body goes to FindTailorSuccessRunnable, which fills the
 * service list. A non-2xx reply, a null body or a transport failure only hides the progress bar.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.ui.FindTailorActivity;

import app.model.ClassListData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FindTailorCallback implements Callback<ClassListData> {
    public final FindTailorActivity activity;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public FindTailorCallback(FindTailorActivity activity, ProgressBar progressBar, RecyclerView recyclerView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onFailure(Call<ClassListData> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
        activity.runOnUiThread(new FindTailorFailureHideRunnable(this));
    }

    @Override
    public void onResponse(Call<ClassListData> call, Response<ClassListData> response) {
        // A 2xx reply whose body is null fails this test and only hides the bar, so the success
        // runnable receives a body.
        if (response.isSuccessful() && response.body() != null) {
            activity.runOnUiThread(new FindTailorSuccessRunnable(this, response));
            return;
        }
        activity.runOnUiThread(new FindTailorEmptyHideRunnable(this));
    }
}
