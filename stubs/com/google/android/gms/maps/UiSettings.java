// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK): the map's controls.
package com.google.android.gms.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
