/*
 * Deferred click for ClickListenerWrapper, which passes it to the snack bar's hide call; run()
 * then calls the wrapper's listener with the saved view.
 */
package app.picker.view;

import android.view.View;

public class ClickRunnable implements Runnable {

    public final ClickListenerWrapper owner;
    public final View view;

    public ClickRunnable(ClickListenerWrapper owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        owner.listener.onClick(view);
    }
}
