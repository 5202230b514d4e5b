package unnamed

import py.com.globalsat.mobiletracking.domain.entity.VehicleConfig
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigReportTimeGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigSpeedLimitGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigStopsGte
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.identification.VehicleConfigIdentificationViewModel
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.reporttimedistancegte.VehicleConfigReportTimeDistanceViewModel
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.speedlimitgte.VehicleConfigSpeedLimitViewModel
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.stopsgte.VehicleConfigStopsViewModel

/**
 * The vehicle-config list's state (ViewStateCollector case 0): loading, and the parameters once
 * loaded. The mask is the defaulted-arguments mask of the decompiled calls; it is not kept.
 */
open class TargetUiState(
    @JvmField val loading: Boolean,
    @JvmField val items: List<*>?,
    mask: Int
)

/** The same state as the other view model of the list names it. */
class VehicleConfigListState(loading: Boolean, items: List<*>?, mask: Int) : TargetUiState(loading, items, mask)

/**
 * The speed-limit page's states (UiStateCollector case 16): Loaded at first (the page wires its
 * controls and loads the setting), Saving while a call is under way, Config with the loaded
 * setting, Limit with the vehicle's configuration after a save, Done after the tracker was asked
 * for its own settings again, Error when the load failed, Fail when a save or that request failed,
 * Denied when the change is not allowed.
 */
sealed class SpeedLimitResultState {
    object Loaded : SpeedLimitResultState()
    object Saving : SpeedLimitResultState()
    object Error : SpeedLimitResultState()
    object Fail : SpeedLimitResultState()
    object Denied : SpeedLimitResultState()
    object Done : SpeedLimitResultState()
    class Limit(@JvmField val response: VehicleConfig) : SpeedLimitResultState()
    class Config(@JvmField val config: VehicleConfigSpeedLimitGte?) : SpeedLimitResultState()

    /** The same states under the names the page's coroutines and view models use. */
    companion object {
        @JvmField val initial: SpeedLimitResultState = Loaded
        @JvmField val Loading: SpeedLimitResultState = Saving
        @JvmField val SAVING: SpeedLimitResultState = Saving
        @JvmField val NOT_FOUND: SpeedLimitResultState = Fail
        @JvmField val Updated: SpeedLimitResultState = Done
        @JvmField val UpdateFailed: SpeedLimitResultState = Fail
        @JvmField val LoadFailed: SpeedLimitResultState = Error
    }
}

typealias SpeedLimitResultSuccess = SpeedLimitResultState.Config
typealias SpeedLimitConfigState = SpeedLimitResultState.Limit
typealias SpeedLimitViewModel = VehicleConfigSpeedLimitViewModel

/** The report-time page's states (UiStateCollector case 15), as the speed-limit page's. */
sealed class ReportTimeResultState {
    object Loaded : ReportTimeResultState()
    object Saving : ReportTimeResultState()
    object Error : ReportTimeResultState()
    object Fail : ReportTimeResultState()
    object Denied : ReportTimeResultState()
    object Done : ReportTimeResultState()
    class Distance(@JvmField val response: VehicleConfig) : ReportTimeResultState()
    class Config(@JvmField val config: VehicleConfigReportTimeGte?) : ReportTimeResultState()

    companion object {
        @JvmField val SAVING: ReportTimeResultState = Saving
        @JvmField val NOT_FOUND: ReportTimeResultState = Fail
    }
}

typealias ReportTimeConfigState = ReportTimeResultState.Distance
typealias ReportTimeViewModel = VehicleConfigReportTimeDistanceViewModel
typealias ReportTimeContext = VehicleConfigReportTimeDistanceViewModel

/** The stops page's states (UiStateCollector case 17), as the speed-limit page's. */
sealed class StopsResultState {
    object Loaded : StopsResultState()
    object Saving : StopsResultState()
    object Error : StopsResultState()
    object Fail : StopsResultState()
    object Denied : StopsResultState()
    object Done : StopsResultState()
    class Config(@JvmField val response: VehicleConfig) : StopsResultState()
    class Stops(@JvmField val stops: VehicleConfigStopsGte?) : StopsResultState()

    companion object {
        @JvmField val SAVING: StopsResultState = Saving
        @JvmField val NOT_FOUND: StopsResultState = Fail
    }
}

typealias StopsConfigState = StopsResultState.Config
typealias StopsViewModel = VehicleConfigStopsViewModel
typealias StopsContext = VehicleConfigStopsViewModel

/**
 * The identification page's states (UiStateCollector case 14): Saved at first (the page shows the
 * vehicle's identification and wires its button), Saving while the new one is sent, Error once it
 * was saved (a message says so), Failure when the server refused it; Unknown is only logged.
 */
interface TargetState {
    object Saved : TargetState
    object Saving : TargetState
    object Error : TargetState
    object Failure : TargetState
    object Unknown : TargetState
}

/** The save of the identification (TrackingCoroutine case 9), in the page's states. */
object LabelSaveState {
    @JvmField val SAVING: TargetState = TargetState.Saving
    @JvmField val SAVED: TargetState = TargetState.Error
    @JvmField val FAILED: TargetState = TargetState.Failure
}

typealias AlertsContext = VehicleConfigIdentificationViewModel
