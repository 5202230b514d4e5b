package unnamed

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigReportTimeGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigSpeedLimitGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigStopsGte
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.identification.VehicleConfigIdentificationViewModel

/** Collects a config page's state into the page (a UiStateCollector case) while its view is started. */
internal suspend fun Fragment.showStates(states: Flow<*>, case: Int) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        states.collect(UiStateCollector(case, this@showStates))
    }
}

/** A page's collector as a launched block: its states go to the page through showStates. */
class FragmentStatesCollector(
    private val fragment: Fragment,
    private val states: Flow<*>,
    private val case: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) = fragment.showStates(states, case)
}

/** The stops page's collector (kind 1): UiStateCollector case 17. */
class ConfigLoader(
    private val fragment: ConfigFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) =
        fragment.showStates((fragment.viewModelLazy.value as StopsViewModel).stopsLiveData, 17)
}

/** The speed-limit page's collector (kind 1): UiStateCollector case 16. */
class SpeedLimitCollector(
    private val fragment: SpeedLimitConfigFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) =
        fragment.showStates((fragment.viewModelLazy.value as SpeedLimitViewModel).speedLimitLiveData, 16)
}

/** The report-time page's collector (kind 1): UiStateCollector case 15. */
class ObserveTargetJob(
    private val fragment: VehicleReportTimeFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) =
        fragment.showStates((fragment.viewModelLazy.value as ReportTimeViewModel).reportTimeDistanceLiveData, 15)
}

/** Saves the report-time setting of the target (TrackingCoroutine case 10). */
suspend fun ReportTimeViewModel.updateReportTimeConfig(target: Target, config: VehicleConfigReportTimeGte) {
    TrackingCoroutine(10, this, config, target).invokeCase(null)
}

/** Runs a save of a config page (a TrackingCoroutine case) in the page's view-model scope. */
private fun ViewModel.save(case: Int, value: Any, target: Target) {
    viewModelScope.launch { TrackingCoroutine(case, this@save, value, target).invokeCase(this) }
}

/**
 * The speed-limit page's controls: kind 1 the save button (the switches and sliders are sent,
 * TrackingCoroutine case 11); kinds 0 and 2 the switches, which enable the other controls only
 * while the limit is on.
 */
class SpeedLimitClickListener(
    private val fragment: SpeedLimitConfigFragment,
    private val kind: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        if (kind != 1) {
            fragment.syncSwitchState()
            return
        }
        val binding = fragment.binding!!
        val config = VehicleConfigSpeedLimitGte(
            fragment.target.idTarget,
            binding.enabledSwitch.isChecked,
            binding.speedLimitSlider.value.toInt(),
            binding.timeIntervalSlider.value.toInt(),
            binding.buzzerSwitch.isChecked,
        )
        (fragment.viewModelLazy.value as ViewModel).save(11, config, fragment.target)
    }
}

/**
 * The stops page's controls: kind 0 the save button (TrackingCoroutine case 12), kind 1 the
 * enabled switch, which enables the buzzer switch and the slider only while it is on.
 */
class StopsClickListener(
    private val fragment: ConfigFragment,
    private val kind: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        val binding = fragment.binding!!
        val enabled = binding.switchTwo.isChecked
        if (kind == 1) {
            binding.switchOne.isEnabled = enabled
            binding.slider.isEnabled = enabled
            return
        }
        val config = VehicleConfigStopsGte(
            fragment.selectedTarget.idTarget,
            enabled,
            binding.slider.value.toInt(),
            binding.switchOne.isChecked,
        )
        (fragment.viewModelLazy.value as ViewModel).save(12, config, fragment.selectedTarget)
    }
}

/**
 * Buttons of two screens: kind 2 the command detail's retry (the command is loaded again), kind 5
 * the identification page's save (TrackingCoroutine case 9).
 */
class MultiClickListener(
    private val kind: Int,
    private val owner: Any
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        if (kind == 2) {
            val activity = owner as py.com.globalsat.mobiletracking.ui.commandview.CommandViewActivity
            (activity.`viewModel$delegate`.value as py.com.globalsat.mobiletracking.ui.commandview.CommandViewViewModel)
                .loadCommand(activity.commandQueueId)
            return
        }
        val fragment = owner as VehicleGeneralFragment
        val identification = fragment.binding!!.contentView.text.toString()
        (fragment.viewModelLazy.value as VehicleConfigIdentificationViewModel).save(9, identification, fragment.target)
    }
}

/** The stops page's slider (kind 2): its label shows the time in seconds. */
class SliderListener(
    private val kind: Int,
    private val fragment: ConfigFragment
) : com.google.android.material.slider.Slider.OnChangeListener {
    override fun onValueChange(slider: com.google.android.material.slider.Slider, value: Float, fromUser: Boolean) {
        fragment.binding?.labelThree?.text = value.toInt().toString() + " " + fragment.getString(R.string.string_seconds)
    }
}

/** The speed-limit page's sliders: kind 0 the limit's label in km/h, 1 the interval's in seconds. */
class SliderChangeListener(
    private val kind: Int,
    private val fragment: SpeedLimitConfigFragment
) : com.google.android.material.slider.Slider.OnChangeListener {
    override fun onValueChange(slider: com.google.android.material.slider.Slider, value: Float, fromUser: Boolean) {
        val binding = fragment.binding ?: return
        val label: TextView = if (kind == 0) binding.speedLimitLabel else binding.timeIntervalLabel
        val unit = fragment.getString(if (kind == 0) R.string.unit_speed else R.string.unit_time_interval)
        SpeedLimitConfigFragment.setLabelText(label, value.toInt(), unit)
    }
}

/** The report-time page's sliders (kinds 0 to 9): every label follows its slider. */
class ConfigChangeListener(
    private val fragment: VehicleReportTimeFragment,
    private val kind: Int
) : com.google.android.material.slider.Slider.OnChangeListener {
    override fun onValueChange(slider: com.google.android.material.slider.Slider, value: Float, fromUser: Boolean) {
        if (fragment.binding != null) {
            fragment.updateSliderLabels()
        }
    }
}

/** The report-time page's "restore defaults" (kind 0): the tracker's own settings are asked for again. */
class ConfirmClickListener(
    private val kind: Int,
    private val fragment: VehicleReportTimeFragment
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        val viewModel = fragment.viewModelLazy.value as ReportTimeViewModel
        viewModel.viewModelScope.launch { ObserveStateCoroutine(viewModel, fragment.selectedTarget, null, 0).run(this) }
    }
}
