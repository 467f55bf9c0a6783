// Stand-in for com.amap.api.maps.CameraUpdate (AMap map SDK): a move of the map's camera, to a new
// centre, a new zoom level, or both.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
