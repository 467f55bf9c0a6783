/*
 * Lets the merchant find a place by keyword and send it back to the caller. The search button
 * starts an asynchronous AMap POI search with this activity as listener. onPoiSearched then
 * refills three things together: the pois list, the adapter rows and the map markers. Because they
 * are filled together, a list position picks the same place in pois. Each activity lifecycle
 * callback is forwarded to the MapView, which must get onCreate before getMap is called.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place: the merchant searches by name or address, the places found show on the map and
 * in a list, and a tapped one goes back to the caller as the PoiItem "item" (RESULT_OK).
 */
public class MapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private EditText etKeyword;
    private MapView mapView;
    private AMap aMap;
    /**
     * Holds the found places in the same order as the adapter's rows, so a clicked row position
     * selects the matching PoiItem; it is only filled in onPoiSearched.
     */
    private final List<PoiItem> pois = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.选择地址);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etKeyword = findViewById(R.id.et_keyword);
        mapView = findViewById(R.id.map);
        // The MapView needs onCreate with the saved state before getMap and before the other
        // lifecycle calls forwarded below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView lvPoi = findViewById(R.id.lv_poi);
        lvPoi.setAdapter(adapter);
        lvPoi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes pois directly because each row and its PoiItem are added in the
                // same loop step in onPoiSearched.
                setResult(RESULT_OK, new Intent().putExtra("item", pois.get(position)));
                finish();
            }
        });
        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etKeyword.getText().toString().trim();
                // A blank keyword (for example "   ", which trims to "") starts no search, so the
                // previous results stay on screen.
                if (!keyword.isEmpty()) {
                    PoiSearch search = new PoiSearch(MapActivity.this, new PoiSearch.Query(keyword));
                    search.setOnPoiSearchListener(MapActivity.this);
                    search.searchPOIAsyn();
                }
            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // All three are cleared before the result is checked, so a failed or empty search also
        // removes the earlier places and markers.
        pois.clear();
        adapter.clear();
        aMap.clear();
        // The || short-circuits, so getPois is only read when the search reported SUCCESS.
        if (rCode != PoiSearch.SUCCESS || result.getPois().isEmpty()) {
            ToastUtil.show(this, R.string.没有找到该地址);
            return;
        }
        for (PoiItem poi : result.getPois()) {
            pois.add(poi);
            adapter.add(poi.getTitle() + "  " + poi.getSnippet());
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.mayposition)));
        }
        // At least one place exists here because the empty case returned above; the camera moves
        // to the first place without changing the zoom.
        PoiItem first = pois.get(0);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(first.getLatLonPoint().getLatitude(), first.getLatLonPoint().getLongitude())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
