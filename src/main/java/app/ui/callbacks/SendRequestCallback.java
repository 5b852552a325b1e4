/*
 * Reports the outcome of sending a request to a tailor. A 2xx reply shows a confirmation toast and
 * closes the finder screen, while network failures and error codes only write a log line.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.teltadex.master.ui.FindTailorActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class SendRequestCallback implements Callback<ResponseBody> {

    public final FindTailorActivity activity;

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("devlog", "error");
    }

    /**
     * Runs for any HTTP response; an error code is handled as a failure and the activity stays open.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            // The HttpException is built, but onFailure ignores its argument, so the status code
            // is not logged.
            onFailure(call, new HttpException(response));
            return;
        }
        Toast.makeText(this.activity, "Requset Send Successfully!", 0).show();
        this.activity.finish();
    }

    public SendRequestCallback(FindTailorActivity findTailorActivity) {
        this.activity = findTailorActivity;
    }
}
