/*
 * Handles clicks on the vehicle report-time screen, and the case fixed at construction chooses the
 * behavior. Cases 0 and 1 both pass the clicked view, cast to RadioButton, to the fragment's mode
 * handler. Any other case reads the checked radio button and the numeric inputs from the
 * fragment's binding. It then builds a VehicleConfigReportTimeGte for the selected target and
 * launches the view model's update in viewModelScope.
 */
package unnamed

import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigReportTimeGte

class ReportConfigClickListener(
   private val fragment:VehicleReportTimeFragment,
   private val case:Int
) : View.OnClickListener {
   override fun onClick(view: View?) {
      when (case) {
         0 -> {
            // The cast fails if the clicked view is null or is not a RadioButton.
            this.fragment.onModeRadioChecked(view as RadioButton)
         }
         1 -> {
            this.fragment.onModeRadioChecked(view as RadioButton)
         }
         else -> {
            // Every binding!! here throws if the fragment's binding is null when the click
            // arrives.
            val checked:Int = fragment.binding!!.radioGroup.checkedRadioButtonId
            // 0 = trip mode, 1 = the other mode
            val mode: Int = if (checked == R.id.radioTrip) 0 else 1
            // Trip fields are read only in mode 0. The fuel, distance, speed, time and limit
            // fields are read only in mode 1. Whichever side is not read stays zero.
            val tripStartKm:Int = if (mode == 0) fragment.binding!!.tripStart.value.toInt() else 0
            val tripEndKm:Int = if (mode == 0) fragment.binding!!.tripEnd.value.toInt() else 0
            val vstart:Int
            if (mode == 1) {
               vstart = fragment.binding!!.fuelStart.value.toInt()
            } else {
               vstart = 0
            }

            val fuelEnd:Int
            if (mode == 1) {
               fuelEnd = fragment.binding!!.fuelEnd.value.toInt()
            } else {
               fuelEnd = 0
            }

            val distanceStart:Int = if (mode == 1) {
               fragment.binding!!.distanceStart.value.toInt()
            } else {
               0
            }

            val speedStart:Int = if (mode == 1) {
               fragment.binding!!.speedStart.value.toInt()
            } else {
               0
            }

            val speedEnd:Int = if (mode == 1) {
               fragment.binding!!.speedEnd.value.toInt()
            } else {
               0
            }

            val timeStart:Int = if (mode == 1) {
               fragment.binding!!.timeStart.value.toInt()
            } else {
               0
            }

            val timeEnd:Int = if (mode == 1) {
               fragment.binding!!.timeEnd.value.toInt()
            } else {
               0
            }

            var tripAverage: Int = 0
            if (mode == 1) {
               tripAverage = fragment.binding!!.limit.value.toInt()
            }

            // Arguments are positional, with tripEndKm ahead of tripStartKm. For example, mode 0
            // with tripStart 10 and tripEnd 50 yields idTarget, 0, 50, 10 and eight zeros.
            val cfg:VehicleConfigReportTimeGte = VehicleConfigReportTimeGte(
               fragment.selectedTarget.idTarget,
               mode,
               tripEndKm,
               tripStartKm,
               vstart,
               fuelEnd,
               distanceStart,
               speedStart,
               speedEnd,
               timeStart,
               timeEnd,
               tripAverage
            )
            // The view model and target are captured before the launch, so the coroutine does not
            // read them from the fragment later.
            val viewModel = this.fragment.viewModel
            val target:Target = this.fragment.selectedTarget
            viewModel.viewModelScope.launch {
               viewModel.updateReportTimeConfig(target, cfg)
            }
         }
      }
   }
}
