/*
 * Tests the tailor search screen against the test server. A logged-in user and a GPS fix are set
 * up before each test. The tests then pick choices from the three picker dialogs and check the
 * orders and push messages the server receives. They also check what happens with a refused push,
 * with no location fix, with empty picker replies and with GPS switched off.
 */
package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltadex.master.ui.FindTailorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FindTailorTest extends AppTestBase {

    /** The user stands in central Lahore: one tailor 1.8 km away, one 6.2 km, one in Karachi. */
    @Before
    public void userAndLocation() {
        // These values come back unchanged in the push data that the first test checks field by
        // field.
        loggedIn("7", "Usman", "usman@example.com", "Male", "0333 1112223", "Anarkali, Lahore");
        lastKnownLocation(LocationManager.GPS_PROVIDER, 31.5204, 74.3587);
    }

    private static FindTailorActivity openWithLocation() {
        FindTailorActivity activity = Robolectric.buildActivity(FindTailorActivity.class).setup().get();
        // The location arrives through the main looper, so the test idles until the activity holds
        // it. The map camera must then be centred on that latitude.
        waitFor(() -> activity.getLastLocation() != null);
        assertEquals(31.5204, activity.getGoogleMap().camera.target.latitude, 1e-9);
        return activity;
    }


    /** Picks the first service class, the first stitching type and Female, then searches. */
    private static void pickAndSearch(FindTailorActivity activity) {
        activity.findViewById(R.id.serviceTypeEt).performClick();
        tapRow(activity.getServiceTypeDialog().findViewById(R.id.recyclerView), 0);
        activity.findViewById(R.id.stichingTypeEt).performClick();
        tapRow(activity.getStitchingTypeDialog().findViewById(R.id.recyclerView), 0);
        activity.findViewById(R.id.genderTypeEt).performClick();
        // Row 1 of the gender list is the second entry; the order check below expects it to read
        // Female.
        tapRow(activity.getGenderTypeDialog().findViewById(R.id.recyclerView), 1);
        activity.findViewById(R.id.search).performClick();
    }

    @Test
    public void searchBooksEveryTailorUnder5kmAndPushesTheUser() {
        FindTailorActivity activity = openWithLocation();
        pickAndSearch(activity);
        // The screen finishes only after the order and the push both succeed, so finishing marks
        // the end of the whole search.
        waitFor(activity::isFinishing);
        assertEquals("Requset Send Successfully!", ShadowToast.getTextOfLatestToast());
        // Of the three tailors, only the one at 1.8 km is under 5 km, so exactly one order and one
        // push are expected.
        assertEquals(1, server.orders.size());
        Map<String, String> order = server.orders.get(0);
        assertEquals("7", order.get("user_id"));
        // Row 0 of each picker list maps to id 1, for both the class and the service.
        assertEquals("1", order.get("class_id"));
        assertEquals("1", order.get("service_id"));
        assertEquals("Female", order.get("gender"));
        assertEquals(1, server.pushes.size());
        JsonObject push = server.pushes.get(0);
        // The push is addressed to the device token of the one tailor in range.
        assertEquals("token-sana", push.get("to").getAsString());
        JsonObject data = push.getAsJsonObject("data");
        assertEquals("7", data.get("userId").getAsString());
        assertEquals("Usman", data.get("userName").getAsString());
        assertEquals("usman@example.com", data.get("userEmail").getAsString());
        assertEquals("Male", data.get("userGender").getAsString());
        assertEquals("0333 1112223", data.get("userContact").getAsString());
        assertEquals("Anarkali, Lahore", data.get("userLocation").getAsString());
    }

    @Test
    public void refusedPushKeepsTheScreenOpen() {
        // Replacing the push path's handler with a 503 reply makes the push fail while the order
        // still succeeds.
        AtomicInteger pushAnswers = answer("/fcm/send", 503);
        FindTailorActivity activity = openWithLocation();
        pickAndSearch(activity);
        // Waits until the push reply has been answered and no call is still running, so the checks
        // below see the final state.
        waitForPushAnswer(pushAnswers);
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoLocationFixTheSearchBooksNobody() {
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // With a null last fix the screen never gets a location, so the map camera is never moved.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        FindTailorActivity activity = Robolectric.buildActivity(FindTailorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getGoogleMap().camera);
        pickAndSearch(activity);
        // The search button's text going back to Search marks the end of the search; no tailor can
        // be in range, so no order is placed.
        waitFor(() -> "Search".equals(((TextView) activity.findViewById(R.id.search)).getText().toString()));
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void pickersStopLoadingOnAReplyWithNoBody() {
        // Both picker lists are answered with 204, a success with no body, so the test only checks
        // that each dialog's progress bar is hidden.
        pickerListsComeWithNoBody();
        FindTailorActivity activity = openWithLocation();
        tapAndWaitForLoaded(activity, R.id.serviceTypeEt, activity::getServiceTypeDialog);
        tapAndWaitForLoaded(activity, R.id.stichingTypeEt, activity::getStitchingTypeDialog);
    }

    @Test
    public void gpsOffIsPromptedAndSearchAsksForEachChoiceInOrder() {
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // With GPS disabled the screen shows its prompt, yet the last known fix still lets it
        // open.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FindTailorActivity activity = openWithLocation();
        assertEquals("Enable GPS to use application",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Each search names only the first missing choice, in the order service, stitching,
        // gender, so three searches give three different toasts.
        activity.findViewById(R.id.search).performClick();
        assertEquals("Choose Service Type!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.serviceTypeEt).performClick();
        tapRow(activity.getServiceTypeDialog().findViewById(R.id.recyclerView), 1);
        activity.findViewById(R.id.search).performClick();
        assertEquals("Choose Stiching Type!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.stichingTypeEt).performClick();
        tapRow(activity.getStitchingTypeDialog().findViewById(R.id.recyclerView), 2);
        activity.findViewById(R.id.search).performClick();
        assertEquals("Choose Gender", ShadowToast.getTextOfLatestToast());
        // Rows 1 and 2 give ids 2 and 3; each id is its row index plus one.
        assertEquals("2", activity.getServiceTypeId());
        assertEquals("3", activity.getStitchingTypeId());
        assertTrue(server.orders.isEmpty());
    }
}
