/*
 * Holds the child views of one position list row, looked up by id once when the row is inflated.
 * PositionAdapter stores the holder in the row's tag and reads these fields again when the row is
 * recycled, instead of searching the view tree each time.
 */
package unnamed

import py.com.globalsat.mobiletracking.R
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PositionViewHolder(view: View) {
    val gpsTimeView: TextView = view.findViewById<View>(R.id.gpsTimeView) as TextView
    val eventView: TextView = view.findViewById<View>(R.id.eventView) as TextView
    val statusView: TextView = view.findViewById<View>(R.id.statusView) as TextView
    val distanceView: TextView = view.findViewById<View>(R.id.distanceView) as TextView
    val eventIconView: ImageView = view.findViewById<View>(R.id.eventIconView) as ImageView
    val statusImage: ImageView = view.findViewById<View>(R.id.statusImage) as ImageView

    val fuelView: TextView = view.findViewById(R.id.fuelView)
    val detailsRow: TextView = view.findViewById(R.id.detailsRow)
    @JvmField val expandButton: ImageButton = view.findViewById(R.id.expandButton)
    val mainBatteryView: TextView = view.findViewById(R.id.mainBatteryView)
    val backBatteryView: TextView = view.findViewById(R.id.backBatteryextView)
    @JvmField val expandedPanel: LinearLayout = view.findViewById(R.id.expandedPanel)
    val driverView = view.findViewById<TextView>(R.id.driverView)
}
