/*
 * Retrofit callback for a status request from the QR code activity. Each outcome dismisses the
 * activity's progress dialog. Only a 2xx reply whose status equals "success" goes on to call
 * accessSendOrderRequest with the provider name and "200". Exceptions thrown while dismissing or
 * sending are caught and dropped, leaving only the log lines written before them.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.util.Log;

import app.model.StatusResponse;

import com.teltadex.master.ui.QRCodeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StatusCallback implements Callback<StatusResponse> {
    public final QRCodeActivity activity;

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);

        try {
            ProgressDialog dialog = QRCodeActivity.accessProgressDialog(this.activity);
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("success", "" + response.isSuccessful());

        StatusResponse body = response.body();
        // An error reply can have a null body, so every read of status is guarded.
        Log.e("status", "" + (body != null ? body.status : null));
        if (response.isSuccessful()) {
            // Putting the constant first makes a null body or a null status give false instead of
            // throwing. For example, a 200 reply with status "failed" only dismisses the dialog.
            boolean success = "success".equals(body != null ? body.status : null);
            try {
                if (success) {
                    ProgressDialog dialog = QRCodeActivity.accessProgressDialog(this.activity);
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Log.e("shah", this.activity.getProviderName());
                    // The dialog is dismissed before the order request, so it is gone even if this
                    // call throws and the exception is swallowed.
                    QRCodeActivity.accessSendOrderRequest(this.activity, this.activity.getProviderName(), "200");
                } else {
                    ProgressDialog dialog = QRCodeActivity.accessProgressDialog(this.activity);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } catch (Exception ignored) {

            }
        } else {
            try {
                // A non-2xx reply dismisses the dialog and logs the result, and sends no order
                // request.
                ProgressDialog dialog = QRCodeActivity.accessProgressDialog(this.activity);
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.e("shah", "isSuccessful: " + response.isSuccessful());
                Log.e("shah", "status: " + (body != null ? body.status : null));
            } catch (Exception ignored) {

            }
        }
    }

    public StatusCallback(QRCodeActivity activity) {
        this.activity = activity;
    }
}
