/*
 * Builds the settings screen: each row opens a native page or a web page, and a few rows run
 * server calls. One click handler, onClick, routes every row by view id, and it logs the click for
 * analytics after any branch. Logout clears local login state only after the server confirms. The
 * password row first asks the server which of three states the account is in, then opens the
 * matching web page or a real-name prompt. The cache row shows its size when the view is built and
 * shows it again after a clear.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.base.BaseDialog;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.CacheDataManager;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ViewUtil;
import com.selvara.gome.gcommon.view.SettingBar;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.gcommon.view.dialog.MessageDialog;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gome.glogin.util.UserProfileUpdateUtil;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.api.GmineApi;
import com.selvara.gome.gmine.entity.requestbaen.MineAuthRequest;
import com.selvara.gome.gmine.entity.responesbean.MineAuthBean;
import com.selvara.gome.gmine.ui.view.SwitchButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * desc:设置页面
 */
public class SettingActivityV2 extends BaseCommonActivity implements View.OnClickListener {
    /**
     * Returns an explicit Intent for this screen; the caller decides how to start it.
     */
    public static Intent obtain(Context c) {
        return new Intent(c, SettingActivityV2.class);
    }

    private TitleBar titleBar;
    private SettingBar settingAuthentication, setting_feedback;
    private SwitchButton settingNotice;
    private Button button;
    /**
     * Kept as a field because the cache-clear branch of onClick writes the new size into its right
     * text.
     */
    private SettingBar settingCacheClear;

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.title_bar_view);
        titleBar.setTitle("设置");
        titleBar.setLeftImageResource(R.mipmap.icon_return);
        // The back arrow closes the screen and then records the click for analytics.
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        settingAuthentication = findViewById(R.id.setting_authentication);
        settingAuthentication.setOnClickListener(this);

        settingNotice = findViewById(R.id.setting_notice);
        // Set to checked every time the view is built; the shown code reads no stored value for
        // this switch.
        settingNotice.setChecked(true);
        settingNotice.setmOnCheckedChangeListener(isChecked -> {
        });
        button = findViewById(R.id.sing_out);
        button.setOnClickListener(this);

        //缓存
        settingCacheClear = findViewById(R.id.setting_account_clear);
        settingCacheClear.setOnClickListener(this);
        //置入缓存数据
        settingCacheClear.setRightText(CacheDataManager.getTotalCacheSize(this));

        findViewById(R.id.setting_account_safe).setOnClickListener(this);

        findViewById(R.id.setting_account_addres).setOnClickListener(this);

        findViewById(R.id.setting_account_about).setOnClickListener(this);

        findViewById(R.id.setting_set_password).setOnClickListener(this);

        findViewById(R.id.setting_feedback).setOnClickListener(this);
        // The same account-safety row as above is looked up again so its left side can get the
        // two-line styled label.
        SettingBar sbAccountSafe = findViewById(R.id.setting_account_safe);
        sbAccountSafe.setLeftText(getCouponsPrice());

    }

    /**
     * Builds a two-line label: "账户安全" and a line break in size 15 dark grey, then the subtitle in
     * size 12 lighter grey. ViewUtil.getSPDoubleStyle joins the two styled parts. It uses the
     * application context from AppUtil, not this activity.
     */
    public SpannableStringBuilder getCouponsPrice() {
        SpannableBean bean = new SpannableBean();
        bean.context = AppUtil.getApp();
        bean.firstT = "账户安全\n";
        bean.secondT = "修改手机号、账号绑定、授权管理";
        bean.firstSize = 15;
        bean.secondSize = 12;
        bean.firstColor = Color.parseColor("#333333");
        bean.secondColor = Color.parseColor("#999999");
        return ViewUtil.getSPDoubleStyle(bean);
    }

    /**
     * Nothing to load, because initView does all setup.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_v2;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on the clicked view's id. An id that matches no branch still reaches the
        // tracking call at the end.
        int id = v.getId();
        if (id == R.id.setting_authentication) {
            //实名认证
            intoH5Link(GmineApi.H5_MINE_AUTH_REAL, "实名认证", false);
        } else if (id == R.id.sing_out) {
            LoginOut();
        } else if (id == R.id.setting_account_clear) {
            // Click callbacks already run on the UI thread, so runOnUiThread runs this runnable at
            // once rather than queueing it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CacheDataManager.clearAllCache(SettingActivityV2.this);
                    AppUtil.clearCache(SettingActivityV2.this);
                    // The size label is read again 300 ms after both clear calls, posted on the
                    // main looper, instead of right after them.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        settingCacheClear.setRightText(CacheDataManager.getTotalCacheSize(SettingActivityV2.this));
                    }, 300);
                }
            });
        } else if (id == R.id.setting_account_safe) {
            //账户管理
            startActivity(SettingAccountActivity.obtain(this));
        } else if (id == R.id.setting_account_addres) {
            //地址
            startActivity(MineAddressActivity.obtain(this));
        } else if (id == R.id.setting_account_about) {
            //关于
            startActivity(MineAboutActivity.obtain(this));
        } else if (id == R.id.setting_set_password) {
            //设置密码
            getIsHasAuth();
        } else if (id == R.id.setting_feedback) {
            intoH5Link(GmineApi.H5_API_ADVICE, "意见反馈", true);
        }
        // Tracking runs after every branch, including ids that match none of the checks above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the shared web screen through JumpIntentBridgeUtil, keyed by a string resource from
     * the login module. The extras are isShow (whether the header is shown), url and title.
     */
    private void intoH5Link(String h5Url, String title, boolean isShowHead) {
        startActivity(JumpIntentBridgeUtil.jumpIntent(this, com.selvara.gome.glogin.R.string.car_bin_web)
                .putExtra("isShow", isShowHead)
                .putExtra("url", h5Url)
                .putExtra("title", title));
    }

    /**
     * Sends a logout request with an empty UserInfoRequest. Only on success is local state torn
     * down, in this order: post an event, clear user data, set GlobalConfig.isLogin to false, open
     * the SMS login screen, close this one. On failure the server's body is shown as a toast and
     * the user stays logged in.
     */
    private void LoginOut() {
        UserInfoRequest request = new UserInfoRequest();
        GMineRequest.requestLoginOut(SettingActivityV2.this, request, new GLoadingCallBack(mContext) {
            @Override
            public void onSuccess(String code, Object body) {
                // Posts an EventMessage with code 4473924 so EventBus subscribers can react to the
                // logout.
                EventBusUtil.post(new EventMessage<String>(4473924, "退出登录"));
                UserProfileUpdateUtil.clearUserData();
                GlobalConfig.isLogin = false;
                Intent intent = new Intent(SettingActivityV2.this, UserLoginActivity.class);
                // Opens the login screen in "smsLogin" mode, with is_open set to false.
                intent.putExtra("business_type_key", "smsLogin");
                intent.putExtra("is_open", false);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String code, String type, String body, Exception e) {
                MethodUtils.myToast(SettingActivityV2.this.mContext, body);
            }
        });
    }

    /**
     * 获取授权状态
     */
    private void getIsHasAuth() {
        // Asks the server for the password state and acts on isHasSetPwd. 1 opens the
        // change-payment-password page, 0 opens the set-password page, and -1 shows a dialog
        // asking the user to finish real-name verification first. Any other value does nothing.
        GMineRequest.requestMineHasPwd(SettingActivityV2.this, new MineAuthRequest(), new GLoadingCallBack<MineAuthBean>(mContext) {
            @Override
            public void onSuccess(String code, MineAuthBean body) {
                MethodUtils.e(MethodUtils.toJsonStr(body));
                // A null body is replaced by a default bean, so the checks below run on it instead
                // of failing on null.
                if (body == null)
                    body = new MineAuthBean();
                if (body.isHasSetPwd() == 1) {
                    //修改密码
                    intoH5Link(GCommonApi.h5_setPayPassword, "修改密码", false);
                } else if (body.isHasSetPwd() == 0) {
                    //设置密码
                    intoH5Link(GCommonApi.h5_setPassword, "设置密码", false);

                } else if (body.isHasSetPwd() == -1) {
                    //去实名
                    new MessageDialog.Builder(SettingActivityV2.this)
                            .setMessage("您尚未实名认证，请先实名")
                            .setConfirm("去实名")
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                // "去实名" opens the same real-name web page as the authentication
                                // row.
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    //实名认证
                                    intoH5Link(GmineApi.H5_MINE_AUTH_REAL, "实名认证", false);
                                }

                                // Cancel runs no action of its own.
                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();

                }
            }

            @Override
            public void onFailure(String code, String type, String body, Exception e) {
                // A failure with an empty body shows no toast, unlike logout, which toasts the
                // body whatever it is.
                if (!TextUtils.isEmpty(body))
                    MethodUtils.myToast(SettingActivityV2.this.mContext, body);
            }
        });
    }
}
