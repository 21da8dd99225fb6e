/*
 * Merchant payment screen that shows its layout with a "pay the merchant" title and a back icon;
 * it loads no data.
 */
package com.elvitec.business.cashiersdk.activity;

import android.view.View;

import com.elvitec.business.cashiersdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GMerchantPayActivity extends GBaseCommonActivity {
    @Override
    protected void initView() {
        // This replaces the left listener set in the base onCreate with one that also closes the
        // screen. getTitleBar is used here without a null check, so this layout must contain a
        // title bar.
        getTitleBar().setTitle("向商家付款")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setLeftImageResource(R.drawable.g_cashier_sdk_icon_nav_back); //返回键图标

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentId() {
        return R.layout.z_lay_merchant_pay;
    }
}
