/*
 * Handles the server's reply to a forgot-password request for one email address. Retrofit calls
 * one of the two methods, and both first close the activity's progress dialog. Then either the
 * reset screen opens carrying the email, or a not-found toast is shown. Any exception raised while
 * touching the activity is caught and dropped, so the user may then see nothing.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.teltadex.master.ui.ForgotPasswordActivity;
import com.teltadex.master.ui.ResetPasswordActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordCallback implements Callback<String> {

    public final ForgotPasswordActivity activity;
    /**
     * Passed on to the reset screen under the "email" extra so it need not be typed again.
     */
    public final String email;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
        try {
            ProgressDialog progressDialog = ForgotPasswordActivity.getProgressDialog(this.activity);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A network or conversion failure shows the same not-found message as a rejected
            // address; the duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, "Email address not found!", 0).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(response.isSuccessful());
        Log.e("success", sb.toString());
        boolean successful = response.isSuccessful();
        try {
            // Only the HTTP status decides the branch; the String body is never read.
            if (successful) {
                ProgressDialog progressDialog = ForgotPasswordActivity.getProgressDialog(this.activity);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Intent intent = new Intent(this.activity, ResetPasswordActivity.class);
                intent.putExtra("email", this.email);
                this.activity.startActivity(intent);
            } else {
                ProgressDialog progressDialog2 = ForgotPasswordActivity.getProgressDialog(this.activity);
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
                Toast.makeText(this.activity, "Email address not found!", 0).show();
            }
        } catch (Exception e) {
        }
    }

    public ForgotPasswordCallback(ForgotPasswordActivity forgotPasswordActivity, String email) {
        this.activity = forgotPasswordActivity;
        this.email = email;
    }
}
