// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK): the location
// client's settings. ShopMapActivity only declares a field of this type.
package com.amap.api.location;

public class AMapLocationClientOption {
}
