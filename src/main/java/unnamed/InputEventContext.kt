package unnamed

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the system's attribution MeasurementManager, which registers ad sources.
 */
class InputEventContext(val manager: MeasurementManager)

/** Registers the source and suspends until the system has answered. */
suspend fun MeasurementManager.registerSource(uri: Uri, event: InputEvent) {
    suspendCancellableCoroutine<Unit> { continuation ->
        registerSource(uri, event, Runnable::run, object : OutcomeReceiver<Any, Exception> {
            override fun onResult(result: Any) = continuation.resume(Unit)
            override fun onError(error: Exception) = continuation.resumeWithException(error)
        })
    }
}
