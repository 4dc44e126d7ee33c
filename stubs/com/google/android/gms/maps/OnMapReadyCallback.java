// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps, which no reachable registry
// serves): told once the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
