/*
 * Handles the server's reply when an order is placed from the tailor finder. Only a 2xx reply
 * whose body response field equals "1" continues, by passing the stored device token to the
 * activity's booking request. Every other outcome just closes the progress dialog, and HTTP errors
 * are also logged. Exceptions in any branch are caught and ignored.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.util.Log;

import com.teltadex.master.ui.FindTailorActivity;

import app.model.AddOrder;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlaceStatusCallback implements Callback<AddOrder> {

    public final FindTailorActivity activity;
    /**
     * Held only to be passed to submitBookingRequest once the order is accepted.
     */
    public final String deviceToken;

    @Override
    public void onFailure(Call<AddOrder> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
        try {
            ProgressDialog progressDialog = FindTailorActivity.getProgressDialog(this.activity);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<AddOrder> call, Response<AddOrder> response) {
        if (response.isSuccessful()) {
            AddOrder addOrder = response.body();
            // This is an exact, case-sensitive match: "1" accepts, while "0", " 1", a null field
            // or a null body all take the silent branch.
            boolean accepted = StringsKt.equals(addOrder != null ? addOrder.response : null, "1", false);
            try {
                if (accepted) {
                    ProgressDialog progressDialog = FindTailorActivity.getProgressDialog(this.activity);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The dialog is closed before this call, so a throw from submitBookingRequest
                    // still leaves it dismissed.
                    FindTailorActivity.submitBookingRequest(this.activity, this.deviceToken);
                } else {
                    ProgressDialog progressDialog2 = FindTailorActivity.getProgressDialog(this.activity);
                    if (progressDialog2 != null) {
                        progressDialog2.dismiss();
                    }
                }
            } catch (Exception e) {
            }
        } else {
            try {
                ProgressDialog progressDialog3 = FindTailorActivity.getProgressDialog(this.activity);
                if (progressDialog3 != null) {
                    progressDialog3.dismiss();
                }
                // In this branch isSuccessful is false, and Retrofit gives no body for error
                // codes, so the second log line normally reads "status: null".
                Log.e("devlog", "isSuccessful: " + response.isSuccessful());
                StringBuilder sb = new StringBuilder();
                sb.append("status: ");
                AddOrder addOrder2 = response.body();
                sb.append(addOrder2 != null ? addOrder2.response : null);
                Log.e("devlog", sb.toString());
            } catch (Exception e) {
            }
        }
    }

    public PlaceStatusCallback(FindTailorActivity findTailorActivity, String deviceToken) {
        this.activity = findTailorActivity;
        this.deviceToken = deviceToken;
    }
}
