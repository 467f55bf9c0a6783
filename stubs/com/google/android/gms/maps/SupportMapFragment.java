// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK): a fragment that
// holds a map; with no renderer, its map is ready at once.
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {
    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(new GoogleMap());
    }
}
