package com.selvara.gome.ghttp.signutil;

import android.util.Base64;

import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.Md5Utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs and checks data the way GParamsUtil signs requests: over SortParamsUtil.sortMap of the
 * fields, by MD5 (sign_type "MD5") or by HMAC-SHA256 with the sign key (sign_type "RSA2").
 */
public class MacHash256Util {

    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public static String MD5(String data) {
        return Md5Utils.MD5Encode(data, "UTF-8", false);
    }

    /**
     * Base64 of the HMAC-SHA256 of data under key.
     */
    public static String hmacSHA256(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            GMethodUtils.e(e.toString());
            return "";
        }
    }

    /**
     * Checks the "sign" field of a JSON object against its other top-level fields (nested values
     * as their text): MD5 when md5 is set (the server's replies), else HMAC-SHA256. A body that is
     * not JSON or has no sign fails.
     */
    public static boolean verifySign(String body, boolean md5) {
        try {
            Map<String, String> fields = toMap(new JSONObject(body));
            String sign = fields.remove("sign");
            if (sign == null || sign.length() == 0) {
                return false;
            }
            String data = SortParamsUtil.sortMap(fields);
            return sign.equalsIgnoreCase(md5 ? MD5(data) : hmacSHA256(data, SIGN_KEY));
        } catch (Exception e) {
            GMethodUtils.e(e.toString());
            return false;
        }
    }

    /**
     * The JSON object data with a "sign" field added (HMAC-SHA256 over its other fields), so that
     * verifySign(result, false) passes. Data that is not JSON is returned as it is.
     */
    public static String signStr(String data) {
        try {
            JSONObject json = new JSONObject(data);
            json.remove("sign");
            json.put("sign", hmacSHA256(SortParamsUtil.sortMap(toMap(json)), SIGN_KEY));
            return json.toString();
        } catch (Exception e) {
            GMethodUtils.e(e.toString());
            return data;
        }
    }

    private static Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }
}
