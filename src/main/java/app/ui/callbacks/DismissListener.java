/*
 * Stateless dialog button handler that only dismisses the dialog. A single shared INSTANCE is
 * created in the static initializer.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissListener listener = new DismissListener();
        INSTANCE = listener;
    }
}
