/*
 * Handles a click on the book dialog. Kind 0 shows the progress dialog and books the host's
 * provider, kind 1 dismisses the dialog, and any other kind does nothing.
 */
package unnamed

import android.content.DialogInterface
import com.teltadex.master.ui.QRCodeActivity

// kind selects the book dialog's button: 0 Sure, 1 Cancel
class BookDialogListener(val kind: Int, val host: QRCodeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // If there is no progress dialog, showing it is skipped, but the booking still
                // runs.
                QRCodeActivity.accessProgressDialog(host)?.show()
                QRCodeActivity.bookService(host, host.getProviderId())
            }
            1 -> dialog.dismiss()
        }
    }
}
