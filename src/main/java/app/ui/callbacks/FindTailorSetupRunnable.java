/*
 * Attaches a ServiceAdapter over the activity's gender options to the given RecyclerView, then
 * gives that adapter the activity's default click listener; no network reply is involved.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.ui.FindTailorActivity;

import app.adapter.ServiceAdapter;

public final class FindTailorSetupRunnable implements Runnable {
    public final FindTailorActivity activity;
    public final RecyclerView recyclerView;

    public FindTailorSetupRunnable(FindTailorActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        ServiceAdapter adapter = new ServiceAdapter(activity, FindTailorActivity.getGenderOptions(activity));
        RecyclerView rv = recyclerView;
        // A null RecyclerView only skips the attach; the listener is still assigned.
        if (rv != null) {
            rv.setAdapter(adapter);
        }
        adapter.listener = FindTailorActivity.getDefaultClickListener(activity);
    }
}
