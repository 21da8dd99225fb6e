/*
 * Lets the user edit a personal signature and save it to the server. initView wires the title bar,
 * a live character counter and any signature the caller passed in, while initData loads uid and
 * token from the stored user profile. Saving trims the text and packs it with uid and token into
 * an update request. On success it returns the server's signature to the caller through setResult,
 * posts an event bus message and closes the screen.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.requestbaen.UserUpdateRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 个性签名界面
 */
public class UpdateSignActivity extends BaseCommonActivity {
    private TitleBar titleBar;
    private EditText signEdit;
    private TextView numTv;
    private String signStr;
    private String uid;
    private String token;
    /**
     * Used only as the counter's denominator: 12 characters typed shows "12/30".
     */
    private final int MAX_LENGTH = 30;

    @Override
    protected void initView() {
        signEdit = findViewById(R.id.update_sign_edit);
        numTv = findViewById(R.id.update_sign_tv);
        titleBar = findViewById(R.id.title_bar_view);
        titleBar.setTitle("个性签名");
        titleBar.setLeftImageResource(R.mipmap.icon_return);
        titleBar.setRightTitle("保存");
        titleBar.setRightTitleColor(R.color.user_message_select);
        titleBar.setRightTitleSize(14);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (MethodUtils.isFastClick()) {
                    // Reads the text fresh and trims it, so a signature made only of spaces
                    // becomes empty and is rejected below instead of being sent.
                    signStr = signEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(signStr)) {
                        showToast(UpdateSignActivity.this, "请输入您的签名");
                    } else {
                        UserUpdateRequest requestBean = new UserUpdateRequest();
                        requestBean.signature = signStr;
                        requestBean.uid = uid;
                        requestBean.token = token;
                        requestUpdateUserInfo(requestBean);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (MethodUtils.isFastClick()) {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        signEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so leading and trailing spaces are counted in the
                // number shown. This also overwrites signStr, but the save handler reads the text
                // again anyway.
                signStr = signEdit.getText().toString();
                int strLength = signStr.length();
                numTv.setText(strLength + "/" + MAX_LENGTH);
            }
        });

        // Setting the text fires afterTextChanged above, so the counter already matches the
        // prefilled signature when the screen opens. This works only because the watcher is added
        // before this call.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("signature"))) {
            signEdit.setText(getIntent().getStringExtra("signature"));
        }
    }

    @Override
    protected void initData() {
        // The profile stored under "user_info" is the only source of uid and token here. A null
        // profile leaves both null, which blocks every later save.
        UserProfileBean info = (UserProfileBean) PreferenceUtil.get("user_info");
        if (info != null) {
            uid = info.uid;
            token = info.token;
        } else {
            showToast(UpdateSignActivity.this, "数据错误");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_sign;
    }

    private void requestUpdateUserInfo(UserUpdateRequest requestBean) {
        // Guards against a missing profile from initData. Without both credentials no request is
        // made and only a toast appears.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            showToast(UpdateSignActivity.this, "数据错误");
        } else {
            GMineRequest.requestUpdateUserInfo(this, requestBean, new GLoadingCallBack<UserProfileBean>(this) {
                @Override
                public void onSuccess(String message, UserProfileBean data) {
                    // Hands the server-confirmed signature back under the same "signature" key
                    // used for the incoming extra, so a caller that started this screen for a
                    // result can refresh its view. This line reads a field of data, so data must
                    // not be null.
                    setResult(RESULT_OK, new Intent().putExtra("signature", data.signature));
                    showToast(UpdateSignActivity.this, getStringRes(R.string.update_success_msg));
                    // Broadcasts on the event bus, tagged with code 1118481, so other screens can
                    // react after the profile update.
                    EventBusUtil.post(new EventMessage<>(1118481, "登陆成功"));
                    finish();
                }

                @Override
                public void onFailure(String code, String message, String detailMsg, Exception e) {
                }
            });
        }
    }


}
