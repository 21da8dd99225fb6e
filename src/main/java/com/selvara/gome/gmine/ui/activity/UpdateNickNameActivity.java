/*
 * Edits the user's nickname. The field is prefilled from the "nickName" extra, and uid and token
 * come from the profile stored under "user_info". Save trims the text, checks its length (1 to 10)
 * and allowed characters, then sends an update request. On success it returns the new name as the
 * "nick_name" result, posts an update event and closes.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.requestbaen.UserUpdateRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateNickNameActivity extends BaseCommonActivity {
    private EditText nickEdit;
    private TitleBar titleBar;

    /**
     * Stay null if no stored profile exists; requestUpdateUserInfo then stops with "数据错误" before
     * any network call.
     */
    private String uid;
    private String token;

    @Override
    protected void initView() {
        nickEdit = findViewById(R.id.update_nick_name_edit);

        titleBar = findViewById(R.id.title_bar_view);
        titleBar.setTitle("昵称");
        titleBar.setLeftImageResource(R.mipmap.icon_return);
        titleBar.setRightTitle("保存");
        titleBar.setRightTitleColor(R.color.user_message_select);
        titleBar.setRightTitleSize(14);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Both title-bar actions are gated by MethodUtils.isFastClick. When it returns
                // false, the click is only tracked and nothing else happens.
                if (!MethodUtils.isFastClick()){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                String nickName = nickEdit.getText().toString().trim();
                // Length is counted in UTF-16 chars after trimming. "  ab " becomes "ab" (2) and
                // passes, exactly 10 chars passes, and 11 is rejected.
                if (nickName.length() < 1) {
                    showToast(UpdateNickNameActivity.this, "请输入至少1个字符的昵称");
                } else if (nickName.length() > 10) {
                    showToast(UpdateNickNameActivity.this, "请输入少于10个字符的昵称");
                } else {
                    // The character check runs only after the length check has passed.
                    boolean verification = verificationName(nickName);
                    if (verification) {
                        UserUpdateRequest request = new UserUpdateRequest();
                        request.nick_name = nickName;
                        request.uid = uid;
                        request.token = token;
                        requestUpdateUserInfo(request);
                    } else {
                        showToast(UpdateNickNameActivity.this, "昵称格式不正确");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!MethodUtils.isFastClick()){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Prefills the field only when the caller passed a non-empty "nickName" extra.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("nickName")))
            nickEdit.setText(getIntent().getStringExtra("nickName"));
    }

    @Override
    protected void initData() {
        // Reads the stored profile object saved under "user_info" and casts it to UserProfileBean.
        UserProfileBean userInfoBean = (UserProfileBean) PreferenceUtil.get("user_info");
        if (userInfoBean != null) {
            uid = userInfoBean.uid;
            token = userInfoBean.token;
        }
    }

    private boolean verificationName(String trim) {
        String name = trim.trim();
        // The name must be made only of ASCII letters, digits, underscore, hyphen or CJK
        // ideographs U+4E00–U+9FA5. Because of the ^ and $ anchors, find() matches only when the
        // whole string fits. For example, "小明_01" passes and "小明 01" fails because of the space.
        Pattern p = Pattern.compile("^[a-zA-Z0-9_\\-\\u4e00-\\u9fa5]+$");
        Matcher m = p.matcher(name);
        return m.find();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_nick_name;
    }

    private void requestUpdateUserInfo(UserUpdateRequest request) {
        // Guard against a missing stored profile, so no request goes out without credentials.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)){
            showToast(this,"数据错误");
            return;
        }
        GMineRequest.requestUpdateUserInfo(this, request, new GJsonCallBack<UserProfileBean>(this) {
            @Override
            public void onSuccess(String code, UserProfileBean userInfoBean) {
                // Hands the server's nick_name back to a caller that started this screen for a
                // result.
                setResult(RESULT_OK, new Intent().putExtra("nick_name", userInfoBean.nick_name));
                showToast(UpdateNickNameActivity.this, getStringRes(R.string.update_success_msg));
                // Posts an EventMessage with code 1118481 so subscribers can reload user data.
                EventBusUtil.post(new EventMessage<String>(1118481, "更新数据"));
                finish();
            }

            @Override
            public void onFailure(String code, String type, String body, Exception e) {
                // On failure the server's body is shown and the screen stays open so the user can
                // try again.
                showToast(UpdateNickNameActivity.this, body);
            }
        });
    }
}
