package unnamed

import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

/**
 * The exception handler of the recent trip's load: the screen stops loading and shows why (a
 * refused session sends the user to login).
 */
class TrackedTripSource(private val repository: TargetRepository) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog.logError(exception, "Error loading the recent trip")
        val error = when {
            exception is HttpException && exception.code() == 401 -> RecentTripErrors.sessionError
            exception is IOException -> RecentTripErrors.connectionError
            else -> RecentTripErrors.unknownError
        }
        repository._stateFlow.value = repository._stateFlow.value.copy(isLoading = false, error = error)
    }
}
