/*
 * Provides the phone-number entry screen. The next button is enabled only while the trimmed input
 * is exactly 11 characters, and tapping it calls getVCode, which does nothing here, so subclasses
 * decide how the code step starts. intoVCode opens the code screen with the number from the
 * "mobile" extra and the isUpdate flag. initView must run before any typing, because the watcher
 * and click handlers use the views it looks up.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.gmine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BasePhoneActivity extends BaseCommonActivity {

    private TitleBar mTitlebar;
    protected AppCompatButton btnNext;
    protected AppCompatTextView phoneTitle;
    protected EditText etPhone;
    protected String mobile;
    protected boolean isUpdate;

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        etPhone.addTextChangedListener(login_TextWatcher);
        btnNext = findViewById(R.id.mine_btn_next);
        phoneTitle = findViewById(R.id.mine_update_title);
        btnNext.setOnClickListener(v -> {
            getVCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mobile = getIntent().getStringExtra("mobile");
        mTitlebar = findViewById(R.id.title_bar_view);
        mTitlebar.setLeftLayoutClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    protected void getVCode() {

    }


    protected void intoVCode() {
        startActivity(MinePhoneCodeActivity.obtain(BasePhoneActivity.this, mobile, isUpdate));
    }

    /**
     * Created when the object is constructed, before initView has set etPhone, which is why
     * afterTextChanged checks it for null.
     */
    private TextWatcher login_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 输入满 11 位手机号后才允许下一步
            if (etPhone != null && etPhone.getText().toString().trim().length() == 11) {
                // The keyboard is hidden as soon as the eleventh character goes in.
                hideInputMethodManager();
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_update_mobile;
    }

    /**
     * Only the result code is checked, so an OK result from any screen started for result closes
     * this one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The number is changed: back to the screen that opened this one.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

}
