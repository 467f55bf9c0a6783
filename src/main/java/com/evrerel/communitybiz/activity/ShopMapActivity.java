/*
 * Shows one shop's position on a map, reading the coordinates from the "lat" and "lng" string
 * extras. MyApplicaton.CURRENT_MAP picks the map engine. For "gaodeMap" the Google container is
 * hidden and init adds a marker to the layout's AMap view. For "googleMap" the AMap view is hidden
 * and a SupportMapFragment calls back into onMapReady, which places its own marker. The AMap view
 * receives onCreate and every lifecycle callback in both cases, and for any other CURRENT_MAP
 * value nothing is hidden and no marker is added.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.utils.Utils;
import com.evrerel.communitybiz.widget.MyApplicaton;

public class ShopMapActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {


private ImageView mBackIv;
private TextView mTitleTv;
/**
 * The AMap view from the layout; it is created and gets lifecycle calls in both branches, even
 * while hidden for the Google map.
 */
private com.amap.api.maps.MapView mapView;
private Marker marker2;
String lat;
String lng;
String shopName;
private MarkerOptions markerOption;
private com.amap.api.maps.AMap aMap;
private AMapLocationClientOption mLocationOption;
/**
 * Coordinates returned by Utils.bd_lat and Utils.bd_lon, written and read only in addMarkersToMap.
 */
double map_lat;
double map_lng;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shopmap);
    Intent intent=getIntent();
    Bundle bundle=intent.getExtras();
     // Both extras should be numeric strings; each map parses them where it adds its marker.
     lat=bundle.getString("lat");
     lng=bundle.getString("lng");
    mapView = (MapView) findViewById(R.id.map);
    // Called before the engine branch, so the AMap view is created even when the Google fragment
    // is shown instead.
    mapView.onCreate(savedInstanceState);// 此方法必须重写

    mBackIv = findViewById(R.id.title_back);
    mTitleTv = findViewById(R.id.title_name);
    mTitleTv.setText(R.string.查看路线);
    mBackIv.setOnClickListener(this);
    if("gaodeMap".equals(MyApplicaton.CURRENT_MAP)){
        findViewById(R.id.fm_googlemap_container).setVisibility(View.GONE);
        init();
    }else if("googleMap".equals(MyApplicaton.CURRENT_MAP)){
        mapView.setVisibility(View.GONE);
        // The new fragment replaces whatever is in the container, and getMapAsync later calls
        // onMapReady once its map is ready.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fm_googlemap_container, mapFragment, "googleMap").commit();
        mapFragment.getMapAsync(this);
    }


}



    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check means the marker is added at most once per activity; aMap stays set even
        // when addMarkersToMap returns early on a bad coordinate.
        if (aMap == null) {
            aMap = mapView.getMap();
            addMarkersToMap();
        }
    }

/**
 * 方法必须重写
 */
@Override
protected void onResume() {
    super.onResume();
    mapView.onResume();
}

/**
 * 方法必须重写
 */
@Override
protected void onPause() {
    super.onPause();
    mapView.onPause();
}

/**
 * 方法必须重写
 */
@Override
protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
}

/**
 * 方法必须重写
 */
@Override
protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
}



    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {
        // The AMap marker uses these values from Utils.bd_lat and Utils.bd_lon, while onMapReady
        // places the Google marker at the raw extras. As there, a bad coordinate adds no marker.
        try {
            map_lat = Utils.bd_lat(Double.parseDouble(lat), Double.parseDouble(lng));
            map_lng = Utils.bd_lon(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LatLng CHENGDU = new LatLng(map_lat,map_lng);


        // This marker sits at the converted point and can be dragged, while the Google marker is
        // not draggable.
        aMap.addMarker(new MarkerOptions()
                .position(CHENGDU)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.mayposition))
                .draggable(true));

        // Two separate camera updates: first centre on the marker, then set zoom level 18 around
        // that centre.
        aMap.moveCamera( CameraUpdateFactory.changeLatLng(CHENGDU));
        aMap.moveCamera( CameraUpdateFactory.zoomTo(18));
    }



    @Override
    public void onClick(View v) {
        // Only the back icon is given this listener, so any click that reaches here closes the
        // screen.
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        double lat1;
        double lng1;
        try {
            lat1 = Double.parseDouble(lat);
            lng1 = Double.parseDouble(lng);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(lat1, lng1);
        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions().position(latLng)
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.mayposition));
        googleMap.addMarker(markerOptions);
        // Unlike the AMap branch, one animated update both centres the marker and sets zoom 18,
        // and zoom buttons are turned on.
        googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng,18));
        googleMap.getUiSettings().setZoomControlsEnabled(true);
    }
}
