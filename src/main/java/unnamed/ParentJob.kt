package unnamed

import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListViewModel

/*
 * The alerts list's view model as TrackingCoroutine's case 0 (its load) names it: the events and
 * the alerts both come from its alerts repository.
 */

typealias ParentJob = AlertsListViewModel

val AlertsListViewModel.eventsSource get() = repository
val AlertsListViewModel.alertsSource get() = repository

fun AlertListState.copy(loading: Boolean, error: Throwable?, alerts: List<*>, events: List<*>) =
    AlertListState(loading, error, alerts, events)
