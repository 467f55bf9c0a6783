/*
 * Shows a shop's position, given as string lat and lng extras, on an AMap map and draws a riding
 * route to it from the device's location. Once both location permissions are held, init sets up
 * the map, the shop marker and the route search. The first location fix then starts one
 * asynchronous ride query, and onRideRouteSearched draws the answer. A floating button opens a
 * bottom sheet that hands the trip to an external map app. currentLocation, set by that first fix,
 * is shared between route planning and that sheet.
 */
package com.dorronor.waimaibiz.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.overlay.RideRouteOverlay;
import com.dorronor.waimaibiz.utils.AMapUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 显示店铺位置及到店铺的骑行路线
 */
public class ShopMapActivity extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {
    public final static String TAG = ShopMapActivity.class.getSimpleName();
    /**
     * Package names of the external map apps: the Gaode option of the sheet checks index 0 and the
     * Baidu option checks index 1.
     */
    public static String[] mapPaks = new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"};
    private RxPermissions rxPermissions;
    String shopName;
    private ImageView mBackIv;
    private TextView mTitleTv;


    private AMap aMap;
    private MapView mapView;
    private MarkerOptions markerOption;

    private Marker marker2;
    /**
     * Null until the first location fix; after that it blocks further route searches and supplies
     * the start point for Baidu navigation.
     */
    private LatLonPoint currentLocation;

    private RouteSearch mRouteSearch;

    String lat;
    String lng;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Shop coordinates parsed from the lat and lng extras; they place the marker, end the route
     * and become the navigation destination.
     */
    double map_lat;
    double map_lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopmap);
        Intent intent = getIntent();
        lat = intent.getExtras().getString("lat");
        lng = intent.getExtras().getString("lng");
        map_lat = Utils.parseDouble(lat);
        map_lng = Utils.parseDouble(lng);

        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // The title views use the R class from com.evrerel.communitybiz, not this package's
        // R.
        mBackIv = (ImageView) findViewById(com.evrerel.communitybiz.R.id.title_back);
        mTitleTv = (TextView) findViewById(com.evrerel.communitybiz.R.id.title_name);
        mTitleTv.setText(R.string.查看路线);
        mBackIv.setOnClickListener(this);

        rxPermissions = new RxPermissions(this);
        // init runs at once when both permissions are already granted. Otherwise it runs only if
        // the request emits true, which RxPermissions does when every requested permission is
        // granted. After a denial the map gets no marker, no location layer and no route.
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            init();
        } else {
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted == true) {
                            init();
                        }
                    });
        }

        findViewById(R.id.iv_go).setOnClickListener(view -> showDialog());

    }


    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check keeps the map setup from running twice, while the route search object is
        // rebuilt on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.interval(20000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            myLocationStyle.myLocationType(1);
            myLocationStyle.showMyLocation(true);
            aMap.setMyLocationEnabled(true);
            aMap.setOnMyLocationChangeListener(location -> {
                Log.e(TAG, "onMyLocationChange: " + location.toString());
                // Location updates keep arriving every 20000 ms, but only the first one is stored
                // and triggers a route search, so the drawn route starts where the device was at
                // that moment.
                if (currentLocation == null) {
                    currentLocation = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    LatLonPoint start = currentLocation;//起点
                    LatLonPoint end = new LatLonPoint(map_lat, map_lng);//终点
                    searchRoute(start, end);//调用路线规划方法
                }
            });
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏+ - 显示隐藏
            addMarkersToMap();// 往地图上添加marker
        }
        // searchRoute, called from the location callback, depends on this object and its listener,
        // which sends answers to onRideRouteSearched.
        mRouteSearch = new RouteSearch(this);//构造 RouteSearch 对象
        mRouteSearch.setRouteSearchListener(this);//设置监听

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
        // The marker is draggable, but nothing in this activity reads back a new position.
        LatLng latLng = new LatLng(map_lat, map_lng);
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_myposition))
                .draggable(true));
        // Centers on the shop first, then sets zoom level 15; once a route is drawn, zoomToSpan
        // replaces this view.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }


    /**
     * Only the back icon registers this listener, so any call closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * Builds and shows a sheet with three choices; both app choices dismiss it after acting,
     * except when Baidu is picked before the first location fix.
     */
    public void showDialog() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_navigation_dialog, null);
        TextView tvGaoDe = (TextView) sheetView.findViewById(R.id.tv_gaode);
        TextView tvBaiDu = (TextView) sheetView.findViewById(R.id.tv_baidu);
        TextView cancle = (TextView) sheetView.findViewById(R.id.tv_cancle);

        tvGaoDe.setOnClickListener((view) -> {
            // 判断是否安装高德地图
            if (AMapUtil.isInstallByRead(mapPaks[0])) {
                try {
                    // Gaode gets only the destination, so this works before any location fix;
                    // concatenation turns each double into its decimal text, e.g. 30.5 becomes
                    // "30.5".
                    AMapUtil.getGaoDeMapUri(ShopMapActivity.this, map_lat + "", map_lng + "",
                            "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Without the app installed, the user is told so and sent to its store page
                // through a market URI.
                Toast.makeText(ShopMapActivity.this, "您尚未安装高德地图", Toast.LENGTH_LONG)
                        .show();
                Uri uri = Uri
                        .parse("market://details?id=" + "com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
            mBottomSheetDialog.dismiss();
        });
        tvBaiDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是否安装百度地图
                if (AMapUtil.isInstallByRead(mapPaks[1])) {
                    // Baidu navigation needs a start point, so without a fix it only shows a toast
                    // and returns, leaving the sheet open.
                    if (currentLocation == null) {
                        Toast.makeText(ShopMapActivity.this, "尚未获取到当前位置", Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    try {
                        // gaoDeToBaidu converts both the device position and the shop from AMap
                        // coordinates, and elements 0 and 1 of each pair are passed on as text.
                        double[] begin = AMapUtil.gaoDeToBaidu(currentLocation.getLatitude(), currentLocation.getLongitude());
                        double[] latLng = AMapUtil.gaoDeToBaidu(map_lat, map_lng);
                        AMapUtil.getBaiduMapUri(ShopMapActivity.this, begin[0] + "", begin[1] + "", latLng[0] + "", latLng[1] + "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ShopMapActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG)
                            .show();
                    Uri uri = Uri
                            .parse("market://details?id=" + "com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
                mBottomSheetDialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mBottomSheetDialog.dismiss();

            }
        });

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Issues a riding query from start to end; the result comes back later through
     * onRideRouteSearched, not as a return value.
     */
    private void searchRoute(LatLonPoint start, LatLonPoint end) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);//createFromAndTo方法输入起终点坐标
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        mRouteSearch.calculateRideRouteAsyn(query);//异步路径规划骑行模式查询

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
        // 1000 is the search service's success code; any other code, a null result or a null path
        // list shows the no-result toast.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first returned path is drawn.
                    final RidePath ridePath = result.getPaths()
                            .get(0);
                    // The overlay is built from the path plus the start and target positions
                    // reported by the result.
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                            this, aMap, ridePath,
                            result.getStartPos(),
                            result.getTargetPos());
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    // Moves the camera so the whole route fits on screen.
                    rideRouteOverlay.zoomToSpan();

                    int dis = (int) ridePath.getDistance();
                    int dur = (int) ridePath.getDuration();
                    AMapUtil.getFriendlyTime(this, dur);
                    AMapUtil.getFriendlyLength(dis);

                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(this, R.string.no_result);
                }

            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else {
            ToastUtil.show(this, R.string.no_result);
        }
    }

    /**
     * Left empty because this activity only issues riding queries, so the other search callbacks
     * have nothing to handle.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
