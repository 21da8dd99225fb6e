/*
 * Shows two agreement rows, the user authorization agreement and the privacy agreement. Each opens
 * its web page with the header shown. The two URLs are copied from GCommonApi in initData, and
 * onClick uses them.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.view.SettingBar;
import com.selvara.gome.gmine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * desc:协议
 */
public class SettingContractActivity extends BaseCommonActivity implements View.OnClickListener {
    public static Intent obtain(Context c) {
        return new Intent(c, SettingContractActivity.class);
    }

    private SettingBar settingAuthentication, settingNotice;
    /**
     * Empty strings until initData copies the URLs from GCommonApi.
     */
    private String h5_user = "", h5_secret = "";

    @Override
    protected void initView() {
        // titleBar has no declaration in this class, so it is a field inherited from
        // BaseCommonActivity. Only the back action is set up here.
        titleBar = findViewById(R.id.title_bar_view);
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        settingAuthentication = findViewById(R.id.item_setting_contract);
        settingAuthentication.setOnClickListener(this);

        settingNotice = findViewById(R.id.item_setting_pri);
        settingNotice.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        h5_user = GCommonApi.h5_user;
        h5_secret = GCommonApi.h5_secret;

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_contract;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_setting_contract) {
            // Both rows pass true, so the web page shows its header.
            intoH5Link(h5_user, "用户授权协议", true);
        } else if (id == R.id.item_setting_pri) {
            intoH5Link(h5_secret, "隐私协议", true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the same three extras as the settings screen, in a different order.
     */
    private void intoH5Link(String h5Url, String title, boolean isShowHead) {
        startActivity(JumpIntentBridgeUtil.jumpIntent(this, com.selvara.gome.glogin.R.string.car_bin_web)
                .putExtra("url", h5Url)
                .putExtra("isShow", isShowHead)
                .putExtra("title", title));
    }
}
