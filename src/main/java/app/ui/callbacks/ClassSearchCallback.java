package app.ui.callbacks;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ClassListData;

import com.teltadex.master.ui.QRCodeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the class list. Success, error and failure all end with the progress bar
 * hidden.
 */
public final class ClassSearchCallback implements Callback<ClassListData> {

    public final QRCodeActivity activity;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    @Override
    public void onFailure(Call<ClassListData> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
        // Views are touched only through runOnUiThread, whatever thread delivers the callback.
        this.activity.runOnUiThread(new HideProgressTask(this));
    }

    @Override
    public void onResponse(Call<ClassListData> call, Response<ClassListData> response) {
        // A non-2xx reply, or one with no body, only hides the bar; no list is stored or shown.
        if (response.isSuccessful() && response.body() != null) {
            this.activity.runOnUiThread(new ShowClassesTask(this, response));
        } else {
            this.activity.runOnUiThread(new HideProgressEmptyTask(this));
        }
    }

    public ClassSearchCallback(QRCodeActivity activity, ProgressBar progressBar, RecyclerView recyclerView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
