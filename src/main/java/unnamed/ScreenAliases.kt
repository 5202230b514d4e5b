package unnamed

/** Screens and view models under the names the shared switch classes give them. */

/** The command queue's view model as the shared coroutine names it. */
typealias CommandQueueViewModel = py.com.globalsat.mobiletracking.ui.commandslist.CommandsListViewModel

/** The config list's view model as the shared coroutine (kind 24) names it. */
typealias TargetDriversViewModel = TargetViewModel

/** The report-time page, as the state handler (case 15) names it. */
typealias ReportTimeConfigFragment = VehicleReportTimeFragment
