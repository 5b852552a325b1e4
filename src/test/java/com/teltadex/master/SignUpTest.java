package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.teltadex.master.ui.LoginActivity;
import com.teltadex.master.ui.UserRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SignUpTest extends AppTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void fill(UserRegisterActivity activity, String email) {
        type(activity, R.id.nameEt, "Ayesha");
        type(activity, R.id.emailEt, email);
        type(activity, R.id.contactEt, "0321 7654321");
        type(activity, R.id.addressEt, "Gulberg, Lahore");
        type(activity, R.id.passwordEt, "pass123");
        type(activity, R.id.confirmpasswordEt, "pass123");
    }

    @Test
    public void signUpStoresTheUserAndOpensLogin() {
        UserRegisterActivity activity = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        fill(activity, "ayesha@example.com");
        // The female radio button sets the gender that is saved as Female.
        activity.findViewById(R.id.female).performClick();
        activity.findViewById(R.id.signupBtn).performClick();
        Intent next = waitForStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Map<String, String> user = server.users.get(0);
        assertEquals("Ayesha", user.get("name"));
        assertEquals("0321 7654321", user.get("contact"));
        assertEquals("Gulberg, Lahore", user.get("location"));
        assertEquals("pass123", user.get("password"));
        assertEquals("Female", user.get("gender"));
        // With no photo picked, the user is saved with no image.
        assertNull(user.get("image"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profilePhotoIsPickedCompressedAndUploaded() throws Exception {
        // The native graphics mode above makes the picked PNG decode and compress for real. The
        // granted storage permission lets the picker open straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        UserRegisterActivity activity = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        activity.findViewById(R.id.profileImage).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(553, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // Clearing the queue drops the picker intent, so waitForStarted later sees the login start
        // and not the picker.
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo(activity, "me.png")));
        assertNotNull(activity.imagePart);

        fill(activity, "photo@example.com");
        activity.findViewById(R.id.signupBtn).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        // The user's image field holds a key into server.uploads, and the bytes stored under it
        // must still be a picture of the photo's colour.
        String image = server.users.get(0).get("image");
        assertNotNull(image);
        assertPictureOfPhotoColour(server.uploads.get(image));
    }

    @Test
    public void formIsCheckedInOrderAndATakenEmailIsRefused() {
        register("Old", "taken@example.com", "x");
        UserRegisterActivity activity = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        // A mismatching confirm password, with every other field empty, shows that the match is
        // checked first.
        type(activity, R.id.confirmpasswordEt, "b");
        String[] expected = {"Password not matched!", "Enter Name!", "Enter Email!", "Enter Contact!", "Enter Address!", "Enter Password!"};
        int[] next = {R.id.confirmpasswordEt, R.id.nameEt, R.id.emailEt, R.id.contactEt, R.id.addressEt, R.id.passwordEt};
        String[] text = {"", "Ali", "taken@example.com", "0300", "Lahore", "a"};
        // Trace: at i=0 the mismatch shows and confirm is cleared, so "" matches "". At i=1 to 4
        // the screen asks for name, email, contact and address in turn. At i=5 both passwords are
        // empty, so Enter Password! shows and the password becomes a.
        for (int i = 0; i < expected.length; i++) {
            activity.findViewById(R.id.signupBtn).performClick();
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            type(activity, next[i], text[i]);
        }
        // Confirm now matches and every field is set, so only the taken email can stop sign-up.
        type(activity, R.id.confirmpasswordEt, "a");
        activity.findViewById(R.id.signupBtn).performClick();
        // The refusal arrives later, so the test waits for the progress dialog to close. The user
        // count stays at one and no screen is started.
        waitFor(() -> !UserRegisterActivity.getProgressDialog(activity).isShowing());
        assertEquals(1, server.users.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
