package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class MapCameraController implements CameraIdleCallback ,
        MarkerEventListener ,
        MarkerActionListener {

    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock taskLock = new ReentrantReadWriteLock();
    public final MapController mapProvider;
    public final FlowTransform store;
    public final MarkerCache primaryCache;
    public final MarkerCache secondaryCache;

    public OverlayManager overlayManager;

    public CameraPosition lastCameraPosition;
    public ExecutorSupplier taskRunner;
    public RefreshTask currentTask;
    public DataHolder markerState;
    public RendererHandle clusterRenderer;

    /**
     * Map Controller Instance
     * @param context     上下文
     * @param mapProvider 地图
     */
    public MapCameraController(
            Context context,
            MapController mapProvider
    ) {
        this.mapProvider = mapProvider;
        store = new FlowTransform(mapProvider);
        primaryCache = new MarkerCache(store);
        secondaryCache = new MarkerCache(store);
        overlayManager = new OverlayManager(context, mapProvider, this);
        taskRunner = new ExecutorSupplier(new FlowTransform(15));
        currentTask = new RefreshTask(this);
        overlayManager.start();
    }

    @Override
    public final void onCameraChanged() {
        OverlayManager manager = overlayManager;
        if (manager instanceof CameraIdleCallback) {
            ((CameraIdleCallback) manager).onCameraChanged();
        }
        CameraPosition cameraPosition = mapProvider.getCameraPosition();
        if (
                lastCameraPosition != null &&
                        lastCameraPosition.r == cameraPosition.r
        ) {
            return;
        }
        lastCameraPosition = this.mapProvider.getCameraPosition();
        restartTask();
    }

    @Override
    public final boolean removeItem(
            MapMarker item
    ) {
        return store.remove(item);
    }

    @Override
    public final void addItem(
            MapMarker item
    ) {
        store.add(item);
    }


    /**
     * 清除任务
     */
    public final void clearTasks() {
        ReentrantReadWriteLock writeLock = stateLock;
        writeLock.writeLock().lock();
        try {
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
            currentTask = new RefreshTask(this);
            currentTask.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    mapProvider.getCameraPosition().r
            );
        } finally {
            writeLock.writeLock().unlock();
        }
    }
}
