// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK): a new marker's
// place and picture.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
