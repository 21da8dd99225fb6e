/*
 * Converts between JSON text and Java objects, maps and lists, mostly through one shared Gson
 * instance built in the static block, with org.json used for single-key lookups. The ByKey methods
 * first pull one field out as a string with getJsonVaule. They return null when that string is
 * empty and otherwise hand it to jsonToBean, jsonToList2 or jsonToMaps. getJsonFromLocal reads a
 * text asset so its result can be fed to these parsers. Parse failures are swallowed in
 * getJsonVaule and jsonToMap but propagate from the others.
 */
package com.selvara.gome.gcommon.util;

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

public class JsonUtils {

    /**
     * Used by every converter except jsonToList2, which builds its own default Gson.
     */
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .disableHtmlEscaping() //html标签默认转义
                    .create();
        }
    }

    /**
     * 根据Key获取Json字段
     *
     * @param json
     * @param key
     * @return
     */
    public static String getJsonVaule(String json, String key) {
        // Returns "" for null or empty input, for text that is not a JSON object, and, through
        // optString, for a missing key. A nested value comes back as its JSON text: with
        // {"user":{"id":1}} and key "user" the result is {"id":1}, which the ByKey methods then
        // parse again.
        String jsonStr = "";
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonobject;
            try {
                jsonobject = new JSONObject(json);
                jsonStr = jsonobject.optString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonStr;
    }

    /**
     * 根据Key获取Json字段，并转换实体
     *
     * @param json
     * @param key
     * @return
     */
    public static <T> T jsonToBeanByKey(String json, String key, Class<T> clazz) {
        String jsonStr = getJsonVaule(json, key);
        // An empty string, whether from a missing key or bad input, maps to null rather than to an
        // empty bean.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        return jsonToBean(jsonStr, clazz);
    }

    /**
     * 根据Key获取Json字段，并转换list集合
     *
     * @param json
     * @param key
     * @return
     */
    public static <T> List<T> jsonToListByKey(String json, Class<T> clazz, String key) {
        // The value under key must be a JSON array, or jsonToList2 throws when it reads the root
        // as an array.
        String jsonStr = getJsonVaule(json, key);
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        return jsonToList2(jsonStr, clazz);
    }

    /**
     * 根据Key获取Json字段，并转换list2集合，
     *
     * @param json
     * @param key
     * @return
     */
    public static <T> List<T> jsonToList2ByKey(String json, Class<T> clazz, String key) {
        String jsonStr = getJsonVaule(json, key);
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        List<T> list = jsonToList2(jsonStr, clazz);
        return list;
    }

    /**
     * 根据Key获取Json字段，并转换map集合
     *
     * @param json
     * @param key
     * @return
     */
    public static <T> Map<String, T> jsonToMapsByKey(String json, String key) {
        String jsonStr = getJsonVaule(json, key);
        // Unlike jsonToMaps, which returns an empty map for empty input, this returns null when
        // the key yields nothing.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        return jsonToMaps(jsonStr);
    }

    /**
     * json字符串
     *
     * @param object
     * @return
     */
    public static String jsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            // Gson serializes a null object as the text null.
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 转成实体
     *
     * @param gsonString
     * @return
     */
    public static <T> T jsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // Gson returns null for null or empty input and throws JsonSyntaxException on
            // malformed text.
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }


    public static <T> List<T> jsonToList2(String json, Class<T> clazz) {

        // A plain Gson, so the shared date format does not apply to list elements. Each array
        // element is converted with the concrete class, which keeps the element type instead of
        // Gson's generic-list fallback to maps; a non-array root throws IllegalStateException.
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, clazz));
        }
        return list;

    }

    /**
     * 转成list中有map的
     *
     * @param gsonString
     * @return
     */
    public static <T> List<Map<String, T>> jsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    /**
     * //转成map的
     *
     * @param gsonString
     * @return
     */
    public static <T> Map<String, T> jsonToMaps(String gsonString) {
        Map<String, T> map = new HashMap<>();
        // Null or empty input gives an empty HashMap rather than null, so callers can iterate the
        // result directly.
        if (TextUtils.isEmpty(gsonString)) {
            return map;
        }
        if (gson != null) {
            // The anonymous TypeToken subclass carries the map type to Gson at runtime.
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    /**
     * //转成map的
     *
     * @param gsonString
     * @return
     */
    public static Map<String, String> jsonToMap(String gsonString) {
        Map<String, String> map = null;
        try {
            if (gson != null) {

                // The raw Map.class lets Gson choose the map and value types; any exception is
                // printed and null is returned.
                map = gson.fromJson(gsonString, Map.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 从本地assets获取json
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String getJsonFromLocal(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
                // Newlines are re-added because readLine strips them, and the final trim removes
                // the last one. Example: asset lines "{" and "}" build "{\n}\n", returned as
                // "{\n}".
                stringBuilder.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Clears whatever was read before the failure, so a missing or unreadable asset
            // returns "" rather than partial text.
            stringBuilder.delete(0, stringBuilder.length());
        } finally {
            // bf stays null if opening the asset failed, so close is attempted only on a reader
            // that exists.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString().trim();
    }
}
