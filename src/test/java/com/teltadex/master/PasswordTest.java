/*
 * Covers the forgot-password and reset screens. A registered email opens the reset screen carrying
 * that email, and a blank or unknown email stays put. A reset stores the typed password, clears
 * the task back to login, and lets that password log in. The ask helper builds the forgot screen,
 * types an email and taps next. The lookup is answered later, so its outcomes are awaited.
 */
package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.teltadex.master.ui.ForgotPasswordActivity;
import com.teltadex.master.ui.LoginActivity;
import com.teltadex.master.ui.MainActivity;
import com.teltadex.master.ui.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTestBase {

    private ForgotPasswordActivity ask(String email) {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailEt)).setText(email);
        activity.findViewById(R.id.nextBtn).performClick();
        return activity;
    }

    @Test
    public void forgotPasswordOpensResetForARegisteredEmail() {
        register("Bilal", "bilal@example.com", "old");
        Intent next = waitForStarted(ask("bilal@example.com"));
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The reset screen learns whose password to change only from this extra.
        assertEquals("bilal@example.com", next.getStringExtra("email"));
    }

    @Test
    public void forgotPasswordRefusesAnUnknownOrEmptyEmail() {
        // Two spaces count as empty, so this toast is there at once with no waiting.
        ask("  ");
        assertEquals("Enter Email address!", ShadowToast.getTextOfLatestToast());
        ForgotPasswordActivity activity = ask("nobody@example.com");
        // An unknown email is only known once the reply comes, so the test waits for that toast.
        waitFor(() -> "Email address not found!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resetSetsTheTypedPasswordAndReturnsToLogin() {
        register("Bilal", "bilal@example.com", "old");
        Intent intent = new Intent().putExtra("email", "bilal@example.com");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        activity.findViewById(R.id.resetBtn).performClick();
        // Tapping reset with the password field still empty stops at once with a toast.
        assertEquals("Enter Password!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.passwordEt)).setText("new-secret");
        activity.findViewById(R.id.resetBtn).performClick();
        Intent next = waitForStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK together with CLEAR_TASK, which drops the earlier
        // screens from the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        LoginActivity login = login("bilal@example.com", "new-secret");
        // Logging in with the new password rather than the old one shows that the reset reached
        // the server.
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }
}
