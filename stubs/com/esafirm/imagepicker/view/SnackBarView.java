/*
 * Stand-in for the image picker library's SnackBarView (the library is not served here): a bar
 * that hides itself before running what a click hands it.
 */
package com.esafirm.imagepicker.view;

import android.content.Context;
import android.widget.FrameLayout;

public class SnackBarView extends FrameLayout {

    public SnackBarView(Context context) {
        super(context);
    }

    public void hide(Runnable after) {
        setVisibility(GONE);
        after.run();
    }
}
