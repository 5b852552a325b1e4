/*
 * Shows the splash layout, then after three seconds runs a SplashStartRunnable on the activity's
 * handler. askPermissions checks four location, network and camera permissions through
 * Permissions.check and hands the outcome to a SplashPermissionHandler, while openLogin moves on
 * to LoginActivity. The static ...From methods just call those instance methods on the given
 * activity, and onDestroy drops the pending delayed run.
 */
package com.teltadex.master.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.SplashStartRunnable;
import app.ui.callbacks.SplashPermissionHandler;
import com.teltadex.master.R;
import app.permission.ui.Permissions;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Created on the thread that builds the activity, the main thread, so the delayed runnable
     * runs on the UI thread.
     */
    public final Handler handler = new Handler();

    public final void askPermissions() {
        String[] permissions = {
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.CAMERA"
        };

        Permissions.Options config = new Permissions.Options();
        config.rationaleDialogTitle = "Message";
        config.blockedDialogTitle = "Warning";

        Permissions.check(
                this,
                permissions,
                "Please provide permissions to use app",
                config,
                new SplashPermissionHandler(this));
    }

    public static final void askPermissionsFrom(SplashActivity activity) {
        activity.askPermissions();
    }

    public static final void openLoginFrom(SplashActivity activity) {
        activity.openLogin();
    }

    public final void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the splash from the back stack, so Back from login does not return
        // here.
        finish();
    }


    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        handler.postDelayed(
                new SplashStartRunnable(this), (long) 3000);
    }

    @Override
    public void onDestroy() {
        // A splash left before its three seconds neither asks for permissions nor opens login.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
