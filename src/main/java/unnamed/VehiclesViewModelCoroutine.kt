package unnamed

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CancellationException
import retrofit2.HttpException as ApiHttpException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesViewModel

internal suspend fun VehiclesViewModel.loadRefreshInterval() {
  _refreshFlow.value = try {
    val response = refreshSource.read()
    if (response.raw.isSuccessful) {
      // Scaled by 1000, so 30 becomes 30000. A null body throws here and falls back to the
      // default.
      val refreshInterval = response.body!!.refreshInterval * 1000
      refreshInterval
    } else refreshSettings.defaultRefreshInterval()
  } catch (t: Throwable) {
    AppLog.d(t, "VehiclesViewModel - Error loading refresh interval...")
    val refreshInterval = refreshSettings.defaultRefreshInterval()
    refreshInterval
  }
}

internal suspend fun VehiclesViewModel.loadVehicles() {
  _stateFlow.value = VehiclesState.Loading
  try {
    val language = Locale.getDefault().language
    val vehiclesResponse = vehicleSource.load(language)
    vehiclesHolder.targets = vehiclesResponse
    _stateFlow.value = VehiclesLoaded(vehiclesResponse)
  } catch (t: Throwable) {
    AppLog.d(t, "VehiclesViewModel - Error loadVehicles()")
    // Cancellation is logged but leaves the state at Loading instead of mapping it to an error
    // state.
    if (t is CancellationException) return
    _stateFlow.value = when (t) {
      is SocketTimeoutException -> VehiclesState.Timeout
      is UnknownHostException, is ConnectException -> VehiclesState.NoConnection
      is ApiHttpException -> when (t.code()) {
        // Only 500, 401 and 429 get their own state. Other codes, such as 503, become
        // GenericError.
        500 -> VehiclesState.ServerError
        401 -> VehiclesState.Unauthorized
        429 -> VehiclesState.TooManyRequests
        else -> VehiclesState.GenericError
      }
      else -> VehiclesState.GenericError
    }
  }
}

internal suspend fun VehiclesViewModel.performLogout() {
  try {
    val response = logoutSource.read()
    // A non-success response and a thrown error both end in LogoutFailed.
    _logoutFlow.value = if (response.raw.isSuccessful) LogoutSuccess else LogoutFailed
  } catch (t: Throwable) {
    _logoutFlow.value = LogoutFailed
    AppLog.d(t, "VehiclesViewModel - Error logout")
  }
}

/**
 * The vehicle list view model's jobs: kind 0 loads the refresh interval, 1 the vehicles, any other
 * kind logs out.
 */
class VehiclesViewModelCoroutine(
  private val viewModel: VehiclesViewModel,
  continuation: Continuation<Unit>?,
  private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

  override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
    suspend {
      when (kind) {
        0 -> viewModel.loadRefreshInterval()
        1 -> viewModel.loadVehicles()
        else -> viewModel.performLogout()
      }
    }.startCoroutineUninterceptedOrReturn(completion)
}

/** A repository call as the view model reads its answer: the HTTP response (raw) and the body. */
class RepositoryCall<T>(private val call: suspend () -> retrofit2.Response<T>) {
  class Answer<T>(val raw: okhttp3.Response, val body: T?)

  suspend fun read(): Answer<T> = call().let { Answer(it.raw(), it.body()) }
}

/*
 * The view model's members under the names these jobs use: the state of the list, the settings
 * (default refresh interval), the vehicles' repository and the app's vehicle storage, which the map
 * screen reads the vehicles from.
 */
private val VehiclesViewModel._stateFlow get() = vehiclesState
private val VehiclesViewModel.refreshSettings get() = userPreferences
private val VehiclesViewModel.vehicleSource get() = repository
private val VehiclesViewModel.vehiclesHolder get() = targetsStorage
private val VehiclesViewModel.refreshSource get() = RepositoryCall { repository.refreshInterval() }
private val VehiclesViewModel.logoutSource get() = RepositoryCall { repository.logout() }
private val ApiHttpException.errorCode get() = code()

