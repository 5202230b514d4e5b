/*
 * Loads screen data from the services held by a DataViewModel and publishes each result into that
 * view model's state holders. Each load method is independent and suspends on a single fetch. The
 * target, trip and waypoint loads publish a loading state first, then a loaded or error state.
 * Every load except loadUser catches failures and turns them into fallback values or typed error
 * states. loadTargets and loadTrips need a selected target in the view model's target storage.
 */
package unnamed

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CancellationException
import retrofit2.HttpException as HttpError

class AppDataLoader(private val viewModel: DataViewModel) {

    suspend fun loadAlertsCount() {
        try {
            val alerts = viewModel.languageRepository.fetchAlerts(Locale.getDefault().language)
            // Only alerts not yet viewed are counted. On any failure the count is set to 0 rather
            // than left at an older value.
            val unread = alerts.count { !it.viewed }
            viewModel.alertsCount.value = unread
        } catch (error: Throwable) {
            AppLog.logError(error, "Error loading alerts count")
            viewModel.alertsCount.value = 0
        }
    }

    suspend fun saveSelectedTargetId() {
        // With no selected target, null is passed to saveSelection. Failures here are not caught.
        viewModel.targetSelector.saveSelection(viewModel.targetsStorage.selectedTarget?.idTarget)
    }

    suspend fun loadUserMessages() {
        try {
            val messages = viewModel.userMessageService.fetchUserMessages()
            // Messages meant to be shown once are dropped after they have been viewed
            val filtered = messages.filter { msg ->
                !(msg.showOnce == 1 && msg.views >= 1)
            }
            // A message with showOnce 1 and views 0 is kept, while one with views 2 is dropped. On
            // failure the error is only logged and the previous messages stay published.
            viewModel.userMessages.value = MessagesLoaded(filtered)
        } catch (error: Throwable) {
            AppLog.logMessage("Error fetching user messages")
        }
    }

    suspend fun loadRefreshInterval() {
        try {
            val result = viewModel.refreshIntervalService.fetchRefreshInterval()
            if (result.base.success) {
                // The fetched value is multiplied by 1000, so 30 becomes 30000. If success comes
                // with a null body, the !! throws and the catch falls back to the default.
                viewModel.refreshInterval.value = result.body!!.refreshInterval * 1000
            } else {
                viewModel.refreshInterval.value = viewModel.refreshDefaults.defaultInterval()
            }
        } catch (error: Throwable) {
            AppLog.logError(error, "Error loading refresh interval...")
            viewModel.refreshInterval.value = viewModel.refreshDefaults.defaultInterval()
        }
    }

    suspend fun loadTargets() {
        val storage = viewModel.targetsStorage
        // Loading is published before the fetch. The !! below throws when no target is selected,
        // and the catch then sets ErrorState.
        viewModel.targetsState.value = TargetsLoading
        try {
            val selectedId = storage.selectedTarget!!.idTarget
            val target = viewModel.targetService.fetchTarget(selectedId, Locale.getDefault().language)
            // contains and indexOf use Target's equals. A matching entry is replaced in place,
            // keeping the list order. With no match, the stored list becomes just the fetched
            // target.
            if (storage.targets.contains(target)) {
                val index = storage.targets.indexOf(target)
                val updated = storage.targets.toMutableList()
                updated[index] = target
                storage.targets = updated
            } else {
                storage.targets = listOf(target)
            }
            viewModel.targetsState.value = TargetsLoaded(listOf(target))
        } catch (error: Throwable) {
            AppLog.logError(error, "Error loading targets")
            // Cancellation leaves TargetsLoading published. A timeout, an unresolved host or
            // refused connection, an HTTP 401 and an HTTP 429 each get their own state. Everything
            // else becomes ErrorState.
            when (error) {
                is CancellationException -> Unit
                is SocketTimeoutException -> viewModel.targetsState.value = TimeoutState
                is UnknownHostException, is ConnectException -> viewModel.targetsState.value = OfflineState
                is HttpError -> when (error.code()) {
                    401 -> viewModel.targetsState.value = UnauthorizedState
                    429 -> viewModel.targetsState.value = RateLimitedState
                    else -> viewModel.targetsState.value = ErrorState
                }
                else -> viewModel.targetsState.value = ErrorState
            }
        }
    }

    suspend fun loadTrips() {
        viewModel.tripsState.value = TripsLoading
        try {
            // Trips are fetched for the selected target in the device language. A missing
            // selection throws inside the try and ends as TripsError.
            val trips = viewModel.tripService.fetchTrips(
                viewModel.targetsStorage.selectedTarget!!.idTarget,
                Locale.getDefault().language
            )
            viewModel.tripsState.value = TripsLoaded(trips)
        } catch (error: Throwable) {
            AppLog.logError(error, "Error loading trips")
            // HTTP 401 is the only response code handled separately. Cancellation leaves
            // TripsLoading in place.
            when (error) {
                is CancellationException -> Unit
                is HttpError -> if (error.code() == 401) {
                    viewModel.tripsState.value = TripsUnauthorized
                } else {
                    viewModel.tripsState.value = TripsError
                }
                else -> viewModel.tripsState.value = TripsError
            }
        }
    }

    suspend fun loadUser() {
        // There is no try here, so a fetch failure propagates to the caller and userState keeps
        // its earlier value.
        val user = viewModel.userService.fetchUser()
        viewModel.userState.value = UserLoaded(user)
    }

    suspend fun loadWaypoints() {
        viewModel.waypointsState.value = WaypointsLoading
        try {
            val waypoints = viewModel.waypointService.fetchWaypoints()
            viewModel.waypointsState.value = WaypointsLoaded(waypoints)
        } catch (error: Throwable) {
            // Any failure, cancellation included, becomes WaypointsError, and nothing is logged.
            viewModel.waypointsState.value = WaypointsError
        }
    }

    suspend fun loadStatus() {
        try {
            val result = viewModel.statusService.fetchStatus()
            // A response whose success flag is false and a thrown error both yield IdleStatus.
            viewModel.statusState.value = if (result.base.success) ActiveStatus else IdleStatus
        } catch (error: Throwable) {
            viewModel.statusState.value = IdleStatus
        }
    }
}
