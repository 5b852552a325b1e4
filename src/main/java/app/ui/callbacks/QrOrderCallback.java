package app.ui.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.teltadex.master.ui.QRCodeActivity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A 2xx response is reported as sent; an HTTP error status is handled as a transport failure,
 * which keeps the screen open.
 */
public final class QrOrderCallback implements Callback<ResponseBody> {

    public final QRCodeActivity activity;

    public QrOrderCallback(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failure, of transport or an HTTP error status, is only logged; the user gets no message.
        Log.e("rowan", "error" + t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            onFailure(call, new HttpException(response));
            return;
        }
        Toast.makeText(activity, "Order Request Send Successfully!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
