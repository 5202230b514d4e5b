/*
 * Connects a GoogleMap to a MarkerManager and a MarkerRenderer, and reruns a background
 * RefreshTask when the zoom changes. Marker and info-window clicks are forwarded to the
 * MarkerManager, which owns two collections, one for items and one for clusters. onCameraIdle
 * compares the new zoom with the last recorded camera position. On a change, restartTask cancels
 * the running RefreshTask and starts a fresh one on the AsyncTask thread pool with the current
 * zoom, while clearTasks cancels the task and resets the ExecutorSupplier.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.collections.MarkerManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class MapCameraController implements GoogleMap.OnCameraIdleListener ,
        GoogleMap.OnMarkerClickListener ,
        GoogleMap.OnInfoWindowClickListener {

    /** Told of a click on a cluster's marker; true when it has handled the click. */
    public interface OnClusterClickListener {
        boolean onClusterClick(Cluster cluster);
    }

    /** Told of a click on a single item's marker; true when it has handled the click. */
    public interface OnClusterItemClickListener {
        boolean onClusterItemClick(Object item);
    }

    /**
     * stateLock guards clearTasks and taskLock guards restartTask; each method takes only the
     * write lock of its own lock.
     */
    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock taskLock = new ReentrantReadWriteLock();
    public final GoogleMap mapProvider;
    public final MarkerManager store;
    public final MarkerManager.Collection markers;
    public final MarkerManager.Collection clusterMarkers;

    public MarkerRenderer renderer;

    /**
     * This stays null until the first idle event, so the first idle event always starts a refresh.
     */
    public CameraPosition lastCameraPosition;
    public ExecutorSupplier taskRunner;
    public RefreshTask currentTask;
    public DataHolder markerState;
    public MarkerRenderer clusterRenderer;
    public OnClusterClickListener clusterClickListener;
    public ClusterItemClickHandler clusterItemClickListener;

    /**
     * Map Controller Instance
     * @param context     上下文
     * @param mapProvider 地图
     */
    public MapCameraController(
            Context context,
            GoogleMap mapProvider
    ) {
        this.mapProvider = mapProvider;
        store = new MarkerManager(mapProvider);
        markers = store.newCollection();
        clusterMarkers = store.newCollection();
        renderer = new MarkerRenderer(context, mapProvider, this);
        taskRunner = new ExecutorSupplier(new FlowTransform(15));
        currentTask = new RefreshTask(this);
        // This runs last, after the collections, renderer, runner and initial task are all
        // assigned.
        renderer.onAdd();
    }

    @Override
    public final void onCameraIdle() {
        MarkerRenderer manager = renderer;
        // The renderer gets idle events only if it implements the listener. This runs before the
        // zoom check, so the renderer sees every idle event.
        if (manager instanceof GoogleMap.OnCameraIdleListener) {
            ((GoogleMap.OnCameraIdleListener) manager).onCameraIdle();
        }
        CameraPosition cameraPosition = mapProvider.getCameraPosition();
        if (
                lastCameraPosition != null &&
                        lastCameraPosition.zoom == cameraPosition.zoom
        ) {
            // Pans and tilts that keep the same zoom do not restart the refresh. Example: a zoom
            // change from 12 to 12 returns here, while 12 to 13 continues.
            return;
        }
        lastCameraPosition = this.mapProvider.getCameraPosition();
        restartTask();
    }

    @Override
    public final boolean onMarkerClick(
            Marker item
    ) {
        return store.onMarkerClick(item);
    }

    @Override
    public final void onInfoWindowClick(
            Marker item
    ) {
        store.onInfoWindowClick(item);
    }


    /**
     * 清除任务
     */
    public final void clearTasks() {
        ReentrantReadWriteLock writeLock = stateLock;
        writeLock.writeLock().lock();
        try {
            // cancel(true) allows the running task's thread to be interrupted.
            currentTask.cancel(true);
            taskRunner.reset();
        } finally {
            writeLock.writeLock().unlock();
        }
    }

    public final void restartTask() {
        ReentrantReadWriteLock writeLock = taskLock;
        writeLock.writeLock().lock();
        try {
            currentTask.cancel(true);
            // A new RefreshTask is created because an AsyncTask can be executed only once.
            currentTask = new RefreshTask(this);
            currentTask.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    mapProvider.getCameraPosition().zoom
            );
        } finally {
            writeLock.writeLock().unlock();
        }
    }
}
