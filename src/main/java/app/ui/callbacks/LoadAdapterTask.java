/*
 * Runnable that builds a ServiceAdapter over the activity's gender list and attaches it to the
 * given RecyclerView. It then sets the activity's gender select listener on that adapter.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceAdapter;

import com.teltadex.master.ui.QRCodeActivity;

public final class LoadAdapterTask implements Runnable {

    public final QRCodeActivity activity;
    public final RecyclerView recyclerView;

    @Override
    public final void run() {
        ServiceAdapter adapter = new ServiceAdapter(this.activity, QRCodeActivity.accessGenderList(this.activity));
        RecyclerView view = this.recyclerView;
        if (view != null) {
            view.setAdapter(adapter);
        }

        // The adapter is still built and given its listener when recyclerView is null; it is
        // simply not shown.
        adapter.listener = QRCodeActivity.accessGenderSelectListener(this.activity);
    }

    public LoadAdapterTask(QRCodeActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }
}
