/*
 * Web host variant that can also open a commerce link through AlibcTrade inside the same WebView,
 * and that exposes its own bridge, Gdiscount, under "elvitec". initData caches the stored user
 * profile, loads the "url" extra when online and enables the floating share when a share bean is
 * passed. When tabaoUrl is present, it calls AlibcTrade.openByUrl with native opening and an H5
 * fallback. A page call to get_login_info is posted to the UI thread and parsed by
 * dealWithJsMethod, which stores back_command_name in AppUtil.methodName. jumpToIntent then
 * answers it through loadJsMethod. onResume closes the activity when the WebView ends up with no
 * URL.
 */
package com.selvara.gzsz.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gzsz.entity.requestbean.ShareRequestBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CarBinMainActivityv2 extends BaseWebActivity {

    /**
     * Read once in initData, so get_login_info reports the profile as it was when the activity was
     * created.
     */
    UserProfileBean userProfileBean;

    private boolean isShowTitle = false;
    private String tabaoUrl;
    /**
     * Stays false until the first onResume finishes. This lets onResume skip its empty-URL check
     * on that first resume when tabaoUrl is set.
     */
    private boolean hasResumed = false;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData() {
        MethodUtils.e("initDatainitData");
        userProfileBean = (UserProfileBean) PreferenceUtil.get("user_info");
        if (getIntent() != null) {
            mWebUrl = getIntent().getStringExtra("url");
            MethodUtils.e("mWebUrl=" + mWebUrl);
        }
        // Added before loadUrl so the page sees the bridge on its first load.
        wv.addJavascriptInterface(new Gdiscount(), "elvitec");
        if (MethodUtils.isNetworkConnect(this)) {//判断有没有网络
            if (!TextUtils.isEmpty(mWebUrl)) {
                wv.loadUrl(mWebUrl);
                SensorsDataAutoTrackHelper.loadUrl2(wv, mWebUrl);
            }
        } else {
            // Offline only sets the flag; hideOrShowWeb is not called from here.
            isPageError = true;
        }

        // The title bar's back button closes the activity directly, without going through WebView
        // history.
        mTitleBar.setLeftLayoutClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        ShareRequestBean shareRequestBean = (ShareRequestBean) getIntent().getSerializableExtra("shareRequestBean");
        // Share is set up only when MethodUtils finds the serialized share bean non-empty.
        if (MethodUtils.isNotEmpty(shareRequestBean)){
            initShare();
            this.setShowFloatShare(true);

            setmShareRequestBean(shareRequestBean);
        }

        tabaoUrl = getIntent().getStringExtra("taobao");


        if(!TextUtils.isEmpty(tabaoUrl)){
            mTitleBar.setVisibility(View.VISIBLE);
            AlibcShowParams alibcShowParams = new AlibcShowParams();
            // Asks for native opening with a return URL scheme, and falls back to the H5 page in
            // the WebView when the native app cannot be opened.
            alibcShowParams.setOpenType(OpenType.Native);
            alibcShowParams.setClientType("taobao");
            alibcShowParams.setBackUrl("alisdk://");
            alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
            HashMap<String, String> trackParam = new HashMap<>();
            // A fresh WebViewClient is passed, plus a WebChromeClient that forwards each received
            // page title to setWvTitle so the title bar still updates.
            AlibcTrade.openByUrl(this, "", tabaoUrl, wv, new WebViewClient(), new WebChromeClient(){
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    setWvTitle(title);
                }
            }, alibcShowParams, alibcTaokeParams, trackParam, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    MethodUtils.e("Kepler", "taobao onTradeSuccess");
                }

                @Override
                public void onFailure(int code, String msg) {
                    MethodUtils.e("Kepler", "code://" + code + "://" + "msg" + msg);
                    // Only failure code -3 triggers the fallback, which loads tabaoUrl directly
                    // and forces a reload. This is posted to the main looper because the WebView
                    // must be driven from the UI thread.
                    if (code == -3) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                wv.loadUrl(tabaoUrl);
                                SensorsDataAutoTrackHelper.loadUrl2(wv, tabaoUrl);
                                wv.loadUrl("javascript:window.location.reload( true )");
                                SensorsDataAutoTrackHelper.loadUrl2(wv, "javascript:window.location.reload( true )");
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Unlike the first activity, this applies whether or not the bar is visible, and it replaces
     * any title containing "http" anywhere, not only at the start.
     */
    @Override
    protected void setWvTitle(String title) {
        //下面是针对web中传过来的title的处理，没传title或者传的为网址
        if (MethodUtils.isNotEmpty(title)){
            if (title.contains("http")){
                mTitleBar.setTitle("折上折");
            }else{
                mTitleBar.setTitle(title);
            }
        }else{
            mTitleBar.setTitle("折上折");
        }

    }

    @Override
    public Uri onProvideReferrer() {
        return super.onProvideReferrer();
    }

    /**
     * @desc web端通过js调用h5目的
     */
    private void dealWithJsMethod(String jsonMethodName, int requestCode) {
         MethodUtils.e(TAG, "---" + jsonMethodName);
        // The substring check lets JSON parsing run only on input that can hold the key. Null,
        // empty or key-less input shows a toast instead.
        if (!TextUtils.isEmpty(jsonMethodName) && jsonMethodName.contains("back_command_name")) {
            try {
                JSONObject jsonObject = new JSONObject(jsonMethodName);
                if (jsonObject.has("back_command_name")) {
                    // Overwrites the shared static callback name, which onActivityResult replies
                    // also use. An empty name stops processing before any reply is sent.
                    AppUtil.methodName = jsonObject.optString("back_command_name");
                    if (TextUtils.isEmpty(AppUtil.methodName)){
                        return;
                    }
                    jumpToIntent(jsonObject, requestCode);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                MethodUtils.e(TAG, "解析错误");
            }
        } else {
            showToast(this, "方法名为null");
        }
    }

    /**
     * Only request code 1005, login info, produces a reply; any other code does nothing.
     */
    private void jumpToIntent( JSONObject jsonObject, int requestCode) {
        switch (requestCode) {
            case 1005://获取登录信息
                HashMap<String, String> hashMap = new HashMap();
                // Without a cached profile, empty strings are sent, but return_code still follows
                // GlobalConfig.isLogin.
                if (MethodUtils.isEmpty(userProfileBean)){
                    hashMap.put("user_uid", "");
                    hashMap.put("token", "");
                    hashMap.put("real_name", "");
                }else {
                    String login_name = userProfileBean.login_name;
                    String uid = userProfileBean.uid;
                    // real_name prefers the GlobalConfig value over the bean's. The token is
                    // always taken from GlobalConfig, not from the bean.
                    String real_name = TextUtils.isEmpty(GlobalConfig.real_name) == true ? userProfileBean.real_name : GlobalConfig.real_name;
                    String token = GlobalConfig.token;

                    hashMap.put("user_uid", uid);
                    hashMap.put("token", token);
                    hashMap.put("real_name", real_name);
                }
                hashMap.put("return_code", GlobalConfig.isLogin == true ? "00" : "01");//判断登录为true 则为00成功
                hashMap.put("return_msg", "成功");
                loadJsMethod(MethodUtils.toJsonStr(hashMap));
                break;
            default:
                break;
        }
    }

    private void loadJsMethod(String data) {
        // Escapes backslashes and then single quotes, so the JSON fits inside the single-quoted
        // argument of the callback.
        String str =  data.replace("\\", "\\\\").replace("'", "\\'");
        String javascript = "javascript:" + AppUtil.methodName + "('" + str + "')";
        MethodUtils.e(TAG, "onActivityResult: --------->" + javascript);
        wv.loadUrl(javascript);
        SensorsDataAutoTrackHelper.loadUrl2(wv, javascript);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
            case 1002:
            case 1003:
                dealWithResult(resultCode, data);
                break;
            case 1004://支付回来
                // On RESULT_OK, return_code reflects GlobalConfig.isLogin rather than the payment
                // itself. A cancel only shows a toast, and the page is not told.
                if (-1 == resultCode) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("return_code", GlobalConfig.isLogin == true ? "00" : "01");
                    hashMap.put("return_msg", "成功");
                    loadJsMethod(MethodUtils.toJsonStr(hashMap));
                } else {
                    showToast(this, "支付取消");
                }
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
        if (RESULT_OK == resultCode) {
            if (null != data) {
                loadJsMethod(MethodUtils.toJsonStr(data.getSerializableExtra("result")));
            }
        } else {
            MethodUtils.e("resultCode", "resultCode=" + resultCode);
        }
    }

    /**
     * Goes straight to the base handling; WebView history is not consulted here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Rebuilds the title from the intent on every call, using the default title when none was
     * passed. Visibility comes from "isShow", and isError is not consulted.
     */
    @Override
    public void hideOrShowWeb(boolean isError) {
        String title = TextUtils.isEmpty(getIntent().getStringExtra("title")) == true ? "折上折"
                : getIntent().getStringExtra("title");
        isShowTitle = getIntent().getBooleanExtra("isShow",false);
        MethodUtils.e("isShowTitle="+isShowTitle);
        if (isShowTitle){
            mTitleBar.setVisibility(View.VISIBLE);
        }else{
            mTitleBar.setVisibility(View.GONE);
        }
        mTitleBar.setTitle(title);
    }

    class Gdiscount{
        /**
         * @desc 方法描述:   返回键
         */
        @JavascriptInterface
        public void back_Home(String json) {
            MethodUtils.e("back_Home");
            finish();
        }

        /**
         * @desc 方法描述:   获取登录信息
         */
        @JavascriptInterface
        public void get_login_info(String json) {
            MethodUtils.e("get_login_info"+json);
            // Posted to the WebView's thread because dealWithJsMethod ends in wv.loadUrl.
            wv.post(new Runnable() {
                @Override
                public void run() {
                    dealWithJsMethod(json, 1005);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes when there is no page error and the WebView has no URL. The very first resume
        // with tabaoUrl set is the exception: hasResumed is false and tabaoUrl is non-empty, so
        // the activity stays. On the next resume with still no URL, it finishes.
        if (!isPageError && (hasResumed || TextUtils.isEmpty(tabaoUrl))
                && (MethodUtils.isEmpty(wv.getUrl()) || TextUtils.isEmpty(wv.getUrl()))){
            finish();
        }
        hasResumed = true;
    }
}
