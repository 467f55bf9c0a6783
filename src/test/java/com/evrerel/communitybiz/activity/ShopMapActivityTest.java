/*
 * Checks that ShopMapActivity, given a point as text extras, puts it on an AMap. A parseable point
 * gets one marker, offset from the given coordinates, with the camera on it at zoom 18. A
 * non-numeric coordinate leaves the map with no markers. The open helper also asserts that the
 * screen did not finish itself on the input.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopMapActivityTest extends AppTestCase {

    /** Opens the map as the order details do, with the point as text in the server's coordinates. */
    private static AMap open(String lat, String lng) {
        Intent intent = new Intent().putExtra("lat", lat).putExtra("lng", lng);
        ShopMapActivity activity = Robolectric.buildActivity(ShopMapActivity.class, intent).setup().get();
        // Neither input may close the screen, so the bad-coordinate case checks that a map is
        // still shown rather than the activity giving up.
        assertFalse(activity.isFinishing());
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    @Test
    public void aMarkerStandsAtThePlaceAndTheCameraLooksAtIt() {
        AMap map = open("31.2366", "121.4803");
        assertEquals(1, map.getMarkers().size());
        LatLng marker = map.getMarkers().get(0).getPosition();
        // On the AMap the point sits a few hundred metres south-west of its server coordinates.
        assertEquals(31.2366 - 0.006, marker.latitude, 0.0005);
        assertEquals(121.4803 - 0.0065, marker.longitude, 0.0005);
        assertEquals(marker, map.getCameraTarget());
        assertEquals(18, map.getZoom(), 0);
    }

    @Test
    public void aBadCoordinateShowsTheMapWithoutAMarker() {
        // "east" cannot be parsed as a longitude, so no marker is placed.
        AMap map = open("31.2366", "east");
        assertTrue(map.getMarkers().isEmpty());
    }
}
