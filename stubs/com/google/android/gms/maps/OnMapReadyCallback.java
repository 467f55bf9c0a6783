// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK): hears that a map
// is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
