/*
 * Collects an email address and sends a password-reset request over Retrofit. onCreate wires the
 * next button and prepares a progress dialog that a touch outside cannot dismiss. onClick reads
 * the trimmed email, shows that dialog and enqueues userForgot with a ForgotPasswordCallback that
 * is given the activity and the email. Views are fetched through findCachedViewById, which fills
 * viewCache lazily on first use.
 */
package com.teltadex.master.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import app.network.ApiService;
import app.network.RetrofitProvider;
import app.ui.callbacks.ForgotPasswordCallback;

import com.teltadex.master.R;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    public ProgressDialog progressDialog;
    /**
     * Maps a view id to the view found for it; created on the first findCachedViewById call, not
     * at construction.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        Button nextBtn = (AppCompatButton) findCachedViewById(R.id.nextBtn);
        if (nextBtn != null) {
            nextBtn.setOnClickListener(this);
        }

        // If dialog setup throws, the exception is dropped and progressDialog may stay null, which
        // is why onClick checks it before show().
        try {
            progressDialog = new ProgressDialog(this);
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
        if (view != null && view.getId() == R.id.nextBtn) {
            AppCompatEditText emailEt = (AppCompatEditText) findCachedViewById(R.id.emailEt);
            String email = StringsKt.trim((CharSequence) String.valueOf(emailEt != null ? emailEt.getText() : null)).toString();
            if (TextUtils.isEmpty(email)) {
                Toast.makeText(this, "Enter Email address!", Toast.LENGTH_SHORT).show();
            } else {
                if (progressDialog != null) {
                    progressDialog.show();
                }

                // The request body is a single "email" entry built fresh on each click.
                HashMap<String, Object> params = new HashMap<>();
                params.put("email", email);

                // A service proxy is created on every click, and enqueue returns at once; nothing
                // in this method hides the dialog shown above.
                RetrofitProvider.getRetrofit().create(ApiService.class).userForgot(params).enqueue(new ForgotPasswordCallback(this, email));
            }
        }
    }

    /**
     * Static accessor giving outside code the activity's dialog, which can be null if creation
     * failed in onCreate.
     */
    public static final ProgressDialog getProgressDialog(ForgotPasswordActivity activity) {
        return activity.progressDialog;
    }

    // Looks up a view by id once and caches it.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is stored too, but get then returns null again, so a missing id
        // is looked up anew on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
