/*
 * Tests the home screen. The tests toggle the navigation drawer and check that each menu item and
 * its card start the same screen. They also switch between the home and booking panels, check the
 * rate button's view intent, and check that confirming logout clears the stored preferences and
 * opens login.
 */
package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.teltadex.master.ui.CustomizeActivity;
import com.teltadex.master.ui.FindTailorActivity;
import com.teltadex.master.ui.LoginActivity;
import com.teltadex.master.ui.MainActivity;
import com.teltadex.master.ui.QRCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class HomeTest extends AppTestBase {

    /** The drawer slides as it is drawn: plays the host's frames. */
    private static void slide(DrawerLayout drawer) {
        // Sixty frames of 16 ms cover about a second of the drawer's animation. computeScroll
        // moves the drawer one step per frame; without it the drawer would not open on screen.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Each call takes the next started intent off the activity's queue, so every call reads a new
     * start.
     */
    private static String started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerCardsAndPanelsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        activity.findViewById(R.id.navBtn).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // A second tap on the nav button closes the drawer again. After the slide it must not be
        // visible at all, not just in the middle of closing.
        activity.findViewById(R.id.navBtn).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        NavigationView nav = activity.findViewById(R.id.nav_view);
        int[] items = {R.id.bookautomatic, R.id.visitShop, R.id.customize};
        int[] cards = {R.id.automaticBtn, R.id.visitBtn, R.id.customizeBtn};
        Class<?>[] screens = {FindTailorActivity.class, QRCodeActivity.class, CustomizeActivity.class};
        // Index i pairs a drawer item, a card and the screen both must start: the automatic
        // booking screen, the shop visit screen, then the customize screen.
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), started(activity));
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), started(activity));
        }

        View home = activity.findViewById(R.id.homePanel);
        View booking = activity.findViewById(R.id.bookingPanel);
        // eco shows the booking panel in place of the home panel, and back2 swaps them back.
        activity.findViewById(R.id.eco).performClick();
        assertEquals(View.GONE, home.getVisibility());
        assertEquals(View.VISIBLE, booking.getVisibility());
        activity.findViewById(R.id.back2).performClick();
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, booking.getVisibility());

        activity.findViewById(R.id.rateBtn).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate button opens the app's own store page, named by its package id.
        assertEquals("http://play.google.com/store/apps/details?id=com.teltadex.master", rate.getDataString());
    }

    @Test
    public void logoutClearsThePreferencesAndOpensLogin() {
        // The stored login state must be present first, so that the empty preferences checked
        // below show the logout cleared them.
        prefs().edit().putString("loginStatus", "true").putString("id", "4").apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.logoutBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout work is posted to the main looper after the click, so it is idled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
