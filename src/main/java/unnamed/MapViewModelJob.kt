package unnamed

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.map.MapViewModel
import retrofit2.HttpException

/**
 * The map view model's jobs, one per kind: 0 the unviewed alerts count, 1 saving the selected
 * vehicle, 2 the user's messages, 3 the refresh interval, 4 the selected vehicle's fresh position,
 * 5 today's trip (and the vehicle's event icons), 6 the user (its failure goes to the launch's
 * exception handler), 7 and 8 the waypoints. Each writes the state that MapActivityStateHandler
 * shows.
 */
class MapViewModelJob(
    private val viewModel: MapViewModel,
    continuation: Continuation<Unit>?,
    private val kind: Int
) : ScreenBlock() {

    override suspend fun run(scope: CoroutineScope) {
        val language = Locale.getDefault().language
        when (kind) {
            0 -> try {
                viewModel.alertsCount.value = viewModel.alertsRepository.loadAlerts(language).count { !it.viewed }
            } catch (error: Exception) {
                AppLog.logError(error, "Error loading alerts count")
                viewModel.alertsCount.value = 0
            }
            1 -> viewModel.targetSelector.saveSelection(viewModel.selection.target?.idTarget)
            2 -> try {
                // Messages meant to be shown once are left out after their first view.
                val messages = viewModel.messagesRepository.fetchUserMessages()
                viewModel.messagesState.value = MessagesLoaded(messages.filter { !(it.showOnce == 1 && it.views >= 1) })
            } catch (error: Exception) {
                AppLog.logError(error, "Error fetching user messages")
            }
            3 -> viewModel.refreshInterval.value = try {
                val response = viewModel.vehiclesRepository.refreshInterval()
                // The server gives seconds: 30 becomes 30000.
                if (response.isSuccessful) response.body()!!.refreshInterval * 1000
                else viewModel.userPreferences.defaultRefreshInterval()
            } catch (error: Exception) {
                AppLog.logError(error, "Error loading refresh interval...")
                viewModel.userPreferences.defaultRefreshInterval()
            }
            4 -> loadTarget(language)
            5 -> loadTrip(language)
            6 -> viewModel.stateFlow.value = UserDataLoaded(viewModel.userStorage.fetchUser())
            else -> viewModel.waypointsState.loadWaypoints(viewModel.trackingStorage)
        }
    }

    /**
     * The selected vehicle is fetched again and replaces its entry in the stored list (or becomes
     * the list); a cancelled refresh leaves the state at TargetsLoading.
     */
    private suspend fun loadTarget(language: String) {
        val storage = viewModel.targetsStorage
        viewModel.targetsState.value = TargetsLoading
        try {
            val target = viewModel.targetService.fetchTarget(storage.selectedTarget!!.idTarget, language)
            val index = storage.targets.indexOf(target)
            if (index >= 0) {
                storage.targets = storage.targets.toMutableList().also { it[index] = target }
            } else {
                storage.targets = listOf(target)
            }
            viewModel.targetsState.value = TargetsLoaded(listOf(target))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            AppLog.logError(error, "Error loading targets")
            viewModel.targetsState.value = when (error) {
                is SocketTimeoutException -> TargetsWarning
                is UnknownHostException, is ConnectException -> LiveDataError
                is HttpException -> when (error.code()) {
                    401 -> TargetsSessionExpired
                    429 -> TargetsWarning
                    else -> TargetsError
                }
                else -> TargetsUnknownError
            }
        }
    }

    private suspend fun loadTrip(language: String) {
        viewModel.tripState.value = TripLoading
        try {
            val target = viewModel.selection.target!!
            loadEvents(target.idTarget)
            viewModel.tripState.value = TripLoaded(viewModel.tripService.fetchTrips(target.idTarget, language))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            AppLog.logError(error, "Error loading trips")
            viewModel.tripState.value =
                if (error is HttpException && error.code() == 401) TripSessionExpired else TripError
        }
    }

    /** The vehicle's event types with their icons, for the trip's list and markers; kept on failure. */
    private suspend fun loadEvents(idTarget: Long) {
        try {
            viewModel.eventStore.state = EventList(viewModel.targetService.history(idTarget))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            AppLog.logError(error, "Error loading the event icons")
        }
    }
}
