/*
 * Sets up analytics, saved-login restore, the XUpdate update checker and H5 link data when the
 * process starts, and registers itself as its own activity lifecycle listener. When most
 * activities start, it reads the clipboard one second later, pulls a URL out of it and sends that
 * URL to the server for analysis. A response that names a product opens a dialog on the current
 * activity. The lifecycle callbacks, the network callback and the dialog share mContext and
 * clipBoardDialog, and onActivityDestroyed clears both so they never point at a destroyed
 * activity.
 */
package com.selvara.gzsz.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.selvara.gome.gcommon.base.BaseApplication;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.CheckUpdateResponse;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.sensors.AnalysisManager;
import com.selvara.gome.ghttp.util.DialogHelper;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.ghttp.util.ClipBoardDialog;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.ui.activity.UserPwLoginActivity;
import com.selvara.gome.glogin.util.LoginUtils;
import com.selvara.gome.glogin.util.UserProfileUpdateUtil;
import com.selvara.gome.glogin.util.authlogin.LoginManagerUtil;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.entity.requestbean.CheckUpdateRequestBean;
import com.selvara.gzsz.entity.requestbean.CommonAnalyzeUrlRequestBean;
import com.selvara.gzsz.entity.responesbean.CommonAnalyzeUrlRespones;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.ui.activity.GuideActivity;
import com.selvara.gzsz.ui.activity.LauncherActivity;
import com.selvara.gzsz.util.OKHttpUpdateHttpService;
import com.selvara.gzsz.util.permission.PermissionUtils;
import com.elvitec.business.cashiersdk.util.EnvUtil;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class GZszApplication extends BaseApplication
        implements Application.ActivityLifecycleCallbacks {
    /**
     * Passed together with keySecret to KeplerApiManager.asyncInitSdk in initSDK.
     */
    public static final String appKey = "YOUR_KEPLER_APP_KEY";

    public static final String keySecret = "YOUR_KEPLER_APP_SECRET";

    /**
     * Assigned in the constructor, so getInstance returns this object even before onCreate runs;
     * it also serves as the context for requests and clipboard reads.
     */
    private static GZszApplication baseApplication;

    /**
     * Dialog from the last clipboard match; checked before a new lookup so a second dialog is not
     * stacked, and dropped when its owner activity is destroyed.
     */
    private ClipBoardDialog clipBoardDialog;
    /**
     * Activity that started most recently, or its parent when it is embedded; the dialog and any
     * navigation from it use this, and it becomes null once that activity is destroyed.
     */
    private Context mContext;

    private ArrayList<CheckUpdateResponse.H5ListItem> localData = new ArrayList<>();


    public GZszApplication() {
        baseApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();

    }

    /**
     * 初始化
     */
    private void initApp() {
        //注册 LifecycleCallbacks 回调
        registerActivityLifecycleCallbacks(this);

        //在application中初始化sdk
        initAnalysisMainProcess();

        // Runs after initAnalysisMainProcess, which calls initSensors on the same AnalysisManager
        // singleton this step adds properties to.
        initAnalysisBusinessMainProcess();

        //授权登录初始化
        AuthLoginInitMainProcess();

        //根据环境类型切换请求地址
        EnvUtil.switchUrl(GCommonApi.ENV_TYPE);
        initCheckUpdate();

        closeAndroid10Dialog();

        // localData has to be loaded before checkVersion, whose callbacks either save the response
        // against it or fill it from local data.
        localData = MethodUtils.getLocalH5Links(baseApplication);

        checkVersion();
    }


    /**
     * 初始化业务公共属性，默认添加tid参数
     */
    private void initAnalysisBusinessMainProcess() {
        AnalysisManager analysisManager = AnalysisManager.getInstance();
        Map<String, Object> supperProperMap = new HashMap<>();
        // Super properties are attached to tracked events, so each event carries this fixed tid
        // value.
        supperProperMap.put("tid", "ZSZCAPP1");
        analysisManager.addSupperProperties(supperProperMap);

    }

    /**
     * 初始化神策统计
     */
    private void initAnalysisMainProcess() {
        // Sets up PreferenceUtil with this context before anything reads preferences.
        PreferenceUtil.getInstance(this);
        // Only ENV_TYPE 0 counts as non-debug; for example ENV_TYPE 1 gives isDebugModel true.
        boolean isDebugModel = GCommonApi.ENV_TYPE != 0;
        AnalysisManager.getInstance().initSensors(this, isDebugModel, true, true, true);
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh Configuration reset to defaults replaces the resources' configuration on every
        // call, so system values such as a larger font scale never reach the Resources this
        // returns.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    /**
     * Sets XUpdate to check on Wi-Fi only, over GET and in manual mode, with versionCode and the
     * package name as common parameters; OKHttpUpdateHttpService carries out the requests.
     */
    private void initCheckUpdate() {
            //----------------------------------------------------检查更新初始化------------------------------------------
            XUpdate.get()
                    .debug(true)
                    .isWifiOnly(true)                                               //默认设置只在wifi下检查版本更新
                    .isGet(true)                                                    //默认设置使用get请求检查版本
                    .isAutoMode(false)                                              //默认设置非自动模式，可根据具体使用配置
                    .param("versionCode", UpdateUtils.getVersionCode(this))         //设置默认公共请求参数
                    .param("appKey", getPackageName())
                    .setIUpdateHttpService(new OKHttpUpdateHttpService())           //这个必须设置！实现网络请求功能。
                    .init(this);
        }

    /**
     * Returns the instance stored by the constructor; it is null only before the Application
     * object exists.
     */
    public static GZszApplication getInstance() {
        return baseApplication;
    }

    /**
     * Nothing in this class calls it. Both SDK initializations run asynchronously, and their
     * success or failure is only logged.
     */
    public void initSDK() {
        //京东初始化
        KeplerApiManager.asyncInitSdk(this, appKey, keySecret,
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        MethodUtils.e("Kepler","Kepler asyncInitSdk onSuccess ");
                    }

                    @Override
                    public void onFailure() {
                        MethodUtils.e("Kepler","Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                    }
                });
        //淘宝初始化
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                MethodUtils.e("Kepler","taobao onSuccess ");
            }
            @Override
            public void onFailure(int code, String msg) {
                // The code and message are joined with no separator, so code 100 with msg "x" logs
                // "100x".
                MethodUtils.e("Kepler","taobao onFailure= "+code+msg);
            }
        });
    }


    /**
     * 授权登录初始化
     */
    private void AuthLoginInitMainProcess() {
        PreferenceUtil.getInstance(this);
        UserProfileBean user = (UserProfileBean) PreferenceUtil.get("user_info");

        // Auto-login needs both uid and token; if either is missing, the analytics user is logged
        // out and nothing else runs.
        if (user == null ||
                TextUtils.isEmpty(user.uid) ||
                TextUtils.isEmpty(user.token)) {
            //无有效登录信息时清除统计用户
            AnalysisManager.getInstance().logout();
            return;
        }

        AnalysisManager.getInstance().addUserId(user.uid);
        //自动登录
        UserProfileUpdateUtil.convertLoginData();


        if (MethodUtils.isNetworkConnect(this)) {
            LoginManagerUtil.getInstance(this)
                    .AuthLogin(user.uid, user.token,
                            new LoginManagerUtil.AuthLoginListener() {
                                @Override
                                public void onLoginResult(UserProfileBean userProfile, boolean success) {
                                    // Only a successful refresh overwrites the stored profile; a
                                    // failure is just logged and the earlier profile stays.
                                    if(success){
                                        UserProfileUpdateUtil.saveUserInfo(userProfile);

                                        MethodUtils.e("用户信息获取成功");
                                    }else{
                                        MethodUtils.e("用户信息获取失败");
                                    }
                                }
                            });
        }
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        MethodUtils.e(activity.getLocalClassName());
        // An embedded child activity hands over its parent, so the dialog attaches to the hosting
        // activity.
        if(activity.getParent() != null){
            mContext = activity.getParent();
        }else{
            mContext = activity;
        }
        // Launcher, permission, guide and password-login screens are left out of the clipboard
        // check.
        if (activity instanceof LauncherActivity || activity instanceof PermissionUtils.PermissionActivity || activity instanceof GuideActivity || activity instanceof UserPwLoginActivity) {

        } else {
            // The Handler is created in a lifecycle callback on the main thread, so the delayed
            // clipboard read also runs there, 1000 ms after the start.
            new Handler().postDelayed(() -> {
                // If a dialog is still showing, the lookup is skipped so the same clipboard link
                // does not prompt twice.
                if (clipBoardDialog != null && clipBoardDialog.isShowing()) {
                    return;
                }
                String clipContent = MethodUtils.getClipboardContent(baseApplication);
                if (MethodUtils.isNotEmpty(clipContent) && MethodUtils.isNotEmpty(MethodUtils.findUrlByStr(clipContent))) {
                    requestCommonAnalyzeUrl(MethodUtils.findUrlByStr(clipContent));
                }
            }, 1000);
        }
    }

    private void showClipBoard(CommonAnalyzeUrlRespones data) {
        // Skips the dialog when mContext was cleared, is not an Activity, or is finishing, since a
        // dialog cannot be shown on a finishing activity.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        // The dialog needs all three fields; a response missing any of them shows nothing.
        if (MethodUtils.isNotEmpty(data.detail_url) &&
                MethodUtils.isNotEmpty(data.goods_name) &&
                MethodUtils.isNotEmpty(data.platform_code)
                ) {
            // Confirming clears the clipboard so the link does not prompt again on the next start.
            // A logged-in user opens CarBinMainActivity with the URL; otherwise the login screen
            // opens with the URL in its parameters.
            clipBoardDialog = DialogHelper.showClipBoardDialog(mContext, "猜你想买", data.goods_name, "去看看", false, data.platform_code, (dialog, which) -> {
                        MethodUtils.clearClipboard(mContext);
                        if(GlobalConfig.isLogin){
                            if (mContext!=null) {
                                String url = data.detail_url;
                                Intent intent = new Intent(mContext, CarBinMainActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        }else{
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("is_open", false);
                            params.put("business_type_key", "smsLogin");
                            params.put("url", data.detail_url);
                            LoginUtils.startLoginAcrivity(mContext, "car_bin_web", params);
                        }

                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
                    , (dialog, which) -> {
                // Cancelling also clears the clipboard, so the same link is not offered again.
                MethodUtils.clearClipboard(mContext);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            // The owner activity lets onActivityDestroyed find and dismiss this dialog when that
            // activity goes away.
            clipBoardDialog.setOwnerActivity((Activity) mContext);
            clipBoardDialog.show();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Dropping these references keeps a destroyed activity from being held by the application
        // object.
        if (mContext == activity) {
            mContext = null;
        }
        if (clipBoardDialog != null && clipBoardDialog.getOwnerActivity() == activity) {
            clipBoardDialog.dismiss();
            clipBoardDialog = null;
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(baseApplication);
    }

    public void requestCommonAnalyzeUrl(String commonAnalyzeUrl) {
        CommonAnalyzeUrlRequestBean requestBean = new CommonAnalyzeUrlRequestBean();
        // The URL is trimmed before sending; a failed request is ignored and no dialog appears.
        requestBean.detail_url = commonAnalyzeUrl.trim();
        MainRequest.requestCommonAnalyzeUrl(baseApplication, requestBean, new GJsonCallBack<CommonAnalyzeUrlRespones>(mContext) {
            @Override
            public void onSuccess(String url, CommonAnalyzeUrlRespones data) {
                // showClipBoard uses mContext as it is when the response arrives, which may be a
                // different activity from the one that started the request.
                if(MethodUtils.isNotEmpty(data)){
                    showClipBoard(data);
                }

            }

            @Override
            public void onFailure(String url, String code, String msg, Exception e) {

            }
        });
    }

    /**
     * Uses reflection to set mHiddenApiWarningShown to true on the current ActivityThread, so the
     * platform treats its hidden-API warning as already shown. Each block catches its own
     * exceptions and only prints them, so a missing class or field does not stop startup.
     */
    public void closeAndroid10Dialog() {
        try {
            Class cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkVersion() {
        CheckUpdateRequestBean requestBean = new CheckUpdateRequestBean();
        // The current version code is sent as a string. On success the response is saved along
        // with localData; on failure localData is filled from local H5 link data instead.
        requestBean.current_version = String.valueOf(GMethodUtils.getAppVersionCode(baseApplication));
        MainRequest.requestCheckUpdate(baseApplication, requestBean, new GJsonCallBack<CheckUpdateResponse>(baseApplication) {
            @Override
            public void onSuccess(String url, CheckUpdateResponse data) {
                if(MethodUtils.isNotEmpty(data)){
                    MethodUtils.saveVersionCheckData(data, localData);
                }

            }

            @Override
            public void onFailure(String url, String code, String msg, Exception e) {
                MethodUtils.getLocalH5LinksData(localData);
            }
        });
    }
}
