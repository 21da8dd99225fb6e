package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Scanner;

/**
 * Stand-in of the AMap search SDK, whose POI search needs AMap's servers. Searches the places file
 * {@code /amap/places.json} on the class path: a place matches when its title, address or type
 * holds the keyword (an empty keyword matches all) and its type the query's type; with a bound, places within its radius of its
 * centre, nearest first; without one, places of the query's city. Pages count from 0. The result
 * (code 1000, or 1900 when the file can't be read) comes on the main looper.
 */
public class PoiSearch {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_UNKNOWN_ERROR = 1900;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code = CODE_SUCCESS;
                try {
                    result = new PoiResult(q, search(q, b));
                } catch (Exception e) {
                    code = CODE_UNKNOWN_ERROR;
                }
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }

    private static ArrayList<PoiItem> search(Query q, SearchBound b) throws Exception {
        JSONArray places;
        try (InputStream in = PoiSearch.class.getResourceAsStream("/amap/places.json")) {
            places = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            if (!isEmpty(q.keyword) && !(p.optString("title").contains(q.keyword)
                    || p.optString("address").contains(q.keyword) || p.optString("type").contains(q.keyword))) {
                continue;
            }
            if (!isEmpty(q.ctgr) && !p.optString("type").contains(q.ctgr)) {
                continue;
            }
            float[] d = new float[1];
            if (b != null) {
                Location.distanceBetween(b.center.getLatitude(), b.center.getLongitude(), p.getDouble("lat"), p.getDouble("lon"), d);
                if (d[0] > b.radius) {
                    continue;
                }
            } else if (!isEmpty(q.city) && !(p.optString("city").startsWith(q.city) || q.city.startsWith(p.optString("city")))) {
                continue;
            }
            p.put("distance", d[0]);
            found.add(p);
        }
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                return Double.compare(o1.optDouble("distance"), o2.optDouble("distance"));
            }
        });
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = q.pageNum * q.pageSize; i < found.size() && page.size() < q.pageSize; i++) {
            JSONObject p = found.get(i);
            page.add(new PoiItem(p.optString("title"), p.optString("city"), new LatLonPoint(p.getDouble("lat"), p.getDouble("lon"))));
        }
        return page;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search: keyword, type and city, and which page of what size. */
    public static class Query {
        private final String keyword;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** Where to search: within radius metres of a centre. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
