package com.selvara.gome.ghttp.network2.util;

import android.content.Context;

import com.selvara.gome.ghttp.signutil.MacHash256Util;
import com.selvara.gome.ghttp.signutil.SortParamsUtil;
import com.selvara.gome.ghttp.util.GMethodUtils;

import java.util.Map;

public class SignUtil {

    /**
     * The signature of params as GParamsUtil makes it: type 1 is MD5 of the sorted fields, any
     * other type HMAC-SHA256 with the sign key.
     */
    public static String getSignatureFromMap(Map<String, Object> params, Context context, int type) {
        String data = SortParamsUtil.sortMap(params);
        return type == 1 ? MacHash256Util.MD5(data) : MacHash256Util.hmacSHA256(data, MacHash256Util.SIGN_KEY);
    }

    /**
     * URL-encoded in UTF-8; null or empty gives "".
     */
    public static String getEncode(String content) {
        return GMethodUtils.getEncode(content);
    }
}
