// Stand-in for Google Maps' SupportMapFragment: an empty view (no tiles) whose map object (GoogleMap) is
// handed to every getMapAsync callback once the view exists, followed by the map's loaded callback.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private boolean ready;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map = new GoogleMap(view);
        ready = false;
        // Runs once the view is attached: the map is ready, then loaded.
        view.post(() -> {
            ready = true;
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
            pending.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
            map.onLoaded();
        });
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (ready && getView() != null) {
            getView().post(() -> callback.onMapReady(map));
        } else {
            pending.add(callback);
        }
    }
}
