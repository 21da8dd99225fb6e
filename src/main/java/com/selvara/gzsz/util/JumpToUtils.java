/*
 * Turns JSON commands from the web page into native navigation. jumpToApp copies mobile_url,
 * deep_link and platform_code into static AppUtil fields, then opens the target platform's app by
 * deep link or SDK, or falls back to an in-app H5 page in CarBinMainActivityv2; unless
 * platform_code is empty, it then posts a JavaScript callback with return_code "00" to the page.
 * jumpToAppOrWeb reads forward_type and either reloads the current WebView, posts a home tab
 * switch event, hands off to jumpToApp, or opens an H5 page. Callbacks into the page go to the
 * function named in AppUtil.methodName.
 */
package com.selvara.gzsz.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.activity.CarBinMainActivityv2;
import com.selvara.gzsz.entity.requestbean.ShareRequestBean;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import org.json.JSONObject;

public class JumpToUtils {

    /**
     * 按 platform_code 拉起对应平台的 App，未安装时打开 H5 页面
     */
    public static void jumpToApp(final JSONObject value, final CarBinMainActivity mContext, final WebView wv, final ShareRequestBean mShareRequestBean) {

        // optString gives "" for a missing key, so every later emptiness check sees "" rather than
        // null.
        AppUtil.mobileurl = value.optString("mobile_url");//想要打开的网页地址
        AppUtil.deep_link = value.optString("deep_link");//深度跳转要用的URL
        AppUtil.platform_code = value.optString("platform_code");//打开哪个平台   jd,meituan,vph,happy,taobao,pdd
        // Held in final locals so the asynchronous JD and login callbacks use this call's values,
        // even if a later call overwrites the shared AppUtil fields before they fire.
        final String mobileUrl = AppUtil.mobileurl;
        final String deepLink = AppUtil.deep_link;

        // Returning here skips the closing "00" callback. An unknown but non-empty code matches no
        // case but still reaches it.
        if (MethodUtils.isEmpty(AppUtil.platform_code)) {
            return;
        }

        MethodUtils.e("platform_code"+ AppUtil.platform_code);
        switch (AppUtil.platform_code) {
            case "jd"://京东
                // The JD path passes mobile_url, not deep_link, to the Kepler web view service.
                // The SDK reports the outcome through onStatus.
                KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
                OpenAppAction openAppAction = new OpenAppAction() {
                    @Override
                    public void onStatus(int status, String s) {
                        //处理京东拉起结果      返回状态码         返回消息
                        if (status == 1) MethodUtils.e("platform_code开始状态未必一定执");
                        // Only status 3 (app not installed) leads to an action: the H5 fallback,
                        // and only when a mobile URL was given. The other codes are just logged.
                        if (status == 3) {
                            //未安装京东
                            MethodUtils.e("platform_code未安装京东");
                            if (MethodUtils.isNotEmpty(mobileUrl)) {
                                upDataH5(mobileUrl,mContext, wv,true, mShareRequestBean);
                            }
                        } else if (status == 4) {
                            MethodUtils.e("platform_code不在白名单");
                        } else if (status == 2) MethodUtils.e("platform_code协议错误");
                        else if (status == 0) MethodUtils.e("platform_code呼京东成功");
                        else if (status == -1100) MethodUtils.e("platform_code网络异常");
                    }
                };
                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, AppUtil.mobileurl, keplerAttachParameter, openAppAction);
                break;
            case "taobao"://淘宝
                // Any is_bind other than "0", including a missing one, opens with mobile_url right
                // away. Only "0" goes through the Baichuan login and then uses deep_link.
                if (!value.optString("is_bind").equals("0")){
                    openTaobao(mContext, wv, mShareRequestBean,AppUtil.mobileurl);
                }else {
                    MethodUtils.e("百川授权");
                    AlibcLogin alibcLogin = AlibcLogin.getInstance();
                    if (alibcLogin.isLogin()){
                        openTaobao(mContext, wv, mShareRequestBean, AppUtil.deep_link);
                    }else {
                        // On success the captured deepLink is used. On failure nothing opens and
                        // only a log line is written.
                        alibcLogin.showLogin(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int loginResult, String openId, String nickName) {
                                MethodUtils.e("百川登录onSuccess,获取淘宝用户信息:\\" + AlibcLogin.getInstance().getSession());
                                openTaobao(mContext, wv, mShareRequestBean, deepLink);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                MethodUtils.e("Kepler", "taobao onFailure=" + msg);
                            }
                        });
                    }
                }
                break;
            case "happy"://真快乐
                // The happy, vph, pdd and meituan cases share a pattern. If the app is installed
                // and deep_link is set, an ACTION_VIEW intent opens it. Otherwise mobile_url, if
                // set, opens as an H5 page. If both are empty, nothing opens.
                if ( CheckApkExist.checkZhenKuaiLeExist(mContext)) {
                    if (MethodUtils.isNotEmpty(AppUtil.deep_link)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(AppUtil.deep_link);
                        intent.setData(content_url);
                        // FLAG_ACTIVITY_NEW_TASK makes the target app's activity start in its own
                        // task rather than on top of this one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (MethodUtils.isNotEmpty(AppUtil.mobileurl)) {
                        upDataH5(AppUtil.mobileurl,mContext, wv,true, mShareRequestBean);
                    }
                } else if (MethodUtils.isNotEmpty(AppUtil.mobileurl)) {
                    upDataH5(AppUtil.mobileurl,mContext, wv,true, mShareRequestBean);
                }
                break;
            case "vph"://唯品会
                MethodUtils.e("platform_code=vph");
                MethodUtils.e("platform_code="+ CheckApkExist.checkPinHuiWeiExist(mContext));
                if (CheckApkExist.checkPinHuiWeiExist(mContext)) {
                    if (MethodUtils.isNotEmpty(AppUtil.deep_link)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(AppUtil.deep_link);
                        intent.setData(content_url);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (MethodUtils.isNotEmpty(AppUtil.mobileurl)) {
                        upDataH5(AppUtil.mobileurl, mContext,wv,true, mShareRequestBean);
                    }
                } else if (MethodUtils.isNotEmpty(AppUtil.mobileurl)) {
                    upDataH5(AppUtil.mobileurl, mContext, wv,true, mShareRequestBean);
                }
                break;
            case "pdd"://拼多多
                if ( CheckApkExist.checkPddExist(mContext)) {
                    if (MethodUtils.isNotEmpty(AppUtil.deep_link)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(AppUtil.deep_link);
                        intent.setData(content_url);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (MethodUtils.isNotEmpty(AppUtil.mobileurl)) {
                        MethodUtils.e("platform_code=" + AppUtil.mobileurl);
                        upDataH5(AppUtil.mobileurl,mContext, wv,true, mShareRequestBean);
                    }
                } else {
                    MethodUtils.e("platform_code=没有安装拼多多");
                    if(MethodUtils.isNotEmpty(AppUtil.mobileurl)){
                        MethodUtils.e("platform_code=" + AppUtil.mobileurl);
                        upDataH5(AppUtil.mobileurl,mContext, wv,true, mShareRequestBean);
                    }

                }
                break;
            case "meituan"://美团
                if (CheckApkExist.checkmTExist(mContext)) {
                    MethodUtils.e("platform_code=安装meituan");
                    if (MethodUtils.isNotEmpty(AppUtil.deep_link)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(AppUtil.deep_link);
                        intent.setData(content_url);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (MethodUtils.isNotEmpty(AppUtil.mobileurl)) {
                        upDataH5(AppUtil.mobileurl,mContext, wv,true, mShareRequestBean);
                    }
                } else {
                    MethodUtils.e("platform_code=没有安装meituan");
                    if (MethodUtils.isNotEmpty(AppUtil.mobileurl)) {
                        upDataH5(AppUtil.mobileurl,mContext, wv,true, mShareRequestBean);
                    }else{
                        // Only meituan reports that nothing could be opened. It posts return_code
                        // "01" to the page. The "00" callback posted at the end of the method
                        // follows it in the same queue, so the page receives "01" and then "00".
                        wv.post(new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("return_code", "01");
                                params.put("return_msg", "成功");
                                String newData = MethodUtils.toJsonStr(params);
                                // The JSON is wrapped in single quotes so the page function
                                // receives it as one string argument, e.g.
                                // cb('{"return_code":"01",...}') when methodName is cb.
                                String call = "javascript:" + AppUtil.methodName + "(" + "'" + newData + "'" + ")";
                                wv.loadUrl(call);
                                SensorsDataAutoTrackHelper.loadUrl2(wv, call);
                            }
                        });
                    }
                }
                break;
        }
        // Posted through the WebView so the script runs on its UI thread after any callback queued
        // above.
        wv.post(new Runnable() {
            @Override
            public void run() {
                loadJsMethod(wv);
            }
        });
    }

    /**
     * Opens url in CarBinMainActivityv2. It does nothing when the context is empty or the URL is
     * not http or https. For example, "tel:10086" has scheme tel and is ignored.
     */
    private static void upDataH5(String url, CarBinMainActivity mContext, WebView wv, boolean isShow, ShareRequestBean mShareRequestBean) {
        if (MethodUtils.isEmpty(mContext) || !isWebUrl(url)) {
            return;
        }
        Intent intent = new Intent(mContext, CarBinMainActivityv2.class);
        // The extra is always true, whatever isShow holds.
        intent.putExtra("isShow", true);
        intent.putExtra("url", url);
        intent.putExtra("shareRequestBean", mShareRequestBean);
        mContext.startActivity(intent);
        // Closes the current screen only when a share bean came in with homeEntry set. Callers
        // that pass null, such as the notification paths, keep it open.
        if (MethodUtils.isNotEmpty(mShareRequestBean) && mShareRequestBean.homeEntry){
            mContext.finish();
        }
    }

    /**
     * 通知跳转
     */
    public static void jumpToAppOrWeb(final JSONObject value, final CarBinMainActivity mContext, final WebView wv){
        // forward_type picks the action: "00" reload here, "01" home tab, "02" third-party app,
        // "03" H5 page. Other values do nothing.
        final String forward_type = value.optString("forward_type");
        final String forward_url = value.optString("forward_url");
        MethodUtils.e("push_native："+"forward_type"+"---------->"+forward_type);
        MethodUtils.e("push_native："+"forward_url"+"---------->"+forward_url);

        if (MethodUtils.isNotEmpty(forward_type)) {
            switch (forward_type) {
                case "00"://当前 WebView 加载并刷新
                    if (!isWebUrl(forward_url)) {
                        break;
                    }
                    // Posted to the main looper because WebView methods must run on the UI thread
                    // and this may be called from elsewhere.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            wv.loadUrl(forward_url);
                            SensorsDataAutoTrackHelper.loadUrl2(wv, forward_url);
                            // After loading forward_url, a forced reload is run through
                            // JavaScript. Each loadUrl is paired with an auto-track call carrying
                            // the same URL.
                            wv.loadUrl("javascript:window.location.reload( true )");
                            SensorsDataAutoTrackHelper.loadUrl2(wv, "javascript:window.location.reload( true )");

                        }
                    });
                    break;
                case "01"://切首页tab
                    if(MethodUtils.isEmpty(forward_url)){
                        return;
                    }
                    // Codes H000 to H003 map to tab indexes 0 to 3. Any other code is ignored
                    // without an error.
                    if (forward_url.equals("H000")) startEventBus(0);
                    else if (forward_url.equals("H001")) startEventBus(1);
                    else if (forward_url.equals("H002")) startEventBus(2);
                    else if (forward_url.equals("H003")) startEventBus(3);

                    break;
                case "02"://拉起第三方平台
                    // The same JSON object is passed on, so it must also carry platform_code,
                    // deep_link and mobile_url. The null share bean means the current screen is
                    // never finished.
                    jumpToApp(value,mContext, wv,null);
                    break;
                case "03"://H5页面
                    if (!isWebUrl(forward_url)) {
                        break;
                    }
                    upDataH5(forward_url,mContext, wv,true, null);
                    break;
            }
        }
    }

    private static boolean isWebUrl(String url) {
        if (MethodUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Subscribers to the event bus receive the index with the label 首页跳转 and switch the home tab
     * to match.
     */
    private static void startEventBus(int currentPosition) {
        EventBusUtil.post(new EventMessage<>(currentPosition,"首页跳转"));
    }

    /**
     * Unlike upDataH5, it does no URL check and never finishes the caller. The link, which may be
     * empty, goes in the "taobao" extra, and the WebView argument is not used.
     */
    private static void openTaobao(CarBinMainActivity mContext, WebView wv, ShareRequestBean mShareRequestBean, String deep_link) {
        Intent intent = new Intent(mContext, CarBinMainActivityv2.class);
        intent.putExtra("shareRequestBean", mShareRequestBean);
        intent.putExtra("taobao", deep_link);
        mContext.startActivity(intent);
    }

    /**
     * Tells the page the jump was handled: return_code "00". It must run on the WebView's thread,
     * which is why jumpToApp posts it through wv.
     */
    private static void loadJsMethod(WebView wv) {
        HashMap<String, String> params = new HashMap<>();
        params.put("return_code", "00");
        params.put("return_msg", "成功");
        String newData = MethodUtils.toJsonStr(params);
        String call = "javascript:" + AppUtil.methodName + "(" + "'" + newData + "'" + ")";
        wv.loadUrl(call);
        SensorsDataAutoTrackHelper.loadUrl2(wv, call);
    }

}
