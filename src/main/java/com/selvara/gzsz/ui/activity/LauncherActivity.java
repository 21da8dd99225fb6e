/*
 * Runs the splash screen: after a 2-second delay it either shows a first-run privacy dialog or
 * initialises third-party SDKs and fetches launch ads, and every path ends in jumpToWhere, which
 * opens GuideActivity or the main page. In parallel checkVersion stores server H5 link and version
 * settings in preferences, falling back to bundled links. A launch ad is shown as a banner with a
 * countdown run by a background thread that reports to a main-thread Handler. TIME, isSkip and the
 * two ad beans are shared between the network callbacks, the click listeners and the countdown.
 */
package com.selvara.gzsz.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.entity.CheckUpdateResponse;
import com.selvara.gome.gcommon.entity.LauncherAdResponseBean;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.AppManager;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.glogin.view.PrivacyDealDialog;
import com.selvara.gzsz.R;
import com.selvara.gzsz.application.GZszApplication;
import com.selvara.gzsz.entity.requestbean.CheckUpdateRequestBean;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.util.location.LocationUtil;
import com.selvara.gzsz.util.permission.PermissionHelper2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */
public class LauncherActivity extends BaseCommonActivity {
    /**
     * Read from preferences in jumpToWhere, defaulting to true on first launch; GuideActivity
     * clears it.
     */
    boolean isNeedGuide;
    /**
     * Read in initProcess, defaulting to true, and set to false once the privacy dialog is
     * accepted.
     */
    boolean isNeedShowAuthPermissoionDialog;
    private PrivacyDealDialog privacyDealDialog;
    ImageView imgBg;
    private ImageView launcher_banner_img;//专属广告页
    private TextView launch_splash_time_tip_tv;//轮回时间


    /**
     * Links bundled with the app, written to preferences when the update check fails or returns no
     * links.
     */
    private ArrayList<CheckUpdateResponse.H5ListItem> localData = new ArrayList<>();// 本地h5链接组合
    /**
     * An ad that is not a launch ad but has src_type 1; handed to the main page as the
     * homeAdResponseBean extra.
     */
    private LauncherAdResponseBean homeLauncherAdResponseBean;
    /**
     * Countdown seconds: replaced by the launch ad's display_time, decremented by the countdown
     * thread and shown in the skip label.
     */
    private int TIME = 3;
    /**
     * Set by a tap on the skip label or the banner so the countdown's end does not call
     * jumpToWhere a second time.
     */
    private boolean isSkip = false;
    /**
     * One Handler holds the delayed start so onDestroy can remove it.
     */
    private final Handler launchHandler = new Handler();
    /**
     * Set when the delayed start fires while state is already saved; onPostResume then reruns
     * initProcess.
     */
    private boolean pendingProcess = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (pendingProcess) {
            pendingProcess = false;
            // The rerun waits another 2 seconds before acting.
            initProcess();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a delayed start that has not run yet so it cannot act on a destroyed activity.
        launchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected void initView() {
        launch_splash_time_tip_tv = findViewById(R.id.launch_splash_time_tip_tv);
        imgBg = (ImageView) findViewById(R.id.img_launcher);
        localData = MethodUtils.getLocalH5Links(this);
        launcher_banner_img = findViewById(R.id.launcher_banner_img);
        launch_splash_time_tip_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // isSkip is set before jumping so the countdown's end message does not navigate
                // again.
                isSkip = true;
                jumpToWhere(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        launcher_banner_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                isSkip = true;
                // Without a loaded launch ad this tap is only tracked and nothing navigates.
                if (MethodUtils.isNotEmpty(mLauncherAdResponseBean))
                    getAdCallback(mLauncherAdResponseBean.getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void initData() {
        // initProcess waits 2 seconds, while the update request goes out at once.
        initProcess();//启动页流程控制
        checkVersion();//检查更新
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 启动页流程控制
     * 1.启动主页
     */

    private void initProcess() {
        launchHandler.postDelayed(() -> {
            // Showing a DialogFragment after state is saved throws, so the work is deferred to the
            // next onPostResume instead.
            if (getSupportFragmentManager().isStateSaved()) {
                pendingProcess = true;
                return;
            }
            PreferenceUtil.getInstance(mContext);
            isNeedShowAuthPermissoionDialog = PreferenceUtil.getBoolean("is_need_show_auth_dialog", true);// 是否需要显示权限申请的弹窗
            if (isNeedShowAuthPermissoionDialog) {
                privacyDealDialog = new PrivacyDealDialog();
                privacyDealDialog.setContext(mContext).setOnConfirmListener(view -> {
                    privacyDealDialog.dismiss();
                    PreferenceUtil.getInstance(mContext);
                    // Accepting initialises the SDKs, asks for permissions and stores the flag so
                    // the dialog is not shown again; any other button exits the app. This path
                    // skips the ad request and jumps after the permission result.
                    if (view.getId() == R.id.btn_ok) {
                        GZszApplication.getInstance().initSDK();//初始化第三方SDK
                        PermissionHelper2.requestAllowRefuse(new PermissionHelper2.OnPermissionResultListener() {
                            @Override
                            public void onPermissionResult() {
                                jumpToWhere(false);

                            }
                        }, Manifest.permission_group.STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
                        PreferenceUtil.putBoolean("is_need_show_auth_dialog", false);
                    } else {
                        exitApp();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // Not cancelable, so the user must press one of the dialog's buttons.
                privacyDealDialog.setCancelable(false);
                privacyDealDialog.show(getSupportFragmentManager(), "privacy_dialog");
            } else {
                // Returning users go straight to SDK initialisation and the ad request, whose
                // callbacks decide when to navigate.
                GZszApplication.getInstance().initSDK();//初始化第三方SDK
                getStartAd();
            }
        }, 2000);
    }

    private void checkPermissions(boolean isAuthorized) {
    }

    /**
     * Starts location, then reads the guide flag: if set, opens GuideActivity and finishes this
     * activity; otherwise opens the main page, attaching the home ad when one was loaded and the
     * launch ad only when isHasAd is true.
     */
    final void jumpToWhere(boolean isHasAd) {
        LocationUtil.getInstance(mContext).startLocation();
        PreferenceUtil.getInstance(mContext);
        isNeedGuide = PreferenceUtil.getBoolean("is_need_guide", true);// 是否需要引导显示
        Intent mainHomeIntent = new Intent();
        if (isNeedGuide) {//需要引导页
            mainHomeIntent.setClass(mContext, GuideActivity.class);
            if (mainHomeIntent.resolveActivity(getPackageManager()) != null) {
                jump(mContext, mainHomeIntent, null);
                finish();
            }
        } else {
            mainHomeIntent = JumpIntentBridgeUtil.jumpIntent(mContext, R.string.main_page_host);
            if (MethodUtils.isNotEmpty(homeLauncherAdResponseBean)) {
                mainHomeIntent.putExtra("homeAdResponseBean", homeLauncherAdResponseBean);
            }
            if (isHasAd) {
                // isHasAd is true only from getAdCallback, after a banner tap.
                mainHomeIntent.putExtra("launcherAdResponseBean", mLauncherAdResponseBean);
            }
            if (mainHomeIntent.resolveActivity(getPackageManager()) != null) {
                jump(mContext, mainHomeIntent, null);
            }
        }
    }

    @Override
    protected void setStatusBar() {
        Window window = getWindow();
        // KitKat gets a translucent status bar; Lollipop and later lay out under a transparent
        // status bar with light-mode icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 查询检查更新 也要获取本地数据
     */
    private void checkVersion() {
        CheckUpdateRequestBean mCheckUpdateRequestBean = new CheckUpdateRequestBean();
        // The installed version code is sent as a string.
        mCheckUpdateRequestBean.current_version = String.valueOf(GMethodUtils.getAppVersionCode(mContext));
        MainRequest.requestCheckUpdate(mContext, mCheckUpdateRequestBean, new GJsonCallBack<CheckUpdateResponse>(mContext) {
            @Override
            public void onSuccess(String tag, CheckUpdateResponse response) {
                // A successful but empty response stores nothing; only a failure falls back to the
                // bundled links.
                if (MethodUtils.isNotEmpty(response)) {
                    saveVersionCheckData(response);
                }

            }

            @Override
            public void onFailure(String tag, String code, String msg, Exception e) {
                getLocalH5LinksData();
            }
        });
    }

    private void saveVersionCheckData(CheckUpdateResponse response) {
        PreferenceUtil.getInstance(AppUtil.getApp());
        // A non-empty server list is stored as h5_links; otherwise the bundled links are stored
        // instead.
        if (MethodUtils.isNotEmpty(response.h5_config_info_d_t_os) &&
                response.h5_config_info_d_t_os.size() > 0) {
            PreferenceUtil.put("h5_links", response.h5_config_info_d_t_os);
        } else {
            getLocalH5LinksData();
        }
        if (MethodUtils.isNotEmpty(response.app_android_config_info_d_t_o)) {
            PreferenceUtil.put("version_control", response.app_android_config_info_d_t_o);
        }
        // Called after the preference writes so it runs with the values just stored.
        GCommonApi.upDataConstant();
    }


    /**
     * 获取本地H5链接数据
     */
    private void getLocalH5LinksData() {
        PreferenceUtil.put("h5_links", localData);
        GCommonApi.upDataConstant();
    }

    /**
     * The launch ad (adv_type 1), used for the banner, countdown length, click report and
     * main-page extra.
     */
    private LauncherAdResponseBean mLauncherAdResponseBean;

    private void getStartAd() {
        MainRequest.getAdvertising(mContext, new CheckUpdateRequestBean(), new GJsonCallBack<List<LauncherAdResponseBean>>(mContext) {

            @Override
            public void onSuccess(String tag, List<LauncherAdResponseBean> response) {
                if (MethodUtils.isNotEmpty(response) && response.size() > 0) {
                    // A later adv_type 1 bean replaces an earlier one. For example, [adv_type 1]
                    // and [adv_type 2, src_type 1] give a launch ad and a home ad.
                    for (LauncherAdResponseBean bean : response) {
                        if (bean.adv_type == 1) {//启动页
                            mLauncherAdResponseBean = bean;
                        } else if (bean.src_type == 1) {
                            homeLauncherAdResponseBean = bean;
                        }
                    }
                    if (MethodUtils.isNotEmpty(mLauncherAdResponseBean)) {
                        // For example, display_time 5 shows labels counting down from 5 before the
                        // jump.
                        TIME = mLauncherAdResponseBean.display_time;
                        GlideUtil.loadImageLoading(mContext, mLauncherAdResponseBean.img_url, launcher_banner_img, R.drawable.launch_time_tag_shape, R.drawable.launch_time_tag_shape);
                        startCountDown();
                    } else {
                        // No launch ad: jump at once, still passing any home ad that was found.
                        jumpToWhere(false);
                    }
                } else {
                    //请求广告成功 但是返回数据为空走下面步骤
                    jumpToWhere(false);
                }
            }

            @Override
            public void onFailure(String tag, String code, String msg, Exception e) {
                MethodUtils.e(msg);
                jumpToWhere(false);
            }
        });
    }

    private void getAdCallback(String id) {
        // Only the id is set on the report bean.
        LauncherAdResponseBean launcherAdResponseBean = new LauncherAdResponseBean();
        launcherAdResponseBean.id = id;
        MainRequest.AdCallback(mContext, launcherAdResponseBean, new GJsonCallBack(mContext) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String tag, Object response) {

            }

            @Override
            public void onFailure(String tag, String code, String msg, Exception e) {

            }
        });
        // Navigation does not wait for the report's response and passes the launch ad along.
        jumpToWhere(true);
    }

    public void startCountDown() {
        // Hides the default background so the ad banner shows.
        imgBg.setVisibility(View.GONE);
        // Created on the main thread, so label updates (-2) and the final jump (1) run on the UI
        // thread even though the countdown thread sends them.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case -2://每次倒数一秒,-2
                        launch_splash_time_tip_tv.setText(TIME + "  跳过");
                        break;
                    case 1://结束,调到主页面
                        if (!isSkip)
                            jumpToWhere(false);
                        break;
                    default:
                        break;
                }
            }
        };

        new Thread(new Runnable() {
            public void run() {

                // Each pass posts a label update, sleeps one second and decrements; TIME 3 gives
                // three passes, about three seconds, before the end message. A display_time of 0
                // or less skips the loop and ends immediately.
                while (TIME > 0) {
                    handler.sendEmptyMessage(-2);
                    if (TIME <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    --TIME;

                }
                // The end message navigates only if the user has not already skipped or tapped the
                // banner.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }
}
