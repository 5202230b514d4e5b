/*
 * Shows a dialog that lists events the user can check or uncheck. The checked events are kept in
 * the selected list of an activity-scoped view model, so other screens of the same activity share
 * the selection. onCreateView inflates the binding and wires the two buttons and the row clicks.
 * onViewCreated attaches an empty adapter, starts collecting the loader view model's state, and
 * then launches the event load with the device language. setLoadingVisible swaps a loading
 * container for the list and its buttons.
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
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.R

import java.util.Locale

import py.com.globalsat.mobiletracking.domain.entity.NewEvent

class EventSelectionDialogFragment : BaseDialogFragment() {

    fun toggleEventSelection(eventView: View, position: Int) {
        val selectedEvent = viewBinding.lvEventsContainer.getItemAtPosition(position) as NewEvent
        // Whether the row is selected comes from the shared list, not from the row itself. indexOf
        // matches by equality, and the !! throws if that list's value is null.
        val isEventSelected = selectedEventsViewModel.selected.value?.indexOf(selectedEvent)!! >= 0
        val checkIsOn = eventView.findViewById<View>(R.id.cbSelected) as CheckBox

        // Each branch keeps four things in step: the event's flag, the shared list, the list
        // view's checked state and the row's checkbox.
        if (!isEventSelected) {
            selectedEvent.selected = true
            selectedEventsViewModel.selected.value?.add(selectedEvent)
            viewBinding.lvEventsContainer.setItemChecked(position, true)
            checkIsOn.isChecked = true
        } else {
            selectedEvent.selected = false
            viewBinding.lvEventsContainer.setItemChecked(position, false)
            checkIsOn.isChecked = false
            selectedEventsViewModel.selected.value?.remove(selectedEvent)
        }

    }

    /**
     * Exactly one of two things is visible: the loading container, or the list with both buttons.
     * GONE also frees their layout space.
     */
    fun setLoadingVisible(isVisible: Boolean) {

        with(viewBinding.flLoadingContainer) { visibility = if (isVisible) View.VISIBLE else View.GONE }
        with(viewBinding.lvEventsContainer) { visibility = if (!isVisible) View.VISIBLE else View.GONE }
        with(viewBinding.btnDetails) { visibility = if (!isVisible) View.VISIBLE else View.GONE }
        with(viewBinding.btnCancel) { visibility = if (!isVisible) View.VISIBLE else View.GONE }

    }

    // region [variables privadas]

    private var eventAdapter: EventListAdapter? = null
    private val selectedEventsViewModel: SelectedEventsViewModel by activityViewModels()
    private val eventSelectionFragmentViewModel: EventSelectionFragmentViewModel by viewModels()

    // endregion

    private lateinit var viewBinding: DriverFormBinding

    // region [ciclo de vida]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DriverFormBinding.inflate(inflater)
        dialog?.setTitle(R.string.select_stop_event_fragment_label)
        // The same listener class serves both buttons, and its second argument tells cancel (0)
        // from details (1).
        viewBinding.btnCancel.setOnClickListener(EventSelectionClickListener(this, 0))
        viewBinding.btnDetails.setOnClickListener(EventSelectionClickListener(this, 1))
        viewBinding.lvEventsContainer.setOnItemClickListener { _, view, position, _ -> toggleEventSelection(view, position) }
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Sets the dialog to 80% of the screen width on every resume, so a 1080 px wide display
        // gives 864 px.
        val wm = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(wm, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter starts empty and the collected state fills it later. The adapter property
        // throws if it is read before this assignment.
        eventAdapter = EventListAdapter(this, ArrayList()).also {
            viewBinding.lvEventsContainer.adapter = it
        }

        // The state collection runs in the fragment's lifecycle scope, while the load runs in the
        // view model's scope. That view model comes from viewModels(), so the load can outlive the
        // fragment's view through a configuration change.
        lifecycleScope.launch(block = eventSelectionBlock(this, 1))
        val viewModel = eventSelectionFragmentViewModel
        val language = Locale.getDefault().language
        viewModel.viewModelScope.launch(block = loadEventsBlock(viewModel, language, 8))
    }

    // endregion

    /** The events list as the state collector fills it. */
    val adapter: EventListAdapter get() = eventAdapter!!

    /** The loader's state collected into the dialog while its view is started (UiStateCollector case 13). */
    fun eventSelectionBlock(fragment: EventSelectionDialogFragment, mode: Int): suspend CoroutineScope.() -> Unit =
        { fragment.showStates(fragment.eventSelectionFragmentViewModel.state, 13) }

    /** The events load of the view model (SuspendContinuation's load block [kind]). */
    @Suppress("UNCHECKED_CAST")
    fun loadEventsBlock(viewModel: EventSelectionFragmentViewModel, language: String, kind: Int): suspend CoroutineScope.() -> Unit =
        SuspendContinuation(viewModel, language, null, kind) as suspend CoroutineScope.() -> Unit
}
