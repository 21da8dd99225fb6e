package com.selvara.gome.gcommon.gapi;

import android.content.Context;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.ghttp.network2.api.GApiRequest;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gome.ghttp.network2.constants.Cons_http;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's requests to its gateway, signed by GApiRequest.requestCommonSignNew.
 */
public class GcommonRequest {

    /**
     * path's first segment is the address on GCommonApi.BASE_URL, the rest (with '/' as '.') the
     * form field method; bizParams goes as biz_params. "gzszCoreCtrl/gzszCrlApi/version/config"
     * posts to BASE_URL + "gzszCoreCtrl" with method "gzszCrlApi.version.config".
     */
    public static void requestCommon(Context context, String path, BaseRequestBizParams bizParams, GBaseCallBack callback) {
        int slash = path.indexOf('/');
        String address = slash < 0 ? path : path.substring(0, slash);
        String method = slash < 0 ? path : path.substring(slash + 1);
        String url = GCommonApi.BASE_URL + address;

        Map<String, String> params = new HashMap<>();
        params.put(Cons_http.PARAMS_METHOD, method.replace("/", "."));
        if (bizParams != null) {
            params.put(Cons_http.PARAMS_BIZ_PARAMS, bizParams.toBizParams());
        }
        GApiRequest.requestCommonSignNew(context, url, params, callback);
    }
}
