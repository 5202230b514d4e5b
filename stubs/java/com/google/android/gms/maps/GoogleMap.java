// Stand-in for Google Maps' GoogleMap (Maps draws only through Google Play services, which is not here).
// It keeps its markers, polylines, camera position, map type, UI settings and listeners, and calls the
// listeners when the map is loaded, when a camera move ends and when a click is performed on it
// (performMarkerClick and the like stand for the user's touch). No tiles are drawn.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = Collections.synchronizedList(new ArrayList<>());
    private final List<Polyline> polylines = Collections.synchronizedList(new ArrayList<>());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    private int mapType = 1;
    private boolean loaded;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    /** view is the map fragment's view; its size decides what the camera shows. */
    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The move takes effect at once; the camera-idle listener hears of it once the move is over. */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        handler.post(this::onCameraIdle);
    }

    /** No frames are drawn, so an animated move is the same as a plain one. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** A callback set after the map has loaded is called right away (on the next main-loop turn). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded && callback != null) {
            handler.post(() -> {
                if (mapLoadedCallback == callback) {
                    callback.onMapLoaded();
                }
            });
        }
    }

    /** Called by the map fragment once its view is laid out. */
    void onLoaded() {
        loaded = true;
        OnMapLoadedCallback callback = mapLoadedCallback;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    private void onCameraIdle() {
        OnCameraIdleListener listener = cameraIdleListener;
        if (listener != null) {
            listener.onCameraIdle();
        }
    }

    /**
     * A tap on a marker: the click listener may consume it; otherwise the marker's info window
     * opens.
     */
    public boolean performMarkerClick(Marker marker) {
        OnMarkerClickListener listener = markerClickListener;
        if (listener != null && listener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        return false;
    }

    public void performInfoWindowClick(Marker marker) {
        OnInfoWindowClickListener listener = infoWindowClickListener;
        if (listener != null && marker.isInfoWindowShown()) {
            listener.onInfoWindowClick(marker);
        }
    }

    public void performMapClick(LatLng point) {
        OnMapClickListener listener = mapClickListener;
        if (listener != null) {
            listener.onMapClick(point);
        }
    }

    public void performMapLongClick(LatLng point) {
        OnMapLongClickListener listener = mapLongClickListener;
        if (listener != null) {
            listener.onMapLongClick(point);
        }
    }
}
