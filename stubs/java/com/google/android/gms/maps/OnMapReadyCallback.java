// Stand-in for Google Maps' OnMapReadyCallback: receives the map object from SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
