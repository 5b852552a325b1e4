/*
 * Handles a tap on a row of one of FindTailorActivity's picker dialogs. It reads the row's
 * RecyclerView.ViewHolder from the clicked view's tag and uses its adapter position to index the
 * matching list through the activity's static accessors. It then writes the chosen value into the
 * activity and its edit text and dismisses that list's dialog. host must be a FindTailorActivity,
 * because the casts throw otherwise.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.teltadex.master.R
import com.teltadex.master.ui.FindTailorActivity

// type selects the picker list the clicked row belongs to: 0 gender, 1 service, 2 stitching
class FindTailorClickListener(private val type: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                try {
                    // The view's tag must hold its ViewHolder. A missing tag lands in the catch,
                    // and so does a position of RecyclerView.NO_POSITION (-1), because get(-1)
                    // throws.
                    val viewHolder = view!!.getTag() as RecyclerView.ViewHolder?
                    val position: Int = viewHolder!!.adapterPosition
                    ((host as FindTailorActivity).findViewById<AppCompatEditText>(R.id.genderTypeEt) as AppCompatEditText).setText(FindTailorActivity.getGenderOptions(host)?.get(position))
                } catch (ex: Exception) {
                    // Returning here skips the dismiss, so a failed pick leaves the dialog open.
                    return
                }
                try {
                    FindTailorActivity.getGenderTypeDialog(host as FindTailorActivity)?.dismiss()
                } catch (ex: Exception) {
                }

            }

            1 -> {
                try {
                    val viewHolder = view!!.getTag() as RecyclerView.ViewHolder?
                    val position: Int = viewHolder!!.adapterPosition
                    // Name and id are both stored on the activity first, and the edit text is then
                    // filled from the stored name rather than from the row.
                    FindTailorActivity.setServiceTypeName(host as FindTailorActivity,FindTailorActivity.getServiceList(host)?.get(position)?.name)
                    // A null list or row makes the safe-call chain null, and toString() turns that
                    // into the text "null" instead of failing.
                    FindTailorActivity.setServiceTypeId(host as FindTailorActivity,FindTailorActivity.getServiceList(host)?.get(position)?.classId.toString())
                    Log.e("DebugTag", "serviceTypeID: "+FindTailorActivity.getServiceTypeId(host))

                    ((host as FindTailorActivity).findViewById<AppCompatEditText>(R.id.serviceTypeEt) as AppCompatEditText).setText(FindTailorActivity.getServiceTypeName(host as FindTailorActivity))
                } catch (ex: Exception) {
                    return
                }
                try {
                    FindTailorActivity.getServiceTypeDialog(host as FindTailorActivity)?.dismiss()
                } catch (ex: Exception) {
                }

            }

            2 -> {
                try {
                    val viewHolder = view!!.getTag() as RecyclerView.ViewHolder?
                    val position: Int = viewHolder!!.adapterPosition
                    // Same steps as the service branch, but the id comes from the row's id field,
                    // not classId.
                    FindTailorActivity.setStitchingTypeName(host as FindTailorActivity,FindTailorActivity.getStitchingList(host)?.get(position)?.name)
                    FindTailorActivity.setStitchingTypeId(host as FindTailorActivity,FindTailorActivity.getStitchingList(host)?.get(position)?.id.toString())
                    ((host as FindTailorActivity).findViewById<AppCompatEditText>(R.id.stichingTypeEt) as AppCompatEditText).setText(FindTailorActivity.getStitchingTypeName(host))
                } catch (ex: Exception) {
                    return
                }
                try {
                    FindTailorActivity.getStitchingTypeDialog(host as FindTailorActivity)?.dismiss()
                } catch (ex: Exception) {
                }

            }

            else -> throw NullPointerException()
        }

    }

}
