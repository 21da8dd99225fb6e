/*
 * An account-and-safety screen that only routes to other screens. Each row starts a different
 * activity, built through that activity's static obtain helper, and the title bar's left area
 * closes this screen.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.gmine.R;

public class SettingAccountActivity extends BaseCommonActivity {

    /**
     * Returns an Intent for this screen so callers don't have to name the class themselves.
     */
    public static Intent obtain(Context context) {
        return new Intent(context, SettingAccountActivity.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_account_safe;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar_view);
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
        });

        findViewById(R.id.setting_account_authentication).setOnClickListener(v -> {
            startActivity(SettingHappyAuthActivity.obtain(SettingAccountActivity.this));
        });

        // Opens the phone input screen with an empty string and false as its arguments.
        findViewById(R.id.setting_account_mobile).setOnClickListener(v ->
                startActivity(MinePhoneInputActivity.obtain(this, "",
                        false)));

        findViewById(R.id.setting_account_bind).setOnClickListener(v -> {
            startActivity(SettingAccountBindActivity.obtain(SettingAccountActivity.this));
        });
    }
}
