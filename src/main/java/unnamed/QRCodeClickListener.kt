/*
 * Handles a tap on a row of one of QRCodeActivity's picker dialogs, with the same steps for each
 * type. It takes the row's RecyclerView.ViewHolder from the clicked view's tag, indexes the
 * matching list with its adapter position, stores and shows the chosen value, then dismisses that
 * dialog. All activity state and dialogs are reached through QRCodeActivity's static access
 * methods, with host cast to QRCodeActivity.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.teltadex.master.R
import com.teltadex.master.ui.QRCodeActivity

// type selects the picker list the clicked row belongs to: 0 gender, 1 class, 2 stitching
class QRCodeClickListener(private val type: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                try {
                    // Precondition: the tag holds the ViewHolder. An absent holder or a position
                    // of NO_POSITION (-1) throws inside this try, and the click is dropped.
                    val viewHolder = view!!.getTag() as RecyclerView.ViewHolder?
                    val position: Int = viewHolder!!.adapterPosition
                    ((host as QRCodeActivity).findCachedViewById(R.id.genderTypeEt1) as AppCompatEditText).setText(QRCodeActivity.accessGenderList(host)?.get(position))
                } catch (ex: Exception) {
                    // Returning skips the dismiss below, leaving the dialog open.
                    return
                }
                try {
                    QRCodeActivity.accessGenderDialog(host as QRCodeActivity)?.dismiss()
                } catch (ex: Exception) {
                }

            }

            1 -> {
                try {
                    val viewHolder = view!!.getTag() as RecyclerView.ViewHolder?
                    val position: Int = viewHolder!!.adapterPosition
                    QRCodeActivity.accessSetClassTypeName(host as QRCodeActivity,QRCodeActivity.accessClassList(host)?.get(position)?.name)
                    // classId.toString() yields "null" when the list or row is null, and that text
                    // is stored as the id.
                    QRCodeActivity.accessSetClassId(host as QRCodeActivity,QRCodeActivity.accessClassList(host)?.get(position)?.classId.toString())
                    // Logs the stored class id at error level.
                    Log.e("DebugTag", "serviceTypeID: "+QRCodeActivity.accessClassId(host))

                    ((host as QRCodeActivity).findCachedViewById(R.id.classTypeEt1) as AppCompatEditText).setText(QRCodeActivity.accessClassTypeName(host as QRCodeActivity))
                } catch (ex: Exception) {
                    return
                }
                try {
                    QRCodeActivity.accessClassDialog(host as QRCodeActivity)?.dismiss()
                } catch (ex: Exception) {
                }

            }

            2 -> {
                try {
                    val viewHolder = view!!.getTag() as RecyclerView.ViewHolder?
                    val position: Int = viewHolder!!.adapterPosition
                    // The stitching field is filled from accessServiceList, and the row's id field
                    // is stored through accessSetServiceId.
                    QRCodeActivity.accessSetStitchingTypeName(host as QRCodeActivity,QRCodeActivity.accessServiceList(host)?.get(position)?.name)
                    QRCodeActivity.accessSetServiceId(host as QRCodeActivity,QRCodeActivity.accessServiceList(host)?.get(position)?.id.toString())
                    ((host as QRCodeActivity).findCachedViewById(R.id.stichingTypeEt1) as AppCompatEditText).setText(QRCodeActivity.accessStitchingTypeName(host))
                } catch (ex: Exception) {
                    return
                }
                try {
                    // A failed dismiss is ignored because the selection has already been applied.
                    QRCodeActivity.accessStitchingDialog(host as QRCodeActivity)?.dismiss()
                } catch (ex: Exception) {
                }

            }

            else -> throw NullPointerException()
        }

    }

}
