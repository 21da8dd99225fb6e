/*
 * Shows the one-key login screen and routes the user from it. initView binds the views and wires
 * the two agreement links to the web route, and initData then attaches this fragment as click
 * listener on the three login buttons, so initView has to run first or those fields are still
 * null. onClick hands the account and SMS choices back to the hosting activity as index 0 or 1,
 * while go_next sends an SMS-login request whose result is only logged.
 */
package com.selvara.gome.glogin.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.GPermissionHelper2;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gome.glogin.R;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.UserSmsLoginRequest;
import com.selvara.gome.glogin.ui.activity.OneKeyLoginActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OneKeyLoginFragment extends BaseFragment implements View.OnClickListener {

    private TextView tv_phone;

    private TextView tv_auth_provider;

    private TextView go_next;

    private TextView login_account;

    private TextView login_sms;

    private TextView tv_deals;
    private CheckBox checkBox;

    private TextView tv_left;
    private TextView tv_right;

    @Override
    public void initView(View rootView) {
        tv_phone = (TextView) rootView.findViewById(R.id.tv_phone);
        tv_auth_provider = (TextView) rootView.findViewById(R.id.tv_auth_provider);
        go_next = (TextView) rootView.findViewById(R.id.go_next);
        login_account = (TextView) rootView.findViewById(R.id.login_account);
        login_sms = (TextView) rootView.findViewById(R.id.login_sms);
        tv_deals = (TextView) rootView.findViewById(R.id.tv_deals);
        checkBox = (CheckBox) rootView.findViewById(R.id.checkbox);


        // The agreement row is made visible here; the checkbox bound above is not read anywhere in
        // this class.
        rootView.findViewById(R.id.ll_agreement_container).setVisibility(View.VISIBLE);
        tv_left = (TextView) rootView.findViewById(R.id.tv_left);
        tv_right = (TextView) rootView.findViewById(R.id.tv_right);

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The user agreement page is opened through the web route, with its URL, a title
                // and isShow set to true; the click is tracked only after startActivity returns.
                startActivity(JumpIntentBridgeUtil.jumpIntent(getContext(), R.string.car_bin_web)
                        .putExtra("url", GCommonApi.h5_user)
                        .putExtra("isShow", true)
                        .putExtra("title", "用户授权协议"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same as the left link, but it opens the privacy page.
                startActivity(JumpIntentBridgeUtil.jumpIntent(getContext(), R.string.car_bin_web)
                        .putExtra("url", GCommonApi.h5_secret)
                        .putExtra("isShow", true)
                        .putExtra("title", "隐私协议"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getResource() {
        return R.layout.glogin_fragment_onkey_login;
    }

    @Override
    public void initData() {
        super.initData();
        login_sms.setOnClickListener(this);
        login_account.setOnClickListener(this);
        go_next.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.login_account) {
            // A detached fragment has no activity, so the click does nothing but is still tracked;
            // the cast assumes the host is OneKeyLoginActivity and throws otherwise.
            if (getActivity() != null) {
                ((OneKeyLoginActivity) getActivity()).jumpToOtherLoginWay(0);
            }

        } else if (v.getId() == R.id.login_sms) {
            if (getActivity() != null) {
                ((OneKeyLoginActivity) getActivity()).jumpToOtherLoginWay(1);
            }

        } else if (v.getId() == R.id.go_next) {
            // Unlike the other two buttons, this one needs no activity: the request is sent with
            // mContext.
            dealLogin();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void dealLogin() {
        // All request fields are fixed literals, so every tap sends the same request.
        UserSmsLoginRequest requestpBean = new UserSmsLoginRequest();
        requestpBean.login_name = "13800000000";
        requestpBean.scene = "0";
        requestpBean.valid_code = "000000";
        requestpBean.auth_info = "ds";
        requestpBean.auth_channel = "0";
        requestpBean.login_auth_id = "ds";

        // Only response and failure log anything; start and requestFinish are empty, so no
        // progress UI or state changes on either outcome.
        GLoginRequest.requestUserSmsLogin(mContext, requestpBean, new GBaseCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void response(String json, String message) {
                Log.e("response", "response: " + message);
            }

            @Override
            public void failure(String errorType, Exception e) {

                Log.e("response", "errorMsg: " + errorType);
            }

            @Override
            public void requestFinish() {

            }
        });

    }

    public void getPhone() {

        // Asks for the phone permission through the helper; both the granted and the denied
        // callback only log.
        GPermissionHelper2.requestPhone(getActivity(), new GPermissionHelper2.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                MethodUtils.e("onPermissionGranted");


            }
        }, new GPermissionHelper2.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                MethodUtils.e("onPermissionDenied");
            }
        });

    }

}
