package com.selvara.gzsz.activity;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gzsz.constants.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The bridge a page of CarBinMainActivity calls as "elvitec": each command takes the page's JSON,
 * whose back_command_name names the page's callback; the answer goes back through
 * javascript:callback('json') on the main thread.
 */
public class WebInterface {
    private final WebView wv;
    private final CarBinMainActivity activity;

    public WebInterface(WebView wv, CarBinMainActivity activity) {
        this.wv = wv;
        this.activity = activity;
    }

    /**
     * Leaves the page.
     */
    @JavascriptInterface
    public void back_Home(String json) {
        MethodUtils.e("back_Home");
        activity.finish();
    }

    /**
     * Answers the logged-in user (uid, token, real name) or "01" when logged out.
     */
    @JavascriptInterface
    public void get_login_info(String json) {
        if (!readCallback(json)) {
            return;
        }
        wv.post(() -> {
            UserProfileBean user = (UserProfileBean) PreferenceUtil.get(GlobalConfig.USER_INFO_KEY);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_uid", user == null ? "" : user.uid);
            hashMap.put("token", user == null ? "" : GlobalConfig.token);
            hashMap.put("real_name", user == null ? "" : (TextUtils.isEmpty(GlobalConfig.real_name) ? user.real_name : GlobalConfig.real_name));
            hashMap.put("return_code", GlobalConfig.isLogin ? "00" : "01");
            hashMap.put("return_msg", "成功");
            answer(MethodUtils.toJsonStr(hashMap));
        });
    }

    private boolean readCallback(String json) {
        try {
            String name = new JSONObject(json).optString(Constants.KEY_METHOD);
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            AppUtil.methodName = name;
            return true;
        } catch (JSONException e) {
            MethodUtils.e("WebInterface", "解析错误");
            return false;
        }
    }

    private void answer(String data) {
        wv.loadUrl("javascript:" + AppUtil.methodName + "('" + data + "')");
    }
}
