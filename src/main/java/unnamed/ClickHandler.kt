/*
 * Routes clicks on picker list items to CustomizeActivity. The clicked row's position comes from
 * the ViewHolder stored in the view's tag, and kind picks which host list it indexes. Most kinds
 * copy the chosen value into a form field and host fields, then close that picker's dialog.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.teltadex.master.R
import app.model.TailorSearchResult
import com.teltadex.master.ui.CustomizeActivity

// The item view's tag holds its ViewHolder; kind selects which picker list was clicked.
class ClickHandler(val kind: Int, val host: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                try {
                    // adapterPosition is -1 while the row is being removed, so get(-1) throws and
                    // the catch ignores the click.
                    val position = (view.tag as RecyclerView.ViewHolder).adapterPosition
                    host as CustomizeActivity
                    val genderTypeEt = host.findCachedView(R.id.genderTypeEt) as AppCompatEditText
                    // With genderOptions null the safe call yields null instead of throwing, and
                    // the dialog still closes.
                    val gender = host.genderOptions?.get(position)
                    genderTypeEt.setText(gender)
                    host.genderDialog?.dismiss()
                } catch (e: Exception) {
                }
            }
            1 -> {
                // Unlike the other kinds, nothing here catches a failed cast; a stale position
                // (-1, the item gone) finds no item.
                val position = (view.tag as RecyclerView.ViewHolder).adapterPosition
                host as CustomizeActivity
                val item: TailorSearchResult? = host.serviceTypes.getOrNull(position)
                // reset runs whether or not getOrNull found an item.
                host.reset()
            }
            2 -> {
                try {
                    val position = (view.tag as RecyclerView.ViewHolder).adapterPosition
                    host as CustomizeActivity
                    // If stitchingTypes is null, serviceName becomes null and nothing throws.
                    host.serviceName = host.stitchingTypes?.get(position)?.name
                    // The template turns a null list or null classId into the literal text "null",
                    // so serviceId is never null.
                    host.serviceId = "${host.stitchingTypes?.get(position)?.classId}"
                    Log.e("jdoe", "serviceTypeID: ${host.serviceId}")
                    (host.findCachedView(R.id.serviceTypeEt) as AppCompatEditText).setText(host.serviceName)
                    host.serviceDialog?.dismiss()
                } catch (e: Exception) {
                }
            }
            3 -> {
                try {
                    val position = (view.tag as RecyclerView.ViewHolder).adapterPosition
                    host as CustomizeActivity
                    host.typeName = host.classTypes?.get(position)?.name
                    // As with serviceId, a missing id makes classId the string "null".
                    host.classId = "${host.classTypes?.get(position)?.id}"
                    (host.findCachedView(R.id.stichingTypeEt) as AppCompatEditText).setText(host.typeName)
                    host.stitchingDialog?.dismiss()
                } catch (e: Exception) {
                }
            }
            else -> throw NullPointerException()
        }
    }
}
