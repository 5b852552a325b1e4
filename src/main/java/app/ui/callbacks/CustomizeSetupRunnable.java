/*
 * Attaches a ServiceAdapter over the activity's gender options to the given RecyclerView, then
 * gives that adapter the activity's default listener; no network reply is involved.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.ui.CustomizeActivity;

import app.adapter.ServiceAdapter;

public final class CustomizeSetupRunnable implements Runnable {
    public final CustomizeActivity activity;
    public final RecyclerView recyclerView;

    public CustomizeSetupRunnable(CustomizeActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        ServiceAdapter adapter = new ServiceAdapter(activity, CustomizeActivity.getGenderOptions(activity));
        RecyclerView rv = recyclerView;
        // A null RecyclerView only skips the attach; the listener is still assigned.
        if (rv != null) {
            rv.setAdapter(adapter);
        }
        adapter.listener = CustomizeActivity.getDefaultListener(activity);
    }
}
