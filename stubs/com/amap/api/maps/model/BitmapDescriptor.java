// Stand-in for com.amap.api.maps.model.BitmapDescriptor (AMap map SDK): a marker's picture, kept
// as the drawable resource it came from.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
