/*
 * Shows a dialog list of waypoints the user can tick for a filter. The selection lives in
 * selectedWaypoints of the activity-scoped FilterViewModel, which is shared with the host
 * activity. The fragment-scoped WaypointSelectionViewModel loads the waypoints and collects them
 * into the WaypointAdapter. The binding is created in onCreateView and the adapter in
 * onViewCreated, so click handlers that touch adapter work only after both have run.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.Waypoint

class WaypointSelectionDialogFragment : BaseDialogFragment() {

    @JvmField val viewModelLazy = activityViewModels<FilterViewModel>()
    private val filterViewModel: FilterViewModel by viewModelLazy
    private val waypointViewModel: WaypointSelectionViewModel by viewModels()
    lateinit var viewBinding: DialogWaypointSelectionBinding
    lateinit var adapter: WaypointAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogWaypointSelectionBinding.inflate(inflater)

        dialog?.setTitle(R.string.waypoint_selection)

        viewBinding.clearButton.setOnClickListener {
            // Clears the shared list in place, or does nothing if its value is null, then unticks
            // the rows in the adapter.
            filterViewModel.selectedWaypoints.value?.clear()
            adapter.clearSelections()
        }

        viewBinding.confirmButton.setOnClickListener {
            // Confirm only dismisses, because each tap has already written its change to the
            // shared list.
            dismiss()
        }

        viewBinding.listView.setOnItemClickListener { _, view, position, _ ->
            toggleWaypointSelection(view, position)
        }

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The dialog takes 80% of the screen width
        val displayMetrics = resources.displayMetrics
        // For example, a screen 1080 pixels wide gives 864 pixels; toInt drops any fraction.
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = WaypointAdapter().apply {
            owner = this@WaypointSelectionDialogFragment
            // The list starts empty; the adapter is then handed to collectWaypoints together with
            // the view's lifecycle owner.
            items = ArrayList()
        }
        viewBinding.listView.adapter = adapter
        lifecycleScope.launch {
            waypointViewModel.collectWaypoints(
                viewLifecycleOwner,
                adapter
            )
        }
        // load runs in the view model's own scope, so destroying the dialog's view does not cancel
        // it.
        waypointViewModel.viewModelScope.launch {
            waypointViewModel.load()
        }
    }

    fun toggleWaypointSelection(view: View, position: Int) {
        // Here adapter holds the Waypoint at the tapped position and shadows the field of the same
        // name.
        val adapter = viewBinding.listView.getItemAtPosition(position) as Waypoint
        // Membership uses indexOf, so it depends on Waypoint equality; the !! throws if the shared
        // list's value is null.
        val isSelected = filterViewModel.selectedWaypoints
            .value!!.indexOf(adapter) >= 0
        val checkView = view.findViewById<View>(R.id.waypointCheckbox) as CheckBox

        // A selected row is unticked in three places (the Waypoint flag, the ListView's checked
        // state and the row checkbox) and removed from the shared list; the else branch does the
        // reverse.
        if (isSelected) {
            adapter.isSelected = false
            viewBinding.listView.setItemChecked(position, false)
            checkView.isChecked = false
            filterViewModel.selectedWaypoints.value?.remove(adapter)
        } else {
            adapter.isSelected = true
            filterViewModel.selectedWaypoints.value?.add(adapter)
            viewBinding.listView.setItemChecked(position, true)
            checkView.isChecked = true
        }
    }

    fun showLoading(isLoading: Boolean) {
        // While loading, the list and both buttons are hidden, so nothing can be confirmed or
        // cleared until loading ends.
        viewBinding.loadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        viewBinding.listView.visibility = if (isLoading) View.GONE else View.VISIBLE
        viewBinding.confirmButton.visibility = if (isLoading) View.GONE else View.VISIBLE
        viewBinding.clearButton.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
