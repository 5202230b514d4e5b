/*
 * Closes the driver form once its view model reports success. observeDriverFormState collects the
 * view model's state only while the activity is at least STARTED, and collection starts again each
 * time the activity returns there. DriverFormCollectorJob runs that observation as a ScreenBlock.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity

private suspend fun DriverFormActivity.collectDriverFormState() {
    viewModel.state
        .collect { state ->
            when (state) {
                // Only Success finishes the activity; every other state is ignored.
                UiState.Success -> {
                    finish()
                }
                else -> {
                }
            }
        }
}

suspend fun DriverFormActivity.observeDriverFormState() {
    // Suspends until the lifecycle is destroyed, cancelling collection on stop and relaunching it
    // on start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDriverFormState()
    }
}

/** The block the driver form launches (kind 1): observeDriverFormState. */
class DriverFormCollectorJob(
    private val activity: DriverFormActivity,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) = activity.observeDriverFormState()
}
