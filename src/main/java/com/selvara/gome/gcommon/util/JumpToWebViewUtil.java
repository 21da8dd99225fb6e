/*
 * Starts activities. jumpCarBin opens the screen bound to the car_bin_web resource through
 * JumpIntentBridgeUtil, adding url, isShow and title extras. The jump overloads copy a Bundle or a
 * parameter map into an intent before starting it.
 */
package com.selvara.gome.gcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selvara.gome.gcommon.R;

import java.util.Map;

public class JumpToWebViewUtil {

    public static void jumpCarBin(Context context, String webUrl) {
        // Empty URLs are logged and dropped here; the four-argument overload does no such check.
        if (TextUtils.isEmpty(webUrl)) {
            MethodUtils.e("跳转问题地址为空=");
            return;
        }
        jumpCarBin(context, webUrl, false, "");
    }

    public static void jumpCarBin(Context context, String webUrl, boolean show, @NonNull String titleTxt) {
        // jumpIntent falls back to the implicit intent, so intent is non-null here.
        Intent intent = JumpIntentBridgeUtil.jumpIntent(context, R.string.car_bin_web);
        intent.putExtra("url", webUrl);
        intent.putExtra("isShow", show);
        intent.putExtra("title", titleTxt);
        JumpToWebViewUtil.jump(context, intent, null);
    }

    public static void jump(Context context, Intent intent, Bundle bundle) {
        // A null bundle is replaced by an empty one, so putExtras always receives an object to
        // copy.
        intent.putExtras(bundle == null ? new Bundle() : bundle);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity or the cast throws ClassCastException; a requestCode of 0 or
     * less starts the activity without expecting a result.
     */
    public static void jump(Context context, Class clazz, int requestCode, Map<String, Object> paramsMap) {
        Intent intent = new Intent(context, clazz);
        IntentUtils.setIntentParams(intent, paramsMap);
        if (requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivity(intent);
        }
    }

    /**
     * Same rules as the class-based overload, applied to an intent the caller has already built.
     */
    public static void jump(Context context, Intent intent, int requestCode, Map<String, Object> paramsMap) {
        IntentUtils.setIntentParams(intent, paramsMap);
        if (requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivity(intent);



        }
    }
}
