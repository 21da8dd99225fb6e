/*
 * Prepares request parameters for signing and encryption. getRequestSignCommonParams adds a fixed
 * set of shared fields to the caller's map. The private getApiRequestMap then sorts the map into
 * one string and writes a digest of it under sign, returning the same mutated map. The deprecated
 * public getApiRequestMap instead signs through SignUtil, serialises to JSON and SM4-encrypts the
 * result into a single data entry. getPosParams supplies the pos field by reading coordinates
 * reflectively.
 */
package com.selvara.gome.ghttp.network2.api;

import android.content.Context;
import android.text.TextUtils;

import com.selvara.gome.ghttp.network2.util.APKVersionCodeUtils;
import com.selvara.gome.ghttp.network2.util.SignUtil;
import com.selvara.gome.ghttp.signutil.MacHash256Util;
import com.selvara.gome.ghttp.signutil.SortParamsUtil;
import com.selvara.gome.ghttp.sm43.SM4Utils;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class GParamsUtil {

    /**
     * Builds a new map on each call, so timestamp and req_no are taken from GMethodUtils afresh
     * for every request. sign_type is set to MD5 here, which later selects the digest branch.
     */
    private static Map<String, String> getRequestCommonParams(Context context) {
        Map<String, String> commonParams = new HashMap<String, String>();
        commonParams.put("platform", "android");
        commonParams.put("charset", "UTF-8");
        commonParams.put("format", "JSON");
        commonParams.put("version", "1.0");
        commonParams.put("timestamp", GMethodUtils.getTimestamp());
        commonParams.put("req_no", GMethodUtils.getReqNo());
        //md5
        commonParams.put("sign_type", "MD5");
        //经纬度
        commonParams.put("pos", getPosParams());
        commonParams.put("sdk_version", "1.0.8");
        commonParams.put("terminal_type", "2");
        //终端号
        commonParams.put("terminal_sn", "2");
        commonParams.put("version_code", APKVersionCodeUtils.getVersionCode(context)+"");
        commonParams.put("app_version", APKVersionCodeUtils.getVerName(context));
        return commonParams;
    }

    @Deprecated
    public static Map<String, String> getApiRequestMap(Context context, Map<String, Object> unEncryptParams, Map<String, Object> encryptParams) {
        String signature = SignUtil.getSignatureFromMap(unEncryptParams, context, 1);
        unEncryptParams.put("signature", signature);
        if (encryptParams != null && !encryptParams.isEmpty()) {
            unEncryptParams.putAll(encryptParams);
        }
        String jsonData = JsonUtils.jsonString(unEncryptParams);
        GMethodUtils.e(jsonData);
        String encryptResult = SM4Utils.encryptData_CBC(jsonData);
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("data", encryptResult);
        return resultMap;
    }

    /**
     * 请求参数签名，参数中的key要进行排序。
     *
     * @param context
     * @param params
     * @return
     */
    public static Map<String, String> getRequestSignCommonParams(Context context, Map<String, String> params) {
        // Common fields are put after the caller's, so they win on shared keys. In particular,
        // sign_type always ends up as MD5 on this path.
        params.putAll(getRequestCommonParams(context));
        return getApiRequestMap(context, params);
    }

    /**
     * 对参数进行签名
     *
     * @param context
     * @param paramsMap
     * @return
     */
    private static Map<String, String> getApiRequestMap(Context context, Map<String, String> paramsMap) {
        // The sorted string is built before sign is added, so the sign never covers itself. An
        // absent or empty sign_type falls back to RSA2, which uses HMAC-SHA256 with a fixed key.
        String stringData = SortParamsUtil.sortMap(paramsMap);
        String sign_type = paramsMap.get("sign_type");
        if (TextUtils.isEmpty(sign_type)) {
            sign_type = "RSA2";
        }

        if ("RSA2".equals(sign_type)) {
            String signatureBase64 = MacHash256Util.hmacSHA256(stringData, "YOUR_SIGN_KEY");

            paramsMap.put("sign", signatureBase64);
        } else {
            String signatureBase64 = MacHash256Util.MD5(stringData);
            paramsMap.put("sign", signatureBase64);
        }

        return paramsMap;
    }

    /**
     * 地理信息相关参数
     *
     * @return
     */
    public static String getPosParams() {
        // Returns latitude and longitude joined by a comma: for example, la 31.2 and lo 121.5 give
        // "31.2,121.5". Any failure to load the class, create it or read a field returns an empty
        // string instead.
        String la = "";
        String lo = "";
        try {
            Class<?> config = Class.forName("com.selvara.gome.gcommon.config.GlobalConfig");
            Object instance = config.newInstance();
            Field laeild = config.getField("la");
            Field lofeild = config.getField("lo");
            // The cast unboxes a Double. A field holding another type throws, and the catch below
            // turns that into an empty result.
            double lad = (double) laeild.get(instance);
            la = String.valueOf(lad);
            double lod = (double) lofeild.get(instance);
            lo = String.valueOf(lod);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return la + "," + lo;
    }
}
