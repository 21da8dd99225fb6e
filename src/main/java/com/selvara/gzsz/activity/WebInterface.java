package com.selvara.gzsz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.elvitec.business.cashiersdk.activity.ZCashierActivity;
import com.google.gson.Gson;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gzsz.R;
import com.selvara.gzsz.constants.Constants;
import com.selvara.gzsz.entity.requestbean.ShareRequestBean;
import com.selvara.gzsz.util.JumpToUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The bridge a page of CarBinMainActivity calls as "elvitec": each command takes the page's JSON,
 * whose back_command_name names the page's callback; the answer goes back through
 * javascript:callback('json') on the main thread, at once or when the screen a command opened
 * returns (CarBinMainActivity.onActivityResult, its login events).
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
     * Answers the logged-in user (uid, token, real name) or "01" when logged out; only a page of
     * the site this screen opened is answered.
     */
    @JavascriptInterface
    public void get_login_info(String json) {
        if (!readCallback(json)) {
            return;
        }
        wv.post(() -> {
            if (!onOpenedSite()) {
                return;
            }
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

    /**
     * Opens the login; the page is answered by the login events (1118481 logged in, 8947848
     * given up). Logged in already, it is answered at once as on 1118481, if it is a page of the
     * site this screen opened.
     */
    @JavascriptInterface
    public void go_login(String json) {
        if (!readCallback(json)) {
            return;
        }
        wv.post(() -> {
            if (!onOpenedSite()) {
                return;
            }
            if (GlobalConfig.isLogin) {
                activity.updateUserEvent(new EventMessage<>(1118481, "登陆成功"));
                return;
            }
            Intent intent = JumpIntentBridgeUtil.jumpIntent(activity, R.string.login_host);
            intent.putExtra("business_type_key", "smsLogin");
            activity.startActivity(intent);
        });
    }

    /**
     * The cashier for the page's order (data_json, scene, wx_appId); its result comes back as
     * REQUEST_CODE_C2B_PAY.
     */
    @JavascriptInterface
    public void c2b_pay(String json) {
        JSONObject value = readJson(json);
        if (value == null) {
            return;
        }
        wv.post(() -> {
            Intent intent = new Intent(activity, ZCashierActivity.class);
            intent.putExtra("data_json", value.optString("data_json"));
            intent.putExtra("scene", value.optString("scene"));
            intent.putExtra("wx_appId", value.optString("wx_appId"));
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_C2B_PAY);
        });
    }

    /**
     * The user's address list to pick one from (mine's address screen in its "h5" mode); the
     * pick comes back as REQUEST_CODE_ADDRESS.
     */
    @JavascriptInterface
    public void get_address(String json) {
        if (!readCallback(json)) {
            return;
        }
        wv.post(() -> {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.selvara.gome.gmine.ui.activity.MineAddressActivity");
            intent.putExtra("h5", true);
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_ADDRESS);
        });
    }

    /**
     * Opens a shopping app by platform_code (jd, taobao, happy, vph, pdd, meituan) with its
     * deep_link, or its mobile_url page; the page's share content goes along.
     */
    @JavascriptInterface
    public void jump_to_app(String json) {
        JSONObject value = readJson(json);
        if (value == null) {
            return;
        }
        wv.post(() -> JumpToUtils.jumpToApp(value, activity, wv, activity.mShareRequestBean));
    }

    /**
     * A push's target (forward_type / forward_url): this page, a home tab, an app, an H5 page.
     */
    @JavascriptInterface
    public void push_native(String json) {
        JSONObject value = readJson(json);
        if (value == null) {
            return;
        }
        wv.post(() -> JumpToUtils.jumpToAppOrWeb(value, activity, wv));
    }

    /**
     * What the page shares (a ShareRequestBean): shows the floating share button.
     */
    @JavascriptInterface
    public void set_share(String json) {
        ShareRequestBean bean;
        try {
            bean = new Gson().fromJson(json, ShareRequestBean.class);
        } catch (RuntimeException e) {
            MethodUtils.e("WebInterface", "解析错误");
            return;
        }
        if (bean == null) {
            return;
        }
        wv.post(() -> {
            activity.initShare();
            activity.setShowFloatShare(true);
            activity.setmShareRequestBean(bean);
        });
    }

    /** Whether the page shown is of the site of the page this screen opened (its "url"). */
    private boolean onOpenedSite() {
        return GMethodUtils.isSameOrigin(wv.getUrl(), activity.getIntent().getStringExtra("url"));
    }

    private boolean readCallback(String json) {
        return readJson(json) != null;
    }

    /** The page's JSON with its callback name taken into AppUtil.methodName; null if it has none. */
    private JSONObject readJson(String json) {
        try {
            JSONObject value = new JSONObject(json);
            String name = value.optString(Constants.KEY_METHOD);
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            AppUtil.methodName = name;
            return value;
        } catch (JSONException | NullPointerException e) {
            MethodUtils.e("WebInterface", "解析错误");
            return null;
        }
    }

    private void answer(String data) {
        String literal = data.replace("\\", "\\\\").replace("'", "\\'");
        wv.loadUrl("javascript:" + AppUtil.methodName + "('" + literal + "')");
    }
}
