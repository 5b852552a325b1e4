/*
 * Signs a user in against the API and keeps the session in the "Master" preferences file. onCreate
 * jumps straight to MainActivity when loginStatus holds anything other than its default, and
 * otherwise wires the login, signup, forgot-password and master-registration controls. A valid
 * login click shows the progress dialog and calls login, which enqueues the request with a
 * LoginCallback holding this activity. markLoggedIn stores the returned user fields and then calls
 * navigateToMain, which finishes this screen so back does not return to it.
 */
package com.teltadex.master.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.model.SimpleStatus;
import app.ui.callbacks.LoginCallback;

import com.teltadex.master.R;

import app.network.RetrofitProvider;
import app.network.ApiService;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    public AppCompatEditText emailEditText;
    public AppCompatEditText passwordEditText;
    public AppCompatButton loginButton;
    public ProgressDialog progressDialog;
    public SharedPreferences preferences;
    public AppCompatButton signupButton;
    public AppCompatTextView registerAsMasterLabel;
    public AppCompatTextView forgotPasswordLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // MODE_PRIVATE limits the file to this app; MainActivity opens the same "Master" file.
        preferences = getSharedPreferences("Master", Context.MODE_PRIVATE);
        // The comparison is case-sensitive, and any stored value other than exactly "No Data",
        // even "false", counts as logged in.
        if (!StringsKt.equals(preferences.getString("loginStatus", "No Data"), "No Data", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish() does not return from onCreate, so the lookups and listener setup below
            // still run on the finishing activity.
            finish();
        }

        emailEditText = findViewById(R.id.emailEt);
        passwordEditText = findViewById(R.id.passwordEt);
        loginButton = findViewById(R.id.loginBtn);
        signupButton = findViewById(R.id.signupBtn);
        registerAsMasterLabel = findViewById(R.id.registerAsMaster);
        forgotPasswordLabel = findViewById(R.id.foretPasswordLabel);

        if (loginButton != null) {
            loginButton.setOnClickListener(this);
        }
        if (signupButton != null) {
            signupButton.setOnClickListener(this);
        }
        if (registerAsMasterLabel != null) {
            registerAsMasterLabel.setOnClickListener(this);
        }
        if (forgotPasswordLabel != null) {
            forgotPasswordLabel.setOnClickListener(this);
        }

        // Any exception while building the dialog is ignored, leaving progressDialog possibly
        // null; every later use checks for that.
        try {
            progressDialog = new ProgressDialog(this);
            if (progressDialog != null) {
                progressDialog.setTitle("Authenticating");
            }
            if (progressDialog != null) {
                progressDialog.setMessage("Please Wait...");
            }
            if (progressDialog != null) {
                progressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.loginBtn) {
            // Both fields are trimmed, so "  pw " is sent as "pw", and a missing field becomes the
            // text "null" through String.valueOf.
            String email = StringsKt.trim((CharSequence) String.valueOf(emailEditText != null ? emailEditText.getText() : null)).toString();
            String password = StringsKt.trim((CharSequence) String.valueOf(passwordEditText != null ? passwordEditText.getText() : null)).toString();
            // Email is checked before password, so with both blank only the email toast is shown.
            if (TextUtils.isEmpty(email)) {
                Toast.makeText(this, "Enter Email!", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(password)) {
                Toast.makeText(this, "Enter Password!", Toast.LENGTH_SHORT).show();
            } else {
                // Exceptions from showing the dialog or enqueuing the request are swallowed so the
                // click cannot crash the activity.
                try {
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    login(email, password);
                } catch (Exception e) {

                }
            }
        } else if (id == R.id.signupBtn) {
            Intent intent = new Intent(this, UserRegisterActivity.class);
            startActivity(intent);
        } else if (id == R.id.foretPasswordLabel) {
            Intent intent = new Intent(this, ForgotPasswordActivity.class);
            startActivity(intent);
        } else if (id == R.id.registerAsMaster) {
            Intent intent = new Intent(this, MasterRegisterActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Static accessor returning the activity's dialog, which may be null if setup failed.
     */
    public static final ProgressDialog getProgressDialog(LoginActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Sends "email" and "password" as the request map; the reply is handled asynchronously by
     * LoginCallback, and this method returns as soon as the call is queued.
     */
    public final void login(String email, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);

        RetrofitProvider.getRetrofit().create(ApiService.class).login(params).enqueue(new LoginCallback(this));
    }

    /**
     * Finishing after the start removes the login screen from the back stack.
     */
    public final void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Static entry point for code outside the class. It writes "true" to loginStatus, the key
     * onCreate checks on later launches, and the user's record from the login reply. With no
     * preferences nothing is stored, and the method still navigates.
     */
    public static final void markLoggedIn(LoginActivity activity, SimpleStatus user) {
        // The editor is null only when preferences is null, which holds before onCreate has
        // assigned it.
        SharedPreferences.Editor editor = activity.preferences != null ? activity.preferences.edit() : null;
        if (editor != null) {
            editor.putString("loginStatus", "true");
        }
        if (editor != null) {
            // Under the SharedPreferences editor contract, putting a null string removes that key
            // instead of storing a value.
            editor.putString("id", user.id);
        }
        if (editor != null) {
            editor.putString("name", user.name);
        }
        if (editor != null) {
            editor.putString("email", user.email);
        }
        if (editor != null) {
            editor.putString("gender", user.gender);
        }
        if (editor != null) {
            editor.putString("contact", user.contact);
        }
        if (editor != null) {
            editor.putString("location", user.location);
        }
        if (editor != null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // the next read of loginStatus in onCreate sees "true".
            editor.apply();
        }
        activity.navigateToMain();
    }
}
