// Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap map SDK): makes marker pictures.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
