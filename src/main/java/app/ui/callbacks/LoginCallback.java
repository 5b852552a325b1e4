/*
 * Handles the server's reply to a login attempt. Success is judged by the body's status field, not
 * the HTTP code. On success the activity records the login and greets the user by name; otherwise
 * the progress dialog just closes with no message. Exceptions inside either branch are caught and
 * ignored.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.teltadex.master.ui.LoginActivity;

import app.model.SimpleStatus;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<SimpleStatus> {

    public final LoginActivity activity;

    @Override
    public void onFailure(Call<SimpleStatus> call, Throwable t) {
        Log.e("Responce", "onFailure: searchPlace: " + t);
        try {
            ProgressDialog progressDialog = LoginActivity.getProgressDialog(this.activity);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<SimpleStatus> call, Response<SimpleStatus> response) {
        SimpleStatus simpleStatus = response.body();
        // This is a case-sensitive, null-safe match. A missing body, which Retrofit gives for
        // non-2xx codes, or any status other than exactly "success" goes to the silent branch.
        boolean success = StringsKt.equals(simpleStatus != null ? simpleStatus.status : null, "success", false);
        try {
            if (success) {
                ProgressDialog progressDialog2 = LoginActivity.getProgressDialog(this.activity);
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
                LoginActivity loggedInActivity = this.activity;
                SimpleStatus loginStatus = response.body();
                // The login is recorded before the greeting is built, so the toast appears only
                // after the state change has succeeded.
                LoginActivity.markLoggedIn(loggedInActivity, loginStatus);
                LoginActivity loginActivity = this.activity;
                StringBuilder sb = new StringBuilder();
                sb.append("Welcome ");
                SimpleStatus simpleStatus2 = response.body();
                // A null name is appended by StringBuilder as "null", giving "Welcome null".
                sb.append(simpleStatus2.name);
                Toast.makeText(loginActivity, sb.toString(), 0).show();
            } else {
                ProgressDialog progressDialog = LoginActivity.getProgressDialog(this.activity);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
