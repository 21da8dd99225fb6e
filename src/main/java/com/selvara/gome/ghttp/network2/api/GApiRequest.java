/*
 * Sends POST requests through HttpsRequest.post, and each method prepares the parameters
 * differently before sending. requestCommonSignNew merges the shared request fields and a sign
 * into the caller's map and adds the header from getHeaderMap. requestVerifySign sends the
 * caller's map unchanged with the same header. The deprecated private path encrypts everything
 * into one data field and sends no header.
 */
package com.selvara.gome.ghttp.network2.api;

import android.content.Context;

import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gome.ghttp.network2.core.HttpsRequest;
import com.selvara.gome.ghttp.network2.core.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class GApiRequest {

    /**
     * 常用接口 提交参数带签名
     *
     * @param context
     * @param url
     * @param params
     * @param callBack
     */
    public static void requestCommonSignNew(Context context, String url, Map<String, String> params, GBaseCallBack callBack) {
        RequestParams requestParams = new RequestParams();
        // getRequestSignCommonParams writes into params and returns that same map, so params must
        // be mutable and this putAll copies the map onto itself. Common keys such as timestamp
        // replace any caller values with the same names.
        params.putAll(GParamsUtil.getRequestSignCommonParams(context, params));
        requestParams.addParmasWithMap(params);
        requestParams.addHeaderWithMap(getHeaderMap());
        HttpsRequest.post(context, url, requestParams, callBack);
    }

    /**
     * Builds a fresh map on every call, so callers may change the returned headers without
     * affecting other requests.
     */
    public static Map<String, String> getHeaderMap() {
        Map<String, String> map = new HashMap<>();
        map.put("version_code", "5");
        return map;
    }


    /**
     * 接口不需要签名
     *
     * @param context
     * @param url
     * @param encryptParams
     * @param params
     * @param callBack
     */
    @Deprecated
    private static void requestApiWithNoSign(Context context, String url, Map<String, Object> encryptParams, Map<String, Object> params, GBaseCallBack callBack) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParmasWithMap(GParamsUtil.getApiRequestMap(context, encryptParams, params));
        HttpsRequest.post(context, url, requestParams, callBack);
    }

    /**
     * 验证码传递，使用自己的签名串
     *
     * @param context
     * @param url
     * @param params
     * @param callBack
     */
    public static void requestVerifySign(Context context, String url, Map<String, String> params, GBaseCallBack callBack) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParmasWithMap(params);
        requestParams.addHeaderWithMap(getHeaderMap());
        HttpsRequest.post(context, url, requestParams, callBack);
    }
}
