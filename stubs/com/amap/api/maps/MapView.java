// Stand-in for com.amap.api.maps.MapView (AMap map SDK): the map view. It has no map tiles; it
// draws a plain ground with its markers as dots around the camera's centre, and takes the
// activity's lifecycle calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng centre = map.getCameraTarget();
        // Pixels per degree grow with the zoom level, as on a tiled map.
        double scale = 256 * Math.pow(2, map.getZoom()) / 360;
        for (Marker marker : map.getMarkers()) {
            float x = (float) (getWidth() / 2 + (marker.getPosition().longitude - centre.longitude) * scale);
            float y = (float) (getHeight() / 2 - (marker.getPosition().latitude - centre.latitude) * scale);
            canvas.drawCircle(x, y, 12, paint);
        }
    }
}
