/*
 * Tests start-up. Three seconds after launch, the splash screen opens the permissions library's
 * screen, which asks for four permissions under request code 6937. Granting all of them starts
 * login and finishes both screens. Denying one leads through the library's warning dialog to a
 * Permission Denied toast, and login never opens. The request's outcome is delivered by calling
 * onRequestPermissionsResult directly.
 */
package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.nabinbhandari.android.permissions.PermissionsActivity;
import com.teltadex.master.ui.LoginActivity;
import com.teltadex.master.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartTest extends AppTestBase {

    /**
     * These are the four permissions, in the order the results are handed back below.
     */
    static final String[] ASKED = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.CAMERA"};

    /** The splash after its 3 s: the permission screen it opened, already asking. */
    private PermissionsActivity splashAsks(SplashActivity splash) {
        // The splash waits three seconds of fake time before it opens the permission screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), request.getComponent().getClassName());
        // Setting up the permission screen sends the request that the next line checks.
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, request).setup().get();
        assertEquals(6937, shadowOf(permissions).getLastRequestedPermission().requestCode);
        return permissions;
    }

    @Test
    public void grantedPermissionsOpenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionsActivity permissions = splashAsks(splash);
        // The permissions are granted in the shadow application as well as being reported as 0
        // (PERMISSION_GRANTED) for each one.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        permissions.onRequestPermissionsResult(6937, ASKED, new int[]{0, 0, 0, 0});
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void deniedPermissionShowsToastAndStays() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionsActivity permissions = splashAsks(splash);
        int denied = PackageManager.PERMISSION_DENIED;
        // PERMISSION_DENIED is -1, so the second entry, fine location, is refused.
        permissions.onRequestPermissionsResult(6937, ASKED, new int[]{0, denied, 0, 0});
        // the user blocked it: the options' title, and OK ends in the handler's denial
        assertEquals("Warning", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        // Drains every intent the splash started, and none may be login. An intent with no
        // component is compared as null.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        // The permission screen closes after a denial too.
        assertTrue(permissions.isFinishing());
    }
}
