/*
 * Wraps the SensorsDataAPI analytics SDK behind one lazily created singleton. initSensors starts
 * the SDK with a report address chosen by the debug flag. Later calls set super or profile
 * properties, bind or clear the user id, and hook WebViews into the SDK's shared instance. Event
 * methods first turn a Map into a JSONObject through transformMap2Json, then pass it to the SDK or
 * to SensorsDataUtil.
 */
package com.selvara.gome.gcommon.sensors;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据采集类
 */

public class AnalysisManager {

    /**
     * Double-checked locking: the first null test skips the lock on later calls, and the second
     * stops two racing threads from each creating an instance.
     */
    public static AnalysisManager getInstance() {
        if (instance == null) {
            synchronized (AnalysisManager.class) {
                if (instance == null) {
                    instance = new AnalysisManager();
                }
            }
        }
        return instance;
    }

    private AnalysisManager() {
    }

    /**
     * volatile makes a fully constructed instance visible to threads that pass the unlocked null
     * check.
     */
    private static volatile AnalysisManager instance;

    /**
     * Call once at startup. Most other methods go through SensorsDataAPI.sharedInstance(), which
     * depends on the start call below.
     */
    public void initSensors(Context app, boolean isDebug, boolean autoTrack, boolean heatMap, boolean fragmentTrack) {

        String SA_SERVER_URL;
        // The debug flag chooses both the report project and, further down, whether SDK logging is
        // on.
        if (isDebug) {
            SA_SERVER_URL = "http://report-uat.example/sa?project=YOUR_SENSORS_PROJECT_TEST";
        } else {
            SA_SERVER_URL = "https://report.example/sa?project=YOUR_SENSORS_PROJECT";
        }

        SAConfigOptions saOptions = new SAConfigOptions(SA_SERVER_URL);
        // Crash tracking, the JavaScript bridge and visualized auto-tracking are enabled only
        // together with autoTrack.
        if (autoTrack) {
            saOptions.setAutoTrackEventType(15)
                    .enableTrackAppCrash()
                    .enableJavaScriptBridge(true)
                    .enableVisualizedAutoTrack(true)
                    .enableVisualizedAutoTrackConfirmDialog(true);
        }

        SensorsDataAPI.startWithConfigOptions(app, saOptions);
        SensorsDataAPI.sharedInstance().enableLog(isDebug);

        // Fragment tracking and the heat map run after startWithConfigOptions, because they act on
        // the instance it creates.
        if (fragmentTrack) {
            SensorsDataAPI.sharedInstance(app).trackFragmentAppViewScreen();
        }

        if (heatMap) {
            SensorsDataAPI.sharedInstance(app).enableHeatMap();
        }
    }

    /**
     * 公共属性：设置用户属性值
     */
    public void addSupperProperties(Map<String, Object> properties) {
        // Registered super properties are attached to events recorded after this call, until they
        // are unregistered or cleared.
        SensorsDataAPI.sharedInstance().registerSuperProperties(transformMap2Json(properties));
    }

    /**
     * 公共属性：设置用户属性值
     */
    public void addUserProperties(Map<String, Object> properties) {
        // profileSet writes to the user's profile rather than to any single event.
        SensorsDataAPI.sharedInstance().profileSet(transformMap2Json(properties));
    }


    /**
     * 公共属性：删除指定公共属性
     */
    public void deleteSuperProperties(String key) {
        SensorsDataAPI.sharedInstance().unregisterSuperProperty(key);
    }


    /**
     * 公共属性：删除所有公共属性
     */
    public void clearSuperProperties() {
        SensorsDataAPI.sharedInstance().clearSuperProperties();
    }

    public void trackActionEvent(Activity context, String key, Map<String, Object> properties) {
        SensorsDataUtil.track(key, transformMap2Json(properties), context);
    }

    public void trackActionEvent(Fragment context, String key, Map<String, Object> properties) {
        SensorsDataUtil.track(key, transformMap2Json(properties), context);
    }

    public void trackActionEvent(View context, String key, Map<String, Object> properties) {
        SensorsDataUtil.track(key, transformMap2Json(properties), context);
    }

    /**
     * Records no event; it only attaches the properties to the given View through the SDK.
     */
    public void trackActionEvent(View context, Map<String, Object> properties) {
        SensorsDataAPI.sharedInstance().setViewProperties(context, transformMap2Json(properties));
    }

    public void trackActionEvent(String key, Map<String, Object> properties) {
        SensorsDataUtil.track(key, transformMap2Json(properties));
    }

    /**
     * A null map throws NullPointerException at entrySet. An empty map returns an empty object.
     * Because the loop sits inside the try, a JSONException from put ends the copy, and the object
     * keeps only the entries added before the failure.
     */
    private JSONObject transformMap2Json(Map<String, Object> properties) {
        JSONObject baseObject = new JSONObject();
        Set<Map.Entry<String, Object>> entrySet = properties.entrySet();
        if (entrySet.size() == 0) {
            return baseObject;
        }
        Iterator<Map.Entry<String, Object>> entries = entrySet.iterator();
        try {
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                baseObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseObject;
    }


    /**
     * 登录后绑定用户ID
     */
    public void addUserId(String UserId) {
        // Binds later events to this id until logout is called.
        SensorsDataAPI.sharedInstance().login(UserId);
    }

    /**
     * 退出登录
     */
    public void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }


    public void initWebView(WebView webView) {
        // Links the WebView to the SDK with both flags true and no extra properties.
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }

    public void initX5WebView(Object webView) {
        SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
    }


    /**
     * Same link as the two-argument version, but with the flag false and the converted properties
     * attached.
     */
    public void initWebView(WebView webView, Map<String, Object> properties) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, false, transformMap2Json(properties));
    }


}
