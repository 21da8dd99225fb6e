/*
 * Stand-in of the Sensors analytics SDK's auto-track helper (an outside analytics service): the instrumented
 * listeners call it; it records a click or screen event through SensorsDataAPI and sends nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        track("$AppClick", view == null ? null : view.getClass().getName());
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        track("$AppClick", "dialog:" + which);
    }

    public static void trackListView(android.widget.AdapterView<?> parent, View view, int position) {
        track("$AppClick", "list:" + position);
    }

    public static void trackTabLayoutSelected(Object object, Object tab) {
        track("$AppClick", "tab");
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
    }

    public static void trackFragmentResume(Object fragment) {
        track("$AppViewScreen", fragment.getClass().getName());
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            track("$AppViewScreen", fragment.getClass().getName());
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) {
            track("$AppViewScreen", fragment.getClass().getName());
        }
    }

    /** Called after a WebView loads a URL; the SDK would hook its H5 tracking in here: nothing to do. */
    public static void loadUrl2(View webView, String url) {
    }

    private static void track(String event, String element) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element", element);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /** Called after a WebView loads data; the SDK would hook its H5 tracking in here: nothing to do. */
    public static void loadData2(View webView, String data, String mimeType, String encoding) {
    }
}
