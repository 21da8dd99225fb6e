/*
 * Hosts a web page in the base activity's WebView and passes native results back into it as JSON.
 * initData reads the "url" extra, registers a WebInterface bridge under "elvitec" and loads the
 * page when a network is available. Results come in through onActivityResult or EventBus login
 * events. Each one is turned into a map with return_code and return_msg plus any data, serialized
 * to JSON, and handed to loadJsMethod. loadJsMethod calls the JavaScript function named by the
 * static AppUtil.methodName. The title bar is shown only when the "isShow" extra is true, and an
 * intent title then takes precedence over the page's own title.
 */
package com.selvara.gzsz.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.gcommon.util.ScreenUtil;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gzsz.R;
import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarBinMainActivity extends BaseWebActivity {

    /**
     * Read from the "isShow" extra in initView, and false when the extra is missing, so the title
     * bar is hidden by default.
     */
    private boolean isShowTitle = false;

    @Override
    protected void initView() {
        super.initView();
        isShowTitle = getIntent().getBooleanExtra("isShow",false);
        if (isShowTitle){
            mTitleBar.setVisibility(View.VISIBLE);
            // A null or empty title extra becomes "", so pageTitle is non-null here and setWvTitle
            // treats it as "no intent title".
            pageTitle = TextUtils.isEmpty(getIntent().getStringExtra("title")) == true ? ""
                    : getIntent().getStringExtra("title");
            if (MethodUtils.isNotEmpty(pageTitle)){
                mTitleBar.setTitle(pageTitle);
            }

        }else {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only assigned when isShow is true; otherwise it stays null, and setShowTitle with an empty
     * title then passes null to the title bar.
     */
    private String pageTitle;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData() {

        if (getIntent() != null) {
            mWebUrl = getIntent().getStringExtra("url");
            if (MethodUtils.isNotEmpty(mWebUrl)) {
                mWebUrl = mWebUrl.trim();
            }
            MethodUtils.e("mWebUrl=" + mWebUrl);
            MethodUtils.e("mWebUA=" + "//" + wv.getSettings().getUserAgentString());
        }
        // Registered before loadUrl because a WebView exposes injected objects to JavaScript only
        // from the next page load on.
        wv.addJavascriptInterface(new WebInterface(wv, this), "elvitec");
        if (MethodUtils.isNetworkConnect(this)) {//判断有没有网络
            if (!TextUtils.isEmpty(mWebUrl)) {
                wv.loadUrl(mWebUrl);
                SensorsDataAutoTrackHelper.loadUrl2(wv, mWebUrl);
            }
        } else {
            // Offline: only the error flag changes, since this class's hideOrShowWeb does nothing.
            isPageError = true;
            hideOrShowWeb(true);
        }

    }

    /**
     * Rebuilt on every login success or failure event; holds the payload most recently sent to the
     * page.
     */
    private HashMap<String, String> loginHashMap;

    @Override
    public Uri onProvideReferrer() {
        return super.onProvideReferrer();
    }

    private void loadJsMethod(String data) {
        // Backslashes are escaped before quotes, so the JSON can sit inside a single-quoted JS
        // literal without the quote escapes being doubled; a'b\c becomes a\'b\\c.
        String str =  data.replace("\\", "\\\\").replace("'", "\\'");
        // With methodName "cb" and data {"x":1}, this yields javascript:cb('{"x":1}').
        String javascript = "javascript:" + AppUtil.methodName + "('" + str + "')";
        MethodUtils.e(TAG, "onActivityResult: --------->" + javascript);
        wv.loadUrl(javascript);
        SensorsDataAutoTrackHelper.loadUrl2(wv, javascript);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because the handler ends in wv.loadUrl, and WebView calls must
     * run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(EventMessage eventMessage) {
        MethodUtils.e("eventMessage=" + eventMessage);
        if (eventMessage != null) {
            // With no callback name there is no page function to call, so the event is dropped.
            if (MethodUtils.isEmpty(AppUtil.methodName)){
                return;
            }
            // The branch logged as login success reads the cached "user_info" profile and sends
            // login_name, user_uid and token with return_code "00".
            if (eventMessage.getCode() == 1118481) {
                MethodUtils.e("接受到登录成功消息");
                UserProfileBean bean = (UserProfileBean) PreferenceUtil.get("user_info");
                loginHashMap = new HashMap<>();
                String login_name = bean.login_name;
                String uid = bean.uid;
                String token = bean.token;
                loginHashMap.put("login_name", login_name);
                loginHashMap.put("user_uid", uid);
                loginHashMap.put("token", token);
                loginHashMap.put("return_code", "00");
                loginHashMap.put("return_msg", "成功");
            }else if (eventMessage.getCode() == 8947848) {
                MethodUtils.e("接受到登录失败消息");
                loginHashMap = new HashMap<>();
                loginHashMap.put("return_code", "01");
                loginHashMap.put("return_msg", "失败");
            } else {
                // Other event codes return here, so an old loginHashMap is not sent to the page
                // again.
                return;
            }
            loadJsMethod(MethodUtils.toJsonStr(loginHashMap));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Requests 1001 to 1003 share one path that forwards the Serializable "result" extra
            // as JSON.
            case 1001:
            case 1002:
            case 1003:
                dealWithResult(resultCode, data);
                break;
            case 1004://支付回来
                // -1 equals RESULT_OK. Both outcomes notify the page, and a cancel also shows a
                // toast.
                if (-1 == resultCode) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("return_code", "00");
                    hashMap.put("return_msg", "成功");
                    loadJsMethod(MethodUtils.toJsonStr(hashMap));
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("return_code", "01");
                    hashMap.put("return_msg", "支付取消");
                    loadJsMethod(MethodUtils.toJsonStr(hashMap));
                    showToast(this, "支付取消");
                }
                break;
            case 1005:
                // Without result data the page is not answered at all. Otherwise return_code
                // follows GlobalConfig.isLogin, while return_msg is always the success text.
                if (data == null) {
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("return_code", GlobalConfig.isLogin == true ? "00" : "01");//判断登录为true 则为00成功
                hashMap.put("return_msg", "成功");
                hashMap.put("contacts", data.getStringExtra("contacts"));
                hashMap.put("phone", data.getStringExtra("phone"));
                hashMap.put("address", data.getStringExtra("address"));
                // A missing is_default extra is sent as the string "-1".
                hashMap.put("is_default", data.getIntExtra("is_default", -1) + "");
                loadJsMethod(MethodUtils.toJsonStr(hashMap));
                break;
        }
    }

    /**
     * 逻辑处理
     *
     * @param resultCode
     * @param data
     */
    private void dealWithResult(int resultCode, Intent data) {
        // Results other than OK are only logged, so the page receives no callback.
        if (RESULT_OK == resultCode) {
            if (null != data) {
                loadJsMethod(MethodUtils.toJsonStr(data.getSerializableExtra("result")));
            }
        } else {
            MethodUtils.e("resultCode", "resultCode=" + resultCode);
        }
    }

    @Override
    public void hideOrShowWeb(boolean isError) {
    }

    @Override
    public void onBackPressed() {
        // Walks back through WebView history before leaving the activity.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 默认沉浸式
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 112);
        // Sets a solid white status bar after the translucent call, with dark status-bar text so
        // the icons stay visible on white.
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.white));
        ScreenUtil.statusBarDarkFont(this, true);
    }

    /**
     * Forces the title bar visible. An empty title falls back to the intent's pageTitle.
     */
    public void setShowTitle(String title){
        mTitleBar.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(title)){
            mTitleBar.setTitle(pageTitle);
        }else{
            mTitleBar.setTitle(title);
        }
    }

    @Override
    protected void setWvTitle(String title) {

        // A title passed in the intent wins over any title the page reports.
        if (MethodUtils.isNotEmpty(pageTitle)){
            //intent中已传入标题时,不取web中的标题
            return;
        }

        // Page titles are applied only while the bar is visible. A missing title, or one starting
        // with "http", is replaced by the fixed default title.
        if (mTitleBar.getVisibility() == View.VISIBLE){//显示title时才置顶，覆盖title
            //下面是针对web中传过来的title的处理，没传title或者传的为网址
            if (MethodUtils.isNotEmpty(title)){
                if (title.startsWith("http")){
                    mTitleBar.setTitle("折上折");
                }else{
                    mTitleBar.setTitle(title);
                }
            }else{
                mTitleBar.setTitle("折上折");
            }
        }
    }
}
