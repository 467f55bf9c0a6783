// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK): a camera move.
package com.google.android.gms.maps;

public class CameraUpdate {
}
