/*
 * Handles taps on the map screen's speed-dial items by their id, and logs the result of a
 * push-token task. Each action works on the MapActivity it was built with: the selected vehicle's
 * position, the view model's coroutine scope, the positions panel, or a new command list screen.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import kotlinx.coroutines.Dispatchers;
import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListActivity;
import py.com.globalsat.mobiletracking.ui.map.MapActivity;
import py.com.globalsat.mobiletracking.ui.map.MapViewModel;

/**
 * The map's speed-dial actions: the vehicle's details (the position sheet opened), the geofences
 * (waypoints loaded), the trip's positions list shown or hidden, and sending a command to the
 * vehicle. Each closes the dial. It also hears the end of the push-token request, which it logs.
 */
public final class MapActionListener implements SpeedDialView.OnActionSelectedListener, OnCompleteListener<String> {
    public final MapActivity activity;

    public MapActionListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionSelected(SpeedDialActionItem actionItem) {
        int id = actionItem.getId();
        if (id == R.id.fab_info) {
            Target target = activity.getSelectedTarget();
            // Does nothing when no vehicle is selected or the vehicle has no position yet, so the
            // sheet never opens empty.
            if (target != null && target.getPosition() != null) {
                activity.updateInfoSheet(target.getPosition());
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } else if (id == R.id.fab_geofence) {
            MapViewModel viewModel = activity.getViewModel();
            // Runs MapViewModelJob kind 8 on the IO dispatcher in the view model's scope, so the
            // job is cancelled when the view model is cleared.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new MapViewModelJob(viewModel, null, 8), 2);
        } else if (id == R.id.action_trip) {
            activity.togglePositionsContainer();
        } else if (id == R.id.menu_send_command) {
            activity.startActivity(new Intent(activity, CommandsListActivity.class));
        }
        // Every branch returns false, and so does an id matched by none of them, which changes
        // nothing else.
        return false;
    }

    @Override
    public void onComplete(Task<String> task) {
        // The token is read from the task only on success; on failure the task's exception is
        // logged instead.
        if (task.isSuccessful()) {
            AppLog.tree.debug("FCM token: %s", task.getResult());
        } else {
            AppLog.tree.logError(task.getException(), "Error getting the FCM token");
        }
    }
}
