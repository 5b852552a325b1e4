/*
 * Lets the user set a new password for the email passed in the launching intent. Tapping reset
 * trims the entered password and shows a toast if it is empty. Otherwise it shows the progress
 * dialog and posts the email and password to updatePassword, where ResetPasswordCallback handles
 * the reply. Static accessors expose the progress dialog and the return to the login screen.
 */
package com.teltadex.master.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import app.ui.callbacks.ResetPasswordCallback;
import app.network.ApiService;
import app.network.RetrofitProvider;

import com.teltadex.master.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    public String email;
    public ProgressDialog progressDialog;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        // Null when the intent has no email extra; onClick then throws after showing the progress
        // dialog.
        email = getIntent().getStringExtra("email");
        Button resetButton = (AppCompatButton)this.findCachedViewById(R.id.resetBtn);
        if (resetButton != null) {
            resetButton.setOnClickListener(this);
        }

        try {
            // Built once with no outside-touch dismissal. It stays visible through the request
            // until other code dismisses it through accessProgressDialog.
            this.progressDialog = new ProgressDialog(this);
            ProgressDialog it = this.progressDialog;
            if (it != null) {
                it.setMessage("Please Wait...");
            }

            it = this.progressDialog;
            if (it != null) {
                it.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // A null view throws NullPointerException here instead of being ignored.
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
                if (view.getId() == R.id.resetBtn) {
                    AppCompatEditText passwordField = (AppCompatEditText)this.findCachedViewById(R.id.passwordEt);
                    // Leading and trailing spaces are removed before the empty check, so an
                    // all-space entry counts as empty and gets the toast.
                    String password = StringsKt.trim(String.valueOf(passwordField != null ? passwordField.getText() : null)).toString();
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(this, "Enter Password!", Toast.LENGTH_SHORT).show();
                    } else {
                        ProgressDialog dialog = this.progressDialog;
                        if (dialog != null) {
                            // The dialog is shown before the email check, so a null email throws
                            // while the dialog is on screen.
                            dialog.show();
                            String email = this.email;
                            HashMap<String, Object> param = new HashMap<>();

                            if (email==null){
                                Intrinsics.throwNpe();
                                throw null;
                            }else{
                                param.put("email", email);
                                if (password==null){
                                    Intrinsics.throwNpe();
                                    throw null;
                                }else{
                                    param.put("password", password);
                                    RetrofitProvider.getRetrofit().create(ApiService.class).updatePassword(param).enqueue(new ResetPasswordCallback(this));
                                }
                            }

                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
            }
    }

    public final void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // setFlags replaces any flags already on the intent with this combined value rather than
        // adding to them.
        intent.setFlags(268468224);
        startActivity(intent);
        // Finishing removes this screen, so back from login does not return here.
        this.finish();
    }

    /**
     * Caches each id's lookup in viewCache; a missing view stores null and is looked up again on
     * the next call.
     */
    public View findCachedViewById(int index) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(index);
        if (view == null) {
            view = this.findViewById(index);
            this.viewCache.put(index, view);
        }
        return view;
    }

    // Static accessors for this activity's state
    public static final ProgressDialog accessProgressDialog(ResetPasswordActivity activity) {
        return activity.progressDialog;
    }

    public static final void accessNavigateToLogin(ResetPasswordActivity activity) {
        activity.navigateToLogin();
    }

}
