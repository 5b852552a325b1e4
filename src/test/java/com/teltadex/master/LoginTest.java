/*
 * Drives the login screen under Robolectric: a registered user who logs in must reach the main
 * screen and have the reply saved as string preferences, bad input must leave the screen in place,
 * and each of three links must start its own screen. It also pins the API base address used when
 * no api.baseUrl property is set. Replies to sign-up and login arrive later, so the tests wait for
 * a started intent or for the progress dialog to close before they assert.
 */
package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.network.RetrofitProvider;

import com.teltadex.master.ui.ForgotPasswordActivity;
import com.teltadex.master.ui.LoginActivity;
import com.teltadex.master.ui.MasterRegisterActivity;
import com.teltadex.master.ui.UserRegisterActivity;
import com.teltadex.master.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void credentialsGoOverHttpsUnlessASettingPointsElsewhere() {
        System.clearProperty("api.baseUrl");
        // getRetrofit keeps its built instance in this static field. Nulling it makes the next
        // call build afresh with the property now cleared, and the finally block nulls it again so
        // later tests build their own.
        RetrofitProvider.retrofit = null;
        try {
            assertEquals("https://server.example/app/api/", RetrofitProvider.getRetrofit().baseUrl().toString());
        } finally {
            RetrofitProvider.retrofit = null;
        }
    }

    @Test
    public void registeredUserLogsInAndIsRemembered() {
        register("Hamza", "hamza@example.com", "secret1");
        LoginActivity activity = login("hamza@example.com", "secret1");
        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Welcome Hamza", ShadowToast.getTextOfLatestToast());
        // Every saved value is a string, the login flag included ("true", not a boolean). Gender,
        // contact and location were never passed to register, yet they come back saved from the
        // login reply.
        assertEquals("true", prefs().getString("loginStatus", null));
        assertEquals("1", prefs().getString("id", null));
        assertEquals("Hamza", prefs().getString("name", null));
        assertEquals("hamza@example.com", prefs().getString("email", null));
        assertEquals("Male", prefs().getString("gender", null));
        assertEquals("0300 1234567", prefs().getString("contact", null));
        assertEquals("Model Town, Lahore", prefs().getString("location", null));

        // A second login screen, created while loginStatus is already saved, starts the main
        // screen during setup with nothing typed.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordStayOnLogin() {
        login("", "x");
        assertEquals("Enter Email!", ShadowToast.getTextOfLatestToast());
        // A single space counts as no password, so the text is trimmed before the check.
        login("a@example.com", " ");
        assertEquals("Enter Password!", ShadowToast.getTextOfLatestToast());
        register("Hamza", "hamza@example.com", "secret1");
        LoginActivity activity = login("hamza@example.com", "wrong");
        // The refusal comes back later, so the test waits for the progress dialog to close before
        // checking that nothing was started or saved.
        waitFor(() -> !LoginActivity.getProgressDialog(activity).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(prefs().getString("loginStatus", null));
    }

    @Test
    public void linksOpenSignUpForgotPasswordAndMasterRegistration() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int[] links = {R.id.signupBtn, R.id.foretPasswordLabel, R.id.registerAsMaster};
        Class<?>[] screens = {UserRegisterActivity.class, ForgotPasswordActivity.class, MasterRegisterActivity.class};
        // links and screens are parallel arrays. Each pass takes its started intent off the
        // shadow's queue, so the next pass sees only its own.
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
