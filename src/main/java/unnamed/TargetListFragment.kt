/*
 * Lets the user pick a vehicle from a dialog list. onCreateView builds the binding and adapter and
 * routes row taps to the opener's listener fields. onViewCreated collects the view model's state
 * while the view is started, then asks for a load. The view model publishes LOADING, then
 * TargetsLoaded or TargetsError, and each state goes to ViewStateCollector case 3.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.reports.ReportFormFragment

/*
 * The vehicle picker that the chart filter (VehicleListDialogFragment) and the report form
 * (VehiclesListModalFragment) open: it lists the user's vehicles (ViewStateCollector case 3) and
 * hands the one tapped to the fragment that opened it.
 */

typealias VehicleListDialogFragment = TargetListFragment
typealias VehiclesListModalFragment = TargetListFragment

/** The picker's first two states; TargetsLoaded and TargetsError (MapStates.kt) follow. */
object TargetStates {
    @JvmField val IDLE: TargetState = TargetsIdle
    @JvmField val LOADING: TargetState = TargetsLoading
}

class TargetListFragment : BaseDialogFragment() {
    /**
     * The opener sets these. A null one is skipped, so a tap with neither set only dismisses the
     * dialog.
     */
    @JvmField var chartFragment: TargetSelectionListener? = null
    @JvmField var reportFragment: ReportFormFragment? = null
    /**
     * Assigned in onCreateView. Because the property is lateinit, calling setLoading before then
     * throws.
     */
    lateinit var viewBinding: FragmentWaypointsBinding
    lateinit var listAdapter: TargetListAdapter
    private val viewModel: TargetListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentWaypointsBinding.inflate(inflater, container, false)
        listAdapter = TargetListAdapter()
        viewBinding.waypointsList.adapter = listAdapter
        viewBinding.waypointsList.setOnItemClickListener { _, _, position, _ ->
            val target = listAdapter.filtered[position]
            chartFragment?.onTargetSelected(target)
            reportFragment?.setTarget(target)
            dismiss()
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels collection when the view stops and restarts it on
                // start. The StateFlow gives each new collector its current value first.
                viewModel.state.collect(ViewStateCollector(3, this@TargetListFragment))
            }
        }
        // Each view creation starts a fresh load, and its states reach the collector launched
        // above.
        viewModel.load()
    }

    fun setLoading(loading: Boolean) {
        viewBinding.waypointsList.visibility = if (loading) View.GONE else View.VISIBLE
    }
}

/** The vehicles of the picker; filtered is the part shown. */
class TargetListAdapter : BaseAdapter() {
    @JvmField var items: List<Target> = emptyList()
    @JvmField var filtered: List<Target> = emptyList()

    fun refresh() = notifyDataSetChanged()

    override fun getCount() = filtered.size
    override fun getItem(position: Int) = filtered[position]
    override fun getItemId(position: Int) = filtered[position].idTarget

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when the list offers one and inflates only when convertView is
        // null.
        val row = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.vehicle_list_item, parent, false)
        val target = filtered[position]
        row.findViewById<TextView>(R.id.vehicle_title).text = target.licPlate
        row.findViewById<TextView>(R.id.vehicle_subtitle).text = target.ident
        return row
    }
}

/** Loads the user's vehicles for the picker; a failure ends in TargetsError. */
class TargetListViewModel(private val targetService: TargetService) : ViewModel() {
    val state = MutableStateFlow<TargetState>(TargetStates.IDLE)

    fun load() = viewModelScope.launch {
        state.value = TargetStates.LOADING
        // The try is an expression: the fetched list becomes TargetsLoaded, and any Exception from
        // the request becomes TargetsError. The lang query is the device's language code, such as
        // en.
        state.value = try {
            TargetsLoaded(targetService.fetchTargets(Locale.getDefault().language))
        } catch (error: Exception) {
            TargetsError
        }
    }
}
