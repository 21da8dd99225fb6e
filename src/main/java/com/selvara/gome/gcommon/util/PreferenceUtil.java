package com.selvara.gome.gcommon.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvara.gome.gcommon.common.CommonConstants;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.CheckUpdateResponse;

import java.util.List;

/**
 * The app's stored settings. getInstance(context) opens the preferences; the static methods
 * then read and write them. Beans and lists are stored as JSON with their class (and a list's
 * item class), so get returns them as they were put.
 */
public class PreferenceUtil {
    private static final String CLASS_SUFFIX = "#class";
    private static final String ITEM_SUFFIX = "#item";

    private static PreferenceUtil instance;
    private static SharedPreferences sp;
    private static final Gson gson = new Gson();

    public static PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        sp = context.getApplicationContext().getSharedPreferences(CommonConstants.APPLICATION_SETTINGS, Context.MODE_PRIVATE);
        return instance;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit().remove(key).remove(key + CLASS_SUFFIX).remove(key + ITEM_SUFFIX);
        if (value != null) {
            editor.putString(key, gson.toJson(value)).putString(key + CLASS_SUFFIX, value.getClass().getName());
            if (value instanceof List && !((List) value).isEmpty() && ((List) value).get(0) != null) {
                editor.putString(key + ITEM_SUFFIX, ((List) value).get(0).getClass().getName());
            }
        }
        editor.apply();
    }

    public static Object get(String key) {
        if (sp == null || sp.getString(key + CLASS_SUFFIX, null) == null) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(sp.getString(key + CLASS_SUFFIX, null));
            String item = sp.getString(key + ITEM_SUFFIX, null);
            if (item != null) {
                return gson.fromJson(sp.getString(key, null), TypeToken.getParameterized(cls, Class.forName(item)).getType());
            }
            return gson.fromJson(sp.getString(key, null), cls);
        } catch (Exception e) {
            MethodUtils.e("PreferenceUtil", key + ": " + e);
            return null;
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * The link stored under code in the H5 links of the last version check, or "" when there is
     * none.
     */
    public static String getH5Links(String code) {
        Object links = get(GlobalConfig.H5_LINKS_KEY);
        if (links instanceof List) {
            for (Object item : (List) links) {
                CheckUpdateResponse.H5ListItem link = (CheckUpdateResponse.H5ListItem) item;
                if (code.equals(link.code)) {
                    return link.url_link == null ? "" : link.url_link;
                }
            }
        }
        return "";
    }

    /**
     * On logout: the stored user goes.
     */
    public static void clearData() {
        put(GlobalConfig.USER_INFO_KEY, null);
    }

    /**
     * The search history goes.
     */
    public static void clearHisData() {
        put(GlobalConfig.TAG_HISTORY_LIST, null);
    }
}
