package unnamed

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.core.main.ResourceIds
import com.teltadex.master.ui.QRCodeActivity

// type selects the picker list the clicked row belongs to: 0 gender, 1 class, 2 stitching
class QRCodeClickListener(private val type: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // type is fixed at construction; only 0, 1 and 2 are handled, and any other value throws
        // outside any catch.
        when (type) {
            0 -> {
                try {
                    // The adapter must tag each clickable row with its view holder; a null view,
                    // missing tag or other tag type throws here and is caught below.
                    val viewHolder = view!!.getTag() as RecyclerView.ViewHolder?
                    val position: Int = viewHolder!!.c()
                    ((host as QRCodeActivity).findCachedViewById(ResourceIds.genderTypeEt1) as AppCompatEditText).setText(QRCodeActivity.getGenderList(host)?.get(position))
                } catch (ex: Exception) {
                    // Returning skips the dismiss step, so a failed selection leaves the picker
                    // dialog open.
                    return
                }
                try {
                    // Dismiss errors are ignored because the selection is already written.
                    QRCodeActivity.getGenderDialog(host as QRCodeActivity)?.dismiss()
                } catch (ex: Exception) {
                }

            }

            1 -> {
                try {
                    val viewHolder = view!!.getTag() as RecyclerView.ViewHolder?
                    val position: Int = viewHolder!!.c()
                    QRCodeActivity.setClassTypeName(host as QRCodeActivity,QRCodeActivity.getClassList(host)?.get(position)?.name)
                    // A null list or item makes classId null, and toString() on null stores the
                    // text "null" as the id.
                    QRCodeActivity.setClassId(host as QRCodeActivity,QRCodeActivity.getClassList(host)?.get(position)?.classId.toString())
                    Log.e("DebugTag", "serviceTypeID: "+QRCodeActivity.getClassId(host))

                    ((host as QRCodeActivity).findCachedViewById(ResourceIds.classTypeEt1) as AppCompatEditText).setText(QRCodeActivity.getClassTypeName(host as QRCodeActivity))
                } catch (ex: Exception) {
                    return
                }
                try {
                    QRCodeActivity.getClassDialog(host as QRCodeActivity)?.dismiss()
                } catch (ex: Exception) {
                }

            }

            2 -> {
                try {
                    val viewHolder = view!!.getTag() as RecyclerView.ViewHolder?
                    val position: Int = viewHolder!!.c()
                    QRCodeActivity.setStitchingTypeName(host as QRCodeActivity,QRCodeActivity.getServiceList(host)?.get(position)?.name)
                    // As with classId, a missing item stores the text "null" as the service id.
                    QRCodeActivity.setServiceId(host as QRCodeActivity,QRCodeActivity.getServiceList(host)?.get(position)?.id.toString())
                    ((host as QRCodeActivity).findCachedViewById(ResourceIds.stichingTypeEt1) as AppCompatEditText).setText(QRCodeActivity.getStitchingTypeName(host))
                } catch (ex: Exception) {
                    return
                }
                try {
                    QRCodeActivity.getStichingDialog(host as QRCodeActivity)?.dismiss()
                } catch (ex: Exception) {
                }

            }

            else -> throw NullPointerException()
        }

    }

}
