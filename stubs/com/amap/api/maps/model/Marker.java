// Stand-in for com.amap.api.maps.model.Marker (AMap map SDK): a marker that AMap.addMarker put on
// the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public boolean isDraggable() {
        return options.draggable;
    }
}
