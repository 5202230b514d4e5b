package unnamed

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CancellationException
import retrofit2.HttpException as ApiHttpException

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
