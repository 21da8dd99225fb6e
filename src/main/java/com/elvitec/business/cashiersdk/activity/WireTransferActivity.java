/*
 * Wire transfer screen that only shows its layout; it sets up no views and loads no data.
 */
package com.elvitec.business.cashiersdk.activity;

import com.elvitec.business.cashiersdk.R;

public class WireTransferActivity extends GBaseCommonActivity {

    @Override
    protected int getContentId() {
        return R.layout.z_activity_wire_transfer;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
