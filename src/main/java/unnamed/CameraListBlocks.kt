/*
 * Two suspend blocks for the camera list. LoadCamerasBlock runs for the view model: it fetches the
 * selected target's camera device and stores it in the state, or stores the exception if the fetch
 * fails. ObserveCamerasBlock runs for the activity: it collects the cameras flow and turns each
 * state into the loading view, the adapter's rows and an error toast. The completion argument is
 * accepted by each and not kept.
 */
package unnamed

import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.ui.cameralist.CameraListActivity
import py.com.globalsat.mobiletracking.ui.cameralist.CameraListViewModel

/** Loads the selected vehicle's camera device into the camera list's state (or the load's error). */
class LoadCamerasBlock(
    private val viewModel: CameraListViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The try is an expression, so whichever branch finishes supplies the single state written
        // for this load.
        viewModel.state.value = try {
            // !! throws when no target is selected; that exception is caught too and stored as the
            // error.
            CameraListState(viewModel.repository.getCameraDevice(viewModel.targetsStorage.selectedTarget!!.idTarget), null)
        } catch (e: Exception) {
            AppLog.logger.e(e, "Error loading the cameras")
            CameraListState(null, e)
        }
    }
}

/** Shows the camera list's state: the loading view, then the device's cameras or an error message. */
class ObserveCamerasBlock(
    private val activity: CameraListActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted value is cast to CameraListState; a value of any other type throws a
        // ClassCastException.
        activity.viewModel.cameras.collect {
            val state = it as CameraListState
            // initial and loading are both (null, null), so they are told apart by identity;
            // initial leaves the screen unchanged.
            if (state === CameraListState.loading) {
                activity.showList(true)
            } else if (state !== CameraListState.initial) {
                activity.showList(false)
                if (state.error != null) {
                    Toast.makeText(activity, R.string.error_loading, Toast.LENGTH_LONG).show()
                }
                // On error the device is null, so orEmpty clears the rows; a null camera list also
                // gives no rows.
                activity.listAdapter.items = state.device?.cameras.orEmpty()
                activity.listAdapter.notifyDataSetChanged()
            }
        }
    }
}
