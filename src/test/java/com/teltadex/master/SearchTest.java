package com.teltadex.master;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.ui.CustomizeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

public class SearchTest extends AppTestBase {

    /** Picks a service class, a stitching type and a gender by their rows, then searches. */
    private static CustomizeActivity search(int service, int stitching, int gender) {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        activity.findViewById(R.id.serviceTypeEt).performClick();
        tapRow(activity.serviceDialog.findViewById(R.id.recyclerView), service);
        activity.findViewById(R.id.stichingTypeEt).performClick();
        tapRow(activity.stitchingDialog.findViewById(R.id.recyclerView), stitching);
        activity.findViewById(R.id.genderTypeEt).performClick();
        tapRow(activity.genderDialog.findViewById(R.id.recyclerView), gender);
        activity.findViewById(R.id.search).performClick();
        return activity;
    }

    private static String text(RecyclerView list, int row, int id) {
        // This works only for rows that have been laid out, because
        // findViewHolderForAdapterPosition gives null for any other row.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsTheTailorsOfferingTheChoice() {
        CustomizeActivity activity = search(0, 0, 0);
        RecyclerView list = activity.findViewById(R.id.tailorsList);
        tapRow(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ali Tailors", text(list, 0, R.id.shopName));
        assertEquals("Mall Road, Lahore", text(list, 0, R.id.shopAddress));
        assertEquals("Karim Cloth House", text(list, 1, R.id.shopName));
        // The button reads Search again once the results are in.
        assertEquals("Search", ((TextView) activity.findViewById(R.id.search)).getText().toString());
        // Row pictures are fetched from the server. This waits until the second tailor's picture
        // has been requested.
        waitFor(() -> server.imagesServed.contains("/app/uploads/karim.png"));
        // a tap as the list changes, before it is laid out again: the row has no position
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().notifyDataSetChanged();
        // The test makes no assertion here. It passes as long as clicking a row whose position is
        // NO_POSITION (-1) throws nothing.
        row.itemView.performClick();
    }

    @Test
    public void emptyAndFailedSearches() throws Exception {
        CustomizeActivity activity = search(2, 2, 0);
        waitFor(() -> activity.tailorAdapter != null);
        // Rows 2, 2, 0 match no tailor. An adapter is still set, holding zero items.
        assertEquals(0, activity.tailorAdapter.getItemCount());

        server.stop();
        // With the server stopped, the same choices are searched again. The failed call gives the
        // No Record Found toast and puts the label back to Search.
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> "No Record Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Search", ((TextView) activity.findViewById(R.id.search)).getText().toString());
        // A new server is started in place of the stopped one before the test ends.
        server = StandInServer.start();
    }

    @Test
    public void pickersStopLoadingOnAReplyWithNoBody() {
        pickerListsComeWithNoBody();
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        tapAndWaitForLoaded(activity, R.id.serviceTypeEt, () -> activity.serviceDialog);
        tapAndWaitForLoaded(activity, R.id.stichingTypeEt, () -> activity.stitchingDialog);
    }

    @Test
    public void searchAsksForEachChoiceInOrder() {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        activity.findViewById(R.id.search).performClick();
        assertEquals("Choose Service Type!", ShadowToast.getTextOfLatestToast());
        // Setting the ids directly skips the dialogs. serviceId satisfies the first check and
        // classId the stitching check, so each click shows the next missing choice in order.
        activity.serviceId = "1";
        activity.findViewById(R.id.search).performClick();
        assertEquals("Choose Stiching Type!", ShadowToast.getTextOfLatestToast());
        activity.classId = "1";
        activity.findViewById(R.id.search).performClick();
        assertEquals("Choose Gender", ShadowToast.getTextOfLatestToast());
        // Runs the main-looper work queued by the clicks before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
