/*
 * Checks that the master sign-up screen turns picked pictures into multipart upload parts: one
 * profile picture from a single returned uri, and CNIC pictures from the picker's clip data. The
 * picker results are handed back through the activity shadow, which runs the screen's result
 * handling at once.
 */
package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import com.teltadex.master.ui.MasterRegisterActivity;

import okio.Buffer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class MasterRegisterTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileAndCnicImagesBecomeUploadParts() throws Exception {
        // The storage permission is granted up front so the click opens the picker straight away.
        // The native graphics mode above lets the PNG really be decoded and recompressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        MasterRegisterActivity activity = Robolectric.buildActivity(MasterRegisterActivity.class).setup().get();

        activity.findViewById(R.id.profileImage).performClick();
        ShadowActivity.IntentForResult profile = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, profile.requestCode);
        assertEquals("image/*", profile.intent.getType());
        shadowOf(activity).receiveResult(profile.intent, Activity.RESULT_OK,
                new Intent().setData(photo(activity, "face.png")));
        assertNotNull(activity.profileImagePart);
        // The form field is named image. The file name is the picked name with its extension
        // replaced by _compressed.jpg, so face.png gives face_compressed.jpg.
        assertEquals("form-data; name=\"image\"; filename=\"face_compressed.jpg\"",
                activity.profileImagePart.headers().get("Content-Disposition"));
        Buffer body = new Buffer();
        activity.profileImagePart.body().writeTo(body);
        // The part's bytes are copied into an okio buffer so the compressed picture itself can be
        // checked.
        assertPictureOfPhotoColour(body.readByteArray());

        activity.findViewById(R.id.cnicCard).performClick();
        ShadowActivity.IntentForResult cnic = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(300, cnic.requestCode);
        Intent picked = new Intent();
        // newRawUri makes a clip whose first item is the front, and addItem adds the back. Two
        // uris come back, so two parts are expected.
        ClipData clip = ClipData.newRawUri("cnic", photo(activity, "front.png"));
        clip.addItem(new ClipData.Item(photo(activity, "back.png")));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(cnic.intent, Activity.RESULT_OK, picked);
        assertEquals(2, activity.uploadParts.size());
        assertEquals("image/jpeg", activity.uploadParts.get(1).body().contentType().toString());
    }
}
