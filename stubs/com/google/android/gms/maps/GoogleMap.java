// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK): a map with no renderer;
// it takes markers and camera moves and shows nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();

    public void addMarker(MarkerOptions options) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
