package app.picker.view;

import android.view.View;

import com.esafirm.imagepicker.view.SnackBarView;

public class ClickListenerWrapper implements View.OnClickListener {

    public final SnackBarView snackBar;
    public final View.OnClickListener listener;

    public ClickListenerWrapper(SnackBarView snackBar, View.OnClickListener listener) {
        this.snackBar = snackBar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // hand the click on to the snack bar, which runs the wrapped listener
        snackBar.hide(new ClickRunnable(this, view));
    }
}
