/*
 * Stand-in of the Sensors analytics SDK (an outside analytics service). It records what the app tracks in memory
 * (events with their super properties and user id) and sends nothing anywhere.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    private final SAConfigOptions options;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();
    private String loginId;

    private SensorsDataAPI(SAConfigOptions options) {
        this.options = options;
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        instance = new SensorsDataAPI(options);
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI(new SAConfigOptions(null));
        }
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return sharedInstance();
    }

    /**
     * Empty in this stub, as are trackFragmentAppViewScreen and enableHeatMap; the SDK turns on
     * logging, fragment page-view tracking and heat maps here.
     */
    public void enableLog(boolean enable) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void enableHeatMap() {
    }

    public void registerSuperProperties(JSONObject properties) {
        merge(properties, superProperties);
    }

    public void unregisterSuperProperty(String key) {
        superProperties.remove(key);
    }

    public void clearSuperProperties() {
        Iterator<String> keys = superProperties.keys();
        while (keys.hasNext()) {
            keys.next();
            keys.remove();
        }
    }

    public void profileSet(JSONObject properties) {
        merge(properties, profile);
    }

    /**
     * This stub puts the properties in the view's plain tag, replacing any tag the app set, while
     * the SDK keeps them under its own tag key and leaves getTag() alone.
     */
    public void setViewProperties(View view, JSONObject properties) {
        view.setTag(properties);
    }

    public void login(String id) {
        loginId = id;
    }

    public void logout() {
        loginId = null;
    }

    /** Records an event with the super properties and the user id as they are now. */
    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", loginId);
            JSONObject all = new JSONObject();
            merge(superProperties, all);
            merge(properties, all);
            event.put("properties", all);
        } catch (JSONException e) {
            return;
        }
        events.add(event);
    }

    /**
     * Empty here, as are the other showUp methods; the SDK adds its JavaScript bridge to the
     * WebView so page events reach the app's tracking.
     */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
    }

    public void showUpWebView(WebView webView, boolean isSupportJellyBean, JSONObject properties) {
    }

    public void showUpX5WebView(Object x5WebView, boolean enableVerify) {
    }

    private static void merge(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
