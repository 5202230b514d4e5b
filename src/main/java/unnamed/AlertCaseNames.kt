/*
 * Gives the shared handlers one vocabulary over several alert screens, adapters and states: each
 * alias or extension forwards to exactly one existing member, with no checks, copies or logic of
 * its own. The setters write straight through to the adapter's fields, so assigning items or
 * relatedItems replaces the list the adapter holds.
 */
package unnamed

import py.com.globalsat.mobiletracking.domain.entity.NewEvent
import py.com.globalsat.mobiletracking.domain.entity.Position
import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListActivity
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListFragment
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.AlertsMaintenanceActivity
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.KmAlertsViewModel
import py.com.globalsat.mobiletracking.ui.main.MainViewModel

/*
 * The names under which the shared handlers' alert cases (UiStateCollector 0 to 3,
 * ItemClickHandler 0) read the alert screens, their view models, states and adapters.
 */

typealias AlertsState = AlertListState
typealias AlertsViewModel = MainViewModel
typealias MaintenanceState = KmAlertsState

/** The main screen's badge count is loaded again once the alerts list has shown its alerts. */
fun MainViewModel.refresh() = loadSession()

/**
 * A list state's events travel under relatedItems, the same name the adapters below use, so a
 * handler can move events from state to adapter without knowing either type.
 */
val AlertListState.relatedItems: List<*> get() = events

val AlertsListActivity.alertsAdapter: AlertAdapter? get() = adapter
val AlertsListFragment.alertsAdapter: AlertAdapter? get() = adapter
val AlertsListFragment.viewModelLazy get() = activityViewModel

var AlertAdapter.items: List<*>
    get() = alerts
    set(value) {
        alerts = value
    }
var AlertAdapter.relatedItems: List<*>?
    get() = events
    set(value) {
        events = value
    }
/**
 * On an alert adapter this flag is its selectable field, whereas on a position adapter the same
 * name is its hasEvents field.
 */
var AlertAdapter.hasRelatedItems: Boolean
    get() = selectable
    set(value) {
        selectable = value
    }

fun AlertsMaintenanceActivity.viewModel() = getViewModel()
/**
 * Loading alerts on the maintenance screen is the view model's refresh, so a handler calling
 * loadAlerts reloads rather than doing a separate first load.
 */
fun KmAlertsViewModel.loadAlerts() = refresh()
val KmAlertsState.alertSaved get() = isSaveSuccess
val KmAlertsState.resetDone get() = isResetSuccess
val KmAlertsState.alerts: List<*> get() = kmAlerts

val AlertRecentTripActivity.tripAdapter: PositionAdapter? get() = adapter
val AlertRecentTripActivity.map get() = googleMap
fun AlertRecentTripActivity.handleSessionError() = redirectToLogin()
val AlertRecentTripActivity.binding get() = viewBinding

/**
 * Unlike the alert adapter's untyped relatedItems, the position adapter's events are typed, so
 * only a NewEvent list can be assigned here.
 */
var PositionAdapter.relatedItems: List<NewEvent>?
    get() = events
    set(value) {
        events = value
    }
var PositionAdapter.hasRelatedItems: Boolean
    get() = hasEvents
    set(value) {
        hasEvents = value
    }
fun PositionAdapter.setPositions(positions: List<Position>) = updateItems(positions)
