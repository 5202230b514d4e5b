/*
 * Shows a trip summary dialog from its arguments: the start and end date strings as given, and a
 * distance taken from two odometer floats, rounded up to two decimals with a km suffix.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import py.com.globalsat.mobiletracking.R

class TripSummaryDialogFragment : BaseDialogFragment() {




    override fun onCreateView(
        inflater: LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        val view = inflater.inflate(R.layout.dialog_layout_trip_summary, container, false)

        dialog!!.setTitle(getString(R.string.trip_summary))



        val valueStartDate: TextView = view.findViewById(R.id.trip_summary_value_start_date)
        val valueEndDate: TextView = view.findViewById(R.id.trip_summary_value_end_date)

        val valueDistance: TextView = view.findViewById(R.id.trip_summary_value_distance)

        valueStartDate.text = requireArguments().getString("start_date")
        valueEndDate.text = requireArguments().getString("end_date")


        val button: Button = view.findViewById(R.id.trip_summary_close_dialog)
        button.setOnClickListener(DialogButtonListener(8, this))


        // A missing odometer key reads as 0f.
        val valueStartOdo: Float = requireArguments().getFloat("start_odo")
        val valueEndOdo: Float = requireArguments().getFloat("end_odo")

        // The distance is start minus end; for example, 1500.5 and 1200.25 give 300.25.
        var difOdo = valueStartOdo - valueEndOdo

        val difOdoToString = difOdo.toString()

        // Building from the Float's string keeps its short decimal form; UP rounds away from zero,
        // so 300.251 becomes 300.26.
        var bd: BigDecimal = BigDecimal(difOdoToString)
        bd = bd.setScale(2, RoundingMode.UP)

        valueDistance.text = "${bd.toString()}km"



        return view
    }


}
