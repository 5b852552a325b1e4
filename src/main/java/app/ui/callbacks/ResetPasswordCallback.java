/*
 * Handles the SimpleStatus reply to a password reset request. Each outcome dismisses the progress
 * dialog reached through the activity, if it has one. Only a body whose status is exactly
 * "success" also sends the user on to login through the activity. A transport failure is logged
 * and otherwise shows nothing.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.util.Log;

import com.teltadex.master.ui.ResetPasswordActivity;

import app.model.SimpleStatus;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResetPasswordCallback implements Callback<SimpleStatus> {

    public final ResetPasswordActivity activity;

    public ResetPasswordCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SimpleStatus> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
        // An exception from reaching or dismissing the dialog is caught and dropped, so it does
        // not leave the callback.
        try {
            ProgressDialog dialog = ResetPasswordActivity.accessProgressDialog(activity);
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call<SimpleStatus> call, Response<SimpleStatus> response) {
        // The HTTP status is not checked here; for a non-2xx reply Retrofit's body() is null, so
        // the test below fails and only the dialog is dismissed.
        SimpleStatus body = response.body();
        // a missing body counts as a null status
        boolean isSuccess = StringsKt.equals(body != null ? body.status : null, "success", false);
        // Exceptions from dismissing or navigating are caught and dropped, so neither step can
        // throw out of onResponse.
        try {
            if (isSuccess) {
                ProgressDialog dialog = ResetPasswordActivity.accessProgressDialog(activity);
                if (dialog != null) {
                    dialog.dismiss();
                }
                ResetPasswordActivity.accessNavigateToLogin(activity);
            } else {
                ProgressDialog dialog = ResetPasswordActivity.accessProgressDialog(activity);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
