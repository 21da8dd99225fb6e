/*
 * A clickable text span that draws its range underlined in a colour resource. When tapped, it
 * starts the Intent that JumpIntentBridgeUtil builds for the contract host string, then reports
 * the click to Sensors Data analytics. The stored Context both resolves the colour and starts the
 * activity.
 */
package com.selvara.gome.glogin.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.glogin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 文 件 描 述：登录--隐私政策弹窗字符串点击事件
 */

public class MyClickText extends ClickableSpan{

    private Context mContext;

    public MyClickText(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Resources.getColor(int, Theme) with a null theme needs API level 23 or higher.
        ds.setColor(this.mContext.getResources().getColor(R.color.color_e74848,null));
        ds.setUnderlineText(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, R.string.setting_contract_host);
        mContext.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
