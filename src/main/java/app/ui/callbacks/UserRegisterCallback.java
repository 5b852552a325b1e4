/*
 * Handles the UserRegistration reply to a sign-up request. Each outcome dismisses the progress
 * dialog held by the activity, if it has one. A 2xx reply whose status is exactly "success" then
 * opens LoginActivity and finishes the registration screen. Any other reply only logs the HTTP
 * result and status, and a transport failure is just logged, so the user sees nothing either way.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.teltadex.master.ui.LoginActivity;
import com.teltadex.master.ui.UserRegisterActivity;

import app.model.UserRegistration;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserRegisterCallback implements Callback<UserRegistration> {
    public final UserRegisterActivity activity;

    public UserRegisterCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<UserRegistration> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
        try {
            ProgressDialog dialog = UserRegisterActivity.getProgressDialog(activity);
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call<UserRegistration> call, Response<UserRegistration> response) {
        // A non-2xx reply goes to the else branch; Retrofit gives it a null body(), so its logged
        // status is null.
        if (response.isSuccessful()) {
            UserRegistration body = response.body();
            // a missing body counts as a null status
            boolean isSuccess = StringsKt.equals(body != null ? body.status : null, "success", false);
            // Exceptions from the dialog, navigation or logging are caught and dropped, so none
            // escapes into Retrofit's callback.
            try {
                if (isSuccess) {
                    ProgressDialog dialog = UserRegisterActivity.getProgressDialog(activity);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Intent intent;
                    intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    // Finishing after starting LoginActivity removes the registration screen from
                    // the back stack, so Back from login does not return to it.
                    activity.finish();
                } else {
                    ProgressDialog dialog = UserRegisterActivity.getProgressDialog(activity);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Here isSuccessful is always true, so the status line is what tells a
                    // rejected registration apart.
                    Log.e("rowan", "isSuccessful: " + response.isSuccessful());
                    UserRegistration statusBody = response.body();
                    Log.e("rowan", "status: " + (statusBody != null ? statusBody.status : null));
                }
            } catch (Exception ignored) {
            }
        } else {
            try {
                ProgressDialog dialog = UserRegisterActivity.getProgressDialog(activity);
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.e("rowan", "isSuccessful: " + response.isSuccessful());
                UserRegistration statusBody = response.body();
                Log.e("rowan", "status: " + (statusBody != null ? statusBody.status : null));
            } catch (Exception ignored) {
            }
        }
    }
}
