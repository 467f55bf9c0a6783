// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK): the place search
// service. There is no service here; it looks the keyword up in a few places of its own (by name
// or address) and answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    /** A search by keyword. */
    public static class Query {
        final String keyword;

        public Query(String keyword) {
            this.keyword = keyword;
        }
    }

    public interface OnPoiSearchListener {
        /** rCode is SUCCESS when the search ran; the result may hold no places. */
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static final int SUCCESS = 0;

    private static final PoiItem[] PLACES = {
            new PoiItem("人民广场", "人民大道100号", new LatLonPoint(31.2304, 121.4737)),
            new PoiItem("中心医院", "健康路8号", new LatLonPoint(31.2250, 121.4800)),
            new PoiItem("市图书馆", "文化路15号", new LatLonPoint(31.2401, 121.4602)),
            new PoiItem("火车站", "站前路1号", new LatLonPoint(31.2497, 121.4558)),
    };

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : PLACES) {
            if (!query.keyword.isEmpty()
                    && (place.getTitle().contains(query.keyword) || place.getSnippet().contains(query.keyword))) {
                found.add(place);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(found), SUCCESS);
                }
            }
        });
    }
}
