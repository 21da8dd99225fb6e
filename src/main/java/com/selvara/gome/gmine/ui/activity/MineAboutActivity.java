/*
 * Shows the about screen, whose only data is the app version name, read when the views are set up.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.ghttp.network2.util.APKVersionCodeUtils;
import com.selvara.gome.gmine.R;

public class MineAboutActivity extends BaseCommonActivity {
    private AppCompatImageView mineAppLogo;
    private AppCompatTextView mineAppVersion;

    /**
     * The intent carries no extras, and the screen reads none.
     */
    public static Intent obtain(Context context) {
        return new Intent(context, MineAboutActivity.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mineAppLogo = findViewById(R.id.mine_about_logo);
        mineAppVersion = findViewById(R.id.mine_app_version);
        // The name gets a "v" in front, so a version name of "2.3.1" shows as "v2.3.1".
        mineAppVersion.setText("v" + APKVersionCodeUtils.getVerName(MineAboutActivity.this));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_about;
    }


}
