package unnamed

import androidx.lifecycle.ViewModel

/**
 * The refresh interval the vehicle list's timer waits, shared by the screens of the activity: the
 * server's value for the user (in seconds, kept in milliseconds), else the "refresh_interval"
 * setting.
 */
class RefreshViewModel(
    private val repository: VehiclesRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    @JvmField
    val refreshState = MutableState(userPreferences.defaultRefreshInterval())

    suspend fun refresh() {
        refreshState.value = try {
            val response = repository.refreshInterval()
            if (response.isSuccessful) response.body()!!.refreshInterval * 1000
            else userPreferences.defaultRefreshInterval()
        } catch (error: Exception) {
            AppLog.logError(error, "Error loading refresh interval...")
            userPreferences.defaultRefreshInterval()
        }
    }
}
