/*
 * Builds the two parts of a gateway call: the full address, and the form map that carries the
 * method name and the serialized business parameters.
 */
package com.elvitec.business.cashiersdk.gapi;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

import java.util.HashMap;
import java.util.Map;

public  class GcommonParamsUtil {
    //请求地址
    public static String getRequestUrl(String path) {
        // An address starting with "http" passes through unchanged; anything else is appended to
        // the current BASE_URL.
        if(path.startsWith("http")){
            return path;
        }
        return GCommonApi.BASE_URL + path;
    }

    //网络请求参数
    public static Map<String, String> getRequestMapWithUrl(String method, BaseRequestBizParams bizParams) {

        Map<String, String> requestMap = new HashMap<>();

        // method must not be null; slashes become dots, so "b/c" is sent as "b.c".
        method = method.replace("/", ".");
        requestMap.put("method", method);

        // With null bizParams the map holds only the "method" entry.
        if (bizParams !=null ) {
            requestMap.put("biz_params", bizParams.toBizParams());
        }
        return requestMap;
    }
}
