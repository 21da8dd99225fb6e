package com.selvara.gome.gcommon.sensors;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 神策事件上报：AnalysisManager 的各个 trackActionEvent 都从这里发出事件
 */
public class SensorsDataUtil {

    public static void track(String key, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(key, properties);
    }

    /** The source (an Activity, Fragment or View) is named in the event's properties as $screen_name. */
    public static void track(String key, JSONObject properties, Object source) {
        JSONObject all = properties == null ? new JSONObject() : properties;
        try {
            all.put("$screen_name", source.getClass().getName());
        } catch (org.json.JSONException ignored) {
        }
        track(key, all);
    }
}
