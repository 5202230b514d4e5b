package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.Executor;

import kotlinx.coroutines.JobKt;
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesListFragment;
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesViewModel;

/**
 * One name for two tasks. Built for the vehicle list it is the list's one-shot refresh timer task:
 * on the UI thread it loads the vehicles again under the view model's job. Built for a
 * MapCameraController it is the waypoint clustering task (android-maps-utils' ClusterTask): on the
 * given executor it works out the clusters for a zoom level, then the controller's renderer draws
 * them on the main thread unless the task was cancelled meanwhile.
 */
public final class RefreshTask extends TimerTask {
    public final VehiclesListFragment fragment;
    public final MapCameraController controller;
    private volatile boolean cancelled;

    public RefreshTask(VehiclesListFragment fragment) {
        this.fragment = fragment;
        this.controller = null;
    }

    public RefreshTask(MapCameraController controller) {
        this.fragment = null;
        this.controller = controller;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            VehiclesViewModel viewModel = fragment.getVehiclesViewModel();
            if (viewModel.job.isCancelled()) {
                viewModel.job = JobKt.Job(null);
            }
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.job,
                    new VehiclesViewModelCoroutine(viewModel, null, 1), 2);
        });
    }

    /** Stops a clustering run: its clusters are not drawn. */
    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return cancel();
    }

    public void executeOnExecutor(Executor executor, Float... zoom) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Set clusters;
            controller.stateLock.readLock().lock();
            try {
                clusters = controller.taskRunner.findWaypointsNear(zoom[0]);
            } finally {
                controller.stateLock.readLock().unlock();
            }
            main.post(() -> {
                if (!cancelled) {
                    controller.renderer.onClustersChanged(clusters);
                }
            });
        });
    }
}
