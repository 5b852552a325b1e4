package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.teltadex.master.ui.QRCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

public class QRCodeTest extends AppTestBase {

    @Before
    public void userAndCamera() {
        // Saves a session whose fields later appear in the push data as userId, userName and the
        // rest.
        loggedIn("9", "Zara", "zara@example.com", "Female", "0345 9998887", "DHA, Lahore");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Adding a back-facing camera at id 0 lets the reader view find and open it when the
        // screen starts. Without it no camera opens, and reader.camera would be null in showCode.
        ShadowCamera.addCameraInfo(0, back);
    }

    /** The camera's next preview frame shows this QR code: NV21, luminance first. */
    private static void showCode(QRCodeActivity activity, String text) throws Exception {
        QRCodeReaderView reader = activity.findViewById(R.id.qrdecoderview);
        Camera.Size size = reader.camera.getParameters().getPreviewSize();
        // The code is drawn at the preview's own size, so its pixels map one to one onto the
        // frame's luminance plane.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // An NV21 frame holds width*height luminance bytes, then half as many interleaved chroma
        // bytes. A 320x240 preview needs 76800 + 38400 = 115200 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become 0 and light ones 255, the widest contrast the binarizer can
                // get.
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // 128 is the neutral chroma value, which makes the frame grey-scale. The reader looks only
        // at the luminance plane anyway.
        java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        // The frame is passed in by hand rather than by the camera, so decoding happens now on the
        // test thread. The idle then lets the main looper run the screen's reaction, such as
        // opening the bottom sheet, for one second of fake time.
        reader.onPreviewFrame(frame, reader.camera);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scans the code, picks service class 1, stitching type 1 and the gender row, then books. */
    private QRCodeActivity scanPickAndBook(String code, int genderRow) throws Exception {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        showCode(activity, code);
        // The sheet opens only for a code the screen accepts. A code without a comma leaves it
        // shut.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheet.getState());
        activity.findViewById(R.id.classTypeEt1).performClick();
        tapRow(activity.classDialog.findViewById(R.id.recyclerView), 0);
        activity.findViewById(R.id.stichingTypeEt1).performClick();
        tapRow(activity.stitchingDialog.findViewById(R.id.recyclerView), 0);
        activity.findViewById(R.id.genderTypeEt1).performClick();
        tapRow(activity.genderDialog.findViewById(R.id.recyclerView), genderRow);
        activity.findViewById(R.id.bookNow).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Booking first asks for confirmation, and the positive button starts the request.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void scannedShopIsCheckedAndGetsTheOrderPush() throws Exception {
        QRCodeActivity activity = scanPickAndBook("2,token-sana", 1);
        // The provider id is the text before the first comma. The token after it becomes the
        // push's to field.
        assertEquals("2", activity.getProviderId());
        waitFor(activity::isFinishing);
        assertEquals("Order Request Send Successfully!", ShadowToast.getTextOfLatestToast());
        // Only the first recorded push is checked. Row 0 of each picker gives Casual with id 1 and
        // Shirt with id 1, and gender row 1 gives Female. Cost 200 is expected for that choice at
        // shop 2.
        JsonObject push = server.pushes.get(0);
        assertEquals("token-sana", push.get("to").getAsString());
        JsonObject data = push.getAsJsonObject("data");
        String[][] expected = {{"userId", "9"}, {"userName", "Zara"}, {"userEmail", "zara@example.com"},
                {"userGender", "Female"}, {"userContact", "0345 9998887"}, {"userLocation", "DHA, Lahore"},
                {"serviceClass", "Casual"}, {"stitchingType", "Shirt"}, {"serviceId", "1"},
                {"stitchingId", "1"}, {"gender", "Female"}, {"cost", "200"}};
        for (String[] field : expected) {
            // The field name serves as the failure message, so a mismatch names the key that was
            // wrong.
            assertEquals(field[0], field[1], data.get(field[0]).getAsString());
        }
    }

    @Test
    public void codeWithNoCommaIsPassedOver() throws Exception {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        showCode(activity, "token-sana");
        assertNull(activity.getProviderId());
        assertNotEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheet.getState());
    }

    @Test
    public void pickersStopLoadingOnAReplyWithNoBody() {
        pickerListsComeWithNoBody();
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // Each picker is opened while its list reply has no body, and its dialog must still come
        // to the loaded state.
        tapAndWaitForLoaded(activity, R.id.classTypeEt1, () -> activity.classDialog);
        tapAndWaitForLoaded(activity, R.id.stichingTypeEt1, () -> activity.stitchingDialog);
    }

    @Test
    public void refusedPushKeepsTheScreenOpen() throws Exception {
        // The push endpoint answers 503. The returned counter records each answer, so the test can
        // wait for the refusal before it checks anything.
        AtomicInteger pushAnswers = answer("/fcm/send", 503);
        QRCodeActivity activity = scanPickAndBook("2,token-sana", 1);
        waitForPushAnswer(pushAnswers);
        assertFalse(activity.isFinishing());
        // No toast at all was shown in this test, so neither the success message nor any other
        // appeared.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopThatDoesNotOfferTheChoiceIsRefusedAndCancelCloses() throws Exception {
        // a third part in the code is left aside; shop 2 makes no men's shirts
        QRCodeActivity activity = scanPickAndBook("2,token-sana,extra", 0);
        // getProviderName gives the second comma-separated part, here the token. The third part
        // plays no role.
        assertEquals("token-sana", activity.getProviderName());
        // The offer check ends with the progress dialog closed, no push recorded and the screen
        // still open.
        waitFor(() -> !activity.progressDialog.isShowing());
        assertTrue(server.pushes.isEmpty());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.bookNow).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the confirmation without booking.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
    }
}
