/*
 * Pads a bottom sheet and the activity's list view for system-bar and cutout insets, stores the
 * bottom inset in the shared sheet state, resets the peek height to the saved offset, and shifts
 * the header down by that inset.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import py.com.globalsat.mobiletracking.ui.map.MapActivity
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsCallback

class BottomSheetInsetsListener(
    val mapActivity: MapActivity,
    val sheetState: SheetState,
    val savedOffset: Float,
    val headerView: TextView,
    val baseTopMargin: Float
) : WindowInsetsCallback {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        AppLog.d("setOnApplyWindowInsetsListener bottom sheet")

        // Combining both types gives, for each side, the larger of the bar and cutout inset.
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout()
        )

        AppLog.d("Paddings")
        val leftPadding = insets.left
        AppLog.d(leftPadding.toString())
        val bottomPadding = insets.bottom
        AppLog.d(bottomPadding.toString())

        mapActivity.viewBinding.listView.setPadding(0, 0, 0, bottomPadding)

        // Top padding stays zero, so status-bar or top-cutout insets never move the sheet's top
        // edge.
        view.setPadding(leftPadding, 0, insets.right, bottomPadding)

        sheetState.bottomPadding = bottomPadding
        mapActivity.sheetPeekHeight = savedOffset

        val lp = headerView.layoutParams as ViewGroup.MarginLayoutParams
        // Recomputed from the base on every call, so repeated inset passes don't accumulate; for
        // example, base 16 and inset 48 give 64.
        lp.topMargin = (baseTopMargin + sheetState.bottomPadding).toInt()

        return windowInsets
    }
}
