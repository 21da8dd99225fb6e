package com.selvara.gome.gmine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.ui.view.SwitchButton;

/**
 * Settings screen that extends Activity directly and drives its own setup. onCreate sets the
 * layout, then calls initView, then initData. It links to the account-safety screen
 * (SettingActivityV2) and to authentication. It also has a notification switch and a logout button
 * that clears stored user data and reopens login.
 */
public class SettingActivity extends Activity {
    private TitleBar titleBar;
    RelativeLayout settingAuthentication;
    SwitchButton settingNotice;
    private Button button;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initView must run after setContentView, because it looks up views in that layout.
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.setting_account_safe).setOnClickListener(v -> {
            startActivity(new Intent(SettingActivity.this, SettingActivityV2.class));
        });
        titleBar = (TitleBar) findViewById(R.id.title_bar_view);
        titleBar.setTitle("设置");
        titleBar.setLeftImageResource(R.mipmap.icon_return);
        titleBar.setLeftLayoutClickListener(v -> finish());
        settingAuthentication = (RelativeLayout) findViewById(R.id.setting_authentication);
        settingAuthentication.setOnClickListener(v -> {
            startActivity(new Intent(SettingActivity.this, AuthenticationActivity.class));
        });

        settingNotice = (SwitchButton) findViewById(R.id.setting_notice);
        // The switch always starts checked. Its listener only toasts the new state, "true" or
        // "false".
        settingNotice.setChecked(true);
        settingNotice.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isCheck) {
                Toast.makeText(SettingActivity.this, isCheck + "", Toast.LENGTH_SHORT).show();
            }
        });

        button = (Button) findViewById(R.id.sing_out);
        button.setOnClickListener(v -> {
            // The PreferenceUtil instance is obtained with this context before clearData is
            // called.
            PreferenceUtil.getInstance(this);
            PreferenceUtil.clearData();
            // Logout order: stored data is cleared and the login flag, uid and token are reset
            // before the login screen opens. That screen opens in "smsLogin" mode with "is_open"
            // set to false.
            GlobalConfig.getInstance().clearUserInfo();
            finish();
            Intent intent = new Intent(SettingActivity.this, UserLoginActivity.class);
            intent.putExtra("business_type_key", "smsLogin");
            intent.putExtra("is_open", false);
            startActivity(intent);
        });
    }

    private void initData() {

    }
}
