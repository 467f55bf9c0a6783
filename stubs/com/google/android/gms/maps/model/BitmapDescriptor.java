// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK): a marker's picture.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
}
