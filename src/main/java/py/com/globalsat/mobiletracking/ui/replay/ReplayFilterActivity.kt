/*
 * Shows a form for choosing a replay time range and either the default filter or a hand-picked set
 * of events, and drives its progress and error states. onCreate binds the views, closes the screen
 * when the view model has no target, starts the range at 00:00:00 today and ends it at 23:59:59
 * today, writes both into the four text fields, attaches numbered click listeners and launches a
 * loader coroutine. The radio buttons switch the animator page and filterMode, and picking events
 * resets selectedEventIds. onEventItemToggled enables submit only while at least one id is
 * selected. validateDateRange sets or clears the errors on the four input layouts from
 * startCalendar and endCalendar.
 */
package py.com.globalsat.mobiletracking.ui.replay

import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ViewAnimator

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import py.com.globalsat.mobiletracking.domain.entity.Event

import unnamed.ActivityComponentManager
import unnamed.BaseActivity
import unnamed.ComponentManagerProvider
import unnamed.ContextAvailableCallback
import unnamed.CoroutineBuilders
import unnamed.EventListAdapter
import unnamed.ItemClickHandler
import unnamed.ReplayFilterBinding
import unnamed.ReplayFilterClickListener
import unnamed.ReplayFilterLoader
import unnamed.ReplayFilterStateProvider
import unnamed.ReplayViewModel
import unnamed.SavedStateHolder
import unnamed.SuspendContinuation
import unnamed.ToolbarBinding
import androidx.viewbinding.ViewBindings
import unnamed.ViewModelFactories

class ReplayFilterActivity : BaseActivity(), ComponentManagerProvider {
    /**
     * Guards the one-time creation of componentManager in getComponent.
     */
    val lock = Any()
    var hasLoaded = false
    /**
     * Resolved on the first getViewModel call; the three providers differ only by their number
     * argument.
     */
    val viewModelLazy = ViewModelLazy(ReplayViewModel::class,
        ReplayFilterStateProvider(this, 1),
        ReplayFilterStateProvider(this, 0),
        ReplayFilterStateProvider(this, 2))
    /**
     * Ids of the events ticked in the list; its size decides whether submit is enabled.
     */
    var selectedEventIds = ArrayList<Long?>()
    /**
     * Volatile so the unsynchronized first null check in getComponent sees a manager that another
     * thread has already published.
     */
    @Volatile var componentManager: ActivityComponentManager? = null
    /**
     * Set only when the application is a ComponentManagerProvider, so it can stay null and
     * onDestroy uses a safe call.
     */
    var replayState: SavedStateHolder? = null
    lateinit var viewBinding: ReplayFilterBinding
    var listAdapter: EventListAdapter? = null
    /**
     * startCalendar and endCalendar stay null until onCreate gets past the target check;
     * formatDate and validateDateRange unwrap them with !!, so using them earlier throws
     * NullPointerException.
     */
    @JvmField var startCalendar: Calendar? = null
    @JvmField var endCalendar: Calendar? = null
    /**
     * 0 while the default radio is checked, 1 while the events radio is checked; read back through
     * replayType.
     */
    var filterMode = 0

    init {
        // Registered in init so the callback is in place before the activity gets its context in
        // onCreate.
        addOnContextAvailableListener(ContextAvailableCallback(this, 12))
    }

    fun getViewModel(): ReplayViewModel = viewModelLazy.value as ReplayViewModel
    /**
     * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
     * check stops two threads that both passed it from creating two managers.
     */
    fun getComponent(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }
    override fun generatedComponent(): Any = getComponent().generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelFactory get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Calls super.onCreate itself, so onCreate must call this first and must not call
     * super.onCreate again.
     */
    fun createWithInjection(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentManagerProvider) {
            val component = getComponent().getSavedStateHandleHolder(); replayState = component
            // The extras are set only while the holder is invalid, so existing ones are kept.
            if (component.isInvalid()) { component.extras = defaultViewModelCreationExtras }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        createWithInjection(bundle)
        // Inflate the layout and bind its views, failing with the resource name of the first missing one
        val view = layoutInflater.inflate(2131493039, null, false)
        // Builds the exception instead of throwing it, so each lookup below can throw it with its
        // own id.
        val missing = { id: Int -> NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id))) }
        val submitButton = ViewBindings.findChildViewById(view, 2131296376) as Button? ?: throw missing(2131296376)
        // This view and the RadioGroup further down are only checked for presence and are not kept
        // in the binding.
        ViewBindings.findChildViewById(view, 2131296447) as LinearLayout? ?: throw missing(2131296447)
        val endDateText = ViewBindings.findChildViewById(view, 2131296512) as EditText? ?: throw missing(2131296512)
        val endDateLayout = ViewBindings.findChildViewById(view, 2131296514) as TextInputLayout? ?: throw missing(2131296514)
        val endTimeText = ViewBindings.findChildViewById(view, 2131296515) as EditText? ?: throw missing(2131296515)
        val endTimeLayout = ViewBindings.findChildViewById(view, 2131296516) as TextInputLayout? ?: throw missing(2131296516)
        val eventsRadio = ViewBindings.findChildViewById(view, 2131296526) as RadioButton? ?: throw missing(2131296526)
        val eventList = ViewBindings.findChildViewById(view, 2131296527) as ListView? ?: throw missing(2131296527)
        val listProgress = ViewBindings.findChildViewById(view, 2131296528) as ProgressBar? ?: throw missing(2131296528)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131296618) ?: throw missing(2131296618)
        val toolbarLayout = ToolbarBinding(toolbar as Toolbar)
        val submitProgress = ViewBindings.findChildViewById(view, 2131296657) as ProgressBar? ?: throw missing(2131296657)
        ViewBindings.findChildViewById(view, 2131296795) as RadioGroup? ?: throw missing(2131296795)
        val viewAnimator = ViewBindings.findChildViewById(view, 2131296796) as ViewAnimator? ?: throw missing(2131296796)
        val startDateText = ViewBindings.findChildViewById(view, 2131296971) as EditText? ?: throw missing(2131296971)
        val startDateLayout = ViewBindings.findChildViewById(view, 2131296973) as TextInputLayout? ?: throw missing(2131296973)
        val startTimeText = ViewBindings.findChildViewById(view, 2131296974) as EditText? ?: throw missing(2131296974)
        val startTimeLayout = ViewBindings.findChildViewById(view, 2131296975) as TextInputLayout? ?: throw missing(2131296975)
        val defaultRadio = ViewBindings.findChildViewById(view, 2131297051) as RadioButton? ?: throw missing(2131297051)
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        val root = view as RelativeLayout
        viewBinding = ReplayFilterBinding(root, submitButton, endDateText, endDateLayout, endTimeText, endTimeLayout,
            eventsRadio, eventList, listProgress, toolbarLayout, submitProgress, viewAnimator,
            startDateText, startDateLayout, startTimeText, startTimeLayout, defaultRadio)
        setContentView(root)
        // The toolbar must become the support action bar before supportActionBar can enable the up
        // arrow.
        setSupportActionBar(viewBinding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarInsets(viewBinding.toolbarLayout.toolbar)
        setBottomViewInsets(viewBinding.root)

        // The return skips the rest of setup, so the adapter, the calendars and the listeners are
        // never created for a screen without a target.
        if (getViewModel().targetStore.target == null) { finish(); return }

        listAdapter = EventListAdapter(1).also { it.activity = this; it.items = ArrayList<Event?>() }
        // Only hours, minutes and seconds are reset and the milliseconds are kept, so the default
        // range spans about 86,399,000 ms, which counts as 0 whole days in validateDateRange.
        startCalendar = Calendar.getInstance().also { it.set(Calendar.HOUR_OF_DAY, 0); it.set(Calendar.MINUTE, 0); it.set(Calendar.SECOND, 0) }
        endCalendar = Calendar.getInstance().also { it.set(Calendar.HOUR_OF_DAY, 23); it.set(Calendar.MINUTE, 59); it.set(Calendar.SECOND, 59) }

        // The time fields use HH:mm, so the seconds of the end time (59) are not shown: the fields
        // read 00:00 and 23:59.
        ReplayFilterActivity.formatDate("dd/MM/yyyy", startCalendar, viewBinding.startDateText)
        ReplayFilterActivity.formatDate("HH:mm", startCalendar, viewBinding.startTimeText)
        ReplayFilterActivity.formatDate("dd/MM/yyyy", endCalendar, viewBinding.endDateText)
        ReplayFilterActivity.formatDate("HH:mm", endCalendar, viewBinding.endTimeText)

        viewBinding.defaultRadio.setOnClickListener(ReplayFilterClickListener(this, 0))
        viewBinding.eventsRadio.setOnClickListener(ReplayFilterClickListener(this, 1))
        viewBinding.startDateText.setOnClickListener(ReplayFilterClickListener(this, 2))
        viewBinding.endDateText.setOnClickListener(ReplayFilterClickListener(this, 3))
        viewBinding.startTimeText.setOnClickListener(ReplayFilterClickListener(this, 4))
        viewBinding.endTimeText.setOnClickListener(ReplayFilterClickListener(this, 5))
        viewBinding.submitButton.setOnClickListener(ReplayFilterClickListener(this, 6))
        viewBinding.eventList.onItemClickListener = ItemClickHandler(4, this)

        // Started in lifecycleScope after all views and listeners are ready, so the work is
        // cancelled when the activity is destroyed.
        CoroutineBuilders.launch(this.lifecycleScope, null, ReplayFilterLoader(this, null, 1), 3)
    }

    /**
     * Formats with the device's default locale; a null calendar throws NullPointerException at the
     * !!.
     */
    companion object { const val FILTER_MODE_DEFAULT = 0; @JvmStatic fun formatDate(pattern: String, calendar: Calendar?, textView: EditText) { val format = SimpleDateFormat(pattern, Locale.getDefault()); textView.setText(format.format(calendar!!.time)) } }
    /**
     * Shows either the list's progress bar or the list itself, never both.
     */
    fun setLoading(value: Boolean) { viewBinding.listProgress.visibility = if (value) View.VISIBLE else View.GONE; viewBinding.eventList.visibility = if (value) View.GONE else View.VISIBLE }
    /**
     * Swaps the submit button for its progress bar while true, so it cannot be pressed again
     * during a submission.
     */
    fun setSubmitting(value: Boolean) { viewBinding.submitButton.visibility = if (value) View.GONE else View.VISIBLE; viewBinding.submitProgress.visibility = if (value) View.VISIBLE else View.GONE }
    /**
     * Acts only on a checked button and ignores unchecked ones and unknown ids. The default radio
     * shows page 0 and enables submit. The events radio shows page 1, launches a view model
     * coroutine with the device's language code (for example "es"), starts a fresh empty selection
     * and disables submit until an event is ticked.
     */
    fun onFilterRadioChanged(radioButton: RadioButton) {
        val checked = radioButton.isChecked
        when (radioButton.getId()) {
            2131297051 -> { if (checked) { filterMode = 0; viewBinding.viewAnimator.displayedChild = 0; viewBinding.submitButton.isEnabled = true } }
            2131296526 -> { if (checked) { filterMode = 1; viewBinding.viewAnimator.displayedChild = 1; val vm = getViewModel(); val languageTag = Locale.getDefault().language; CoroutineBuilders.launch(vm.viewModelScope, null, SuspendContinuation(vm, languageTag, null, 19), 3); selectedEventIds = ArrayList<Long?>(); viewBinding.submitButton.isEnabled = false } }
        }
    }
    /**
     * Toggles the event by idEvent, keeping event.selected, the list's checked state, the row's
     * CheckBox and selectedEventIds in step. For example, ticking two events and unticking one
     * leaves one id, so submit stays enabled.
     */
    fun onEventItemToggled(view: View, position: Int) {
        val event = viewBinding.eventList.getItemAtPosition(position) as Event; val checkBox = view.findViewById<View>(2131296923) as CheckBox
        val isChecked = selectedEventIds.indexOf(event.idEvent) >= 0
        if (!isChecked) { event.selected = true; selectedEventIds.add(event.idEvent); viewBinding.eventList.setItemChecked(position, true); checkBox.isChecked = true }
        else { event.selected = false; viewBinding.eventList.setItemChecked(position, false); checkBox.isChecked = false; selectedEventIds.remove(event.idEvent) }
        viewBinding.submitButton.isEnabled = selectedEventIds.size > 0
    }

    /**
     * Returns nothing; the outcome shows only as error state on the four layouts, with the message
     * under the date fields.
     */
    fun validateDateRange() {
        val diffMillis = endCalendar!!.timeInMillis - startCalendar!!.timeInMillis
        // An end before the start clears the start fields, marks the end fields and returns
        // before the later checks run.
        if (diffMillis < 0) {
            viewBinding.startDateLayout.error = null; viewBinding.startDateLayout.isErrorEnabled = false; viewBinding.startTimeLayout.error = null; viewBinding.startTimeLayout.isErrorEnabled = false
            viewBinding.endDateLayout.error = getString(2131951735); viewBinding.endDateLayout.isErrorEnabled = true
            // A blank message puts the time field into its error state without repeating the text
            // shown under the date field.
            viewBinding.endTimeLayout.error = " "; viewBinding.endTimeLayout.isErrorEnabled = true
            return
        }
        // Ranges longer than 62 whole days are rejected
        if (diffMillis / 86400000 > 62L) {
            viewBinding.startDateLayout.error = getString(2131951736); viewBinding.startDateLayout.isErrorEnabled = true
            viewBinding.startTimeLayout.error = " "; viewBinding.startTimeLayout.isErrorEnabled = true
            viewBinding.endDateLayout.error = getString(2131951736); viewBinding.endDateLayout.isErrorEnabled = true
            viewBinding.endTimeLayout.error = " "; viewBinding.endTimeLayout.isErrorEnabled = true
            return
        }
        // Reached only when both checks pass, so every error set by an earlier call is cleared.
        viewBinding.startDateLayout.error = null; viewBinding.startDateLayout.isErrorEnabled = false
        viewBinding.startTimeLayout.error = null; viewBinding.startTimeLayout.isErrorEnabled = false
        viewBinding.endDateLayout.error = null; viewBinding.endDateLayout.isErrorEnabled = false
        viewBinding.endTimeLayout.error = null; viewBinding.endTimeLayout.isErrorEnabled = false
    }

    override fun onDestroy() {
        // Runs the base teardown first, then clears the holder's extras.
        super.onDestroy()
        // Drops the extras that createWithInjection may have set, once the activity is gone.
        replayState?.extras = null
    }

    // The state collector's names for the list and the loading steps
    val adapter: EventListAdapter get() = listAdapter!!
    /**
     * Exposes filterMode: 0 for the default filter, 1 for chosen events.
     */
    val replayType: Int get() = filterMode
    /**
     * Plain delegates to setLoading and setSubmitting under the names the state collector uses.
     */
    fun setListLoading(value: Boolean) = setLoading(value)
    fun setReplayLoading(value: Boolean) = setSubmitting(value)
}
