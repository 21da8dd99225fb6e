/*
 * Converts between JSON text and Java objects through Gson and org.json, and reads JSON files from
 * the app's assets. One Gson, built in the static initializer with a date format and with HTML
 * escaping turned off, serves most conversions; jsonToList2 builds a default Gson instead. The
 * ByKey methods first pull one member of an outer object out as text with getJsonVaule, then hand
 * that text to the matching parser. They return null when the member is missing or empty.
 */
package com.selvara.gome.ghttp.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具类
 */
public class JsonUtils {

    private static Gson gson = null;

    static {
        // Runs once when the class loads, so every method that reads the shared gson sees the
        // configured instance.
        if (gson == null) {
            gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .disableHtmlEscaping()
                    .create();
        }
    }

    /**
     * 从json串中获取returnCode
     */
    public static String getResultCode(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String returnCode = jsonObject.optString("code");
                return returnCode;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * optString returns "" for a missing key, and the JSON text of the value when it is an object
     * or array. So {"data":{"a":1}} with key data gives {"a":1}. Empty input, or text that is not
     * an object, also gives "".
     */
    public static String getJsonVaule(String json, String key) {
        if (!GMethodUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String returnCode = jsonObject.optString(key);
                return returnCode;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * 从json解析出对象
     */
    public static <T> T jsonToBeanByKey(String strJson, String key, Class<T> cls) {
        String str = getJsonVaule(strJson, key);
        // A missing member gives null here instead of being handed to Gson.
        if (GMethodUtils.isEmpty(str)) return null;
        return jsonToBean(str, cls);
    }

    /**
     * 从json解析出List
     */
    public static <T> List<T> jsonToListByKey(String strJson, Class<T> cls, String key) {
        String str = getJsonVaule(strJson, key);
        if (GMethodUtils.isEmpty(str)) return null;
        return jsonToList2(str, cls);
    }

    /**
     * Same steps as jsonToListByKey.
     */
    public static <T> List<T> jsonToList2ByKey(String strJson, Class<T> cls, String key) {
        String str = getJsonVaule(strJson, key);
        if (GMethodUtils.isEmpty(str)) return null;
        return jsonToList2(str, cls);
    }

    /**
     * 从json解析出Map
     */
    public static <T> Map<String, T> jsonToMapsByKey(String strJson, String key) {
        String str = getJsonVaule(strJson, key);
        if (GMethodUtils.isEmpty(str)) return null;
        return jsonToMaps(str);
    }

    /**
     * 将Object类型的数据转化为json格式
     */
    public static String jsonString(Object obj) {
        Gson gson = JsonUtils.gson;
        if (gson != null) {
            return gson.toJson(obj);
        } else {
            return null;
        }
    }

    /**
     * 从json串中获取实体类
     *
     * @return 如果失败返回空
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        Gson gson = JsonUtils.gson;
        if (gson != null) {
            return gson.fromJson(json, cls);
        } else {
            return null;
        }
    }

    /**
     * 主要用于数组对象的JSON转换
     */
    public static <T> List<T> jsonToList2(String json, Class<T> cls) {
        // Each element is converted separately with a default Gson, so the shared date format does
        // not apply. Text that is not a JSON array makes getAsJsonArray throw
        // IllegalStateException.
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * 从json串中获取对象集合
     *
     * @return 如果失败返回null
     */
    public static <T> List<Map<String, T>> jsonToListMaps(String json) {
        Gson gson = JsonUtils.gson;

        if (gson != null) {
            // T is erased at runtime, so Gson does not learn the map value type from this token.
            return gson.fromJson(json, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        } else {
            return null;
        }
    }

    /**
     * 从json串中获取Map
     *
     * @return 如果失败返回空的map
     */
    public static <T> Map<String, T> jsonToMaps(String json) {

        Map<String, T> map = new HashMap<>();
        // Null or empty text gives an empty mutable map without calling Gson.
        if (TextUtils.isEmpty(json)) return map;
        Gson gson = JsonUtils.gson;

        if (gson != null) {
            return gson.fromJson(json, new TypeToken<Map<String, T>>() {
            }.getType());
        } else {
            return map;
        }
    }

    public static Map<String, String> jsonToMap(String jsonString) {
        Gson gson = JsonUtils.gson;
        try {
            if (gson != null) {
                // Any exception from parsing is caught and printed, so malformed text gives null.
                return gson.fromJson(jsonString, Map.class);
            } else {

                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从assets的json文件中读取json数据
     */
    public static String getJsonFromLocal(Context context, String fileName) {
        // 读取assets下的json文件
        StringBuilder json = new StringBuilder();
        AssetManager am = context.getAssets();
        BufferedReader br = null;
        try {
            // readLine strips each line ending and a "\n" is appended in its place, so "\r\n"
            // endings come back as "\n".
            br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String line = null;
            while ((line = br.readLine()) != null) {
                json.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the partial text is discarded, so a missing asset returns ""
            // instead of a fragment.
            json.delete(0, json.length());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // trim also drops the newline appended after the last line.
        return json.toString().trim();
    }
}
