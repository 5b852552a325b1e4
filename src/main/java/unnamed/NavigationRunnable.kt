package unnamed

import android.view.View
import com.teltadex.master.R
import com.teltadex.master.ui.MainActivity

// kind is the clicked view: 0 eco, 1 ss, 2 sss open the booking cards; 3 back, 4 back2 return
class NavigationRunnable(val kind: Int, val host: MainActivity) : Runnable {
    override fun run() {
        val home = host.findCachedViewById(R.id.homePanel)
        val booking = host.findCachedViewById(R.id.bookingPanel)
        when (kind) {
            0, 1, 2 -> {
                home.visibility = View.GONE
                booking.visibility = View.VISIBLE
            }
            3, 4 -> {
                booking.visibility = View.GONE
                home.visibility = View.VISIBLE
            }
        }
    }
}
