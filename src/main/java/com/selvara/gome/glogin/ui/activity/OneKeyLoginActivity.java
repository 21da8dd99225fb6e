/*
 * Hosts OneKeyLoginFragment and routes the ways out of it. The close icon and the back key both
 * open the main page and finish, while "换个账号" starts the SMS login screen for a result. A
 * successful return from that screen also goes to the main page. The request codes tie each
 * launched screen to its handling in onActivityResult.
 */
package com.selvara.gome.glogin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.glogin.R;
import com.selvara.gome.glogin.ui.LoginBaseActivity;
import com.selvara.gome.glogin.ui.fragment.OneKeyLoginFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 一键登录
 */

public class OneKeyLoginActivity extends LoginBaseActivity {

    /**
     * Request codes that jumpToOtherLoginWay passes to startActivityForResult for types 0, 1 and
     * 2; onActivityResult acts only on the SMS one.
     */
    public static final int REQUEST_CODE_LOGIN_ACCOUNT = 1001;

    public static final int REQUEST_CODE_LOGIN_SMS = 1002;

    public static final int REQUEST_CODE_LOGIN_Other = 1003;

    @Override
    protected int getContentViewId() {
        return R.layout.glogin_activity_one_key_login;
    }

    @Override
    protected void initData() {
        super.initData();

        // The fragment gets an empty arguments bundle and is put in fl_fragment_container under
        // the tag "onekeylogin".
        Fragment fragment = new OneKeyLoginFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        changeFragment(fragment, "onekeylogin");
    }

    @Override
    public void initView() {
        super.initView();
        mTitlebar.setLeftImageResource(R.drawable.common_nav_close)
                .setRightTitle("换个账号")
                .setLeftLayoutClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        jumpToMain();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Type 1 is the SMS login, started for result with REQUEST_CODE_LOGIN_SMS.
                jumpToOtherLoginWay(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never just closes this screen. The screen leaves only by
        // opening the main page, and it stays if that page can't be resolved.
        jumpToMain();
    }

    private void jumpToMain() {
        Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, R.string.main_page_host);
        // Starts and finishes only when some activity resolves the bridge intent; otherwise the
        // screen stays open.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            finishActivityWithAnim();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN_ACCOUNT:
                break;
            case REQUEST_CODE_LOGIN_SMS:
                // Only a RESULT_OK from the SMS screen leaves for the main page. The account code
                // does nothing, and 1003 has no case.
                if (resultCode == RESULT_OK) {
                    jumpToMain();
                }
                break;
        }
    }


    /**
     * Maps type 0 to account and password login and type 1 to SMS login, both on UserLoginActivity
     * and told apart by "business_type_key". Type 2 sets only a request code and no target class.
     * Any other type keeps requestCode 0, which takes the startActivity branch.
     */
    public void jumpToOtherLoginWay(int type) {
        Intent intent = new Intent();
        int requestCode = 0;
        if (type == 0) {
            requestCode = REQUEST_CODE_LOGIN_ACCOUNT;
            intent.putExtra("business_type_key", "mobilePassLogin");
            intent.setClass(mContext, UserLoginActivity.class);
        } else if (type == 1) {
            requestCode = REQUEST_CODE_LOGIN_SMS;
            intent.putExtra("business_type_key", "smsLogin");
            intent.setClass(mContext, UserLoginActivity.class);
        } else if (type == 2) {
            requestCode = REQUEST_CODE_LOGIN_Other;
        }
        if (intent.resolveActivity(getPackageManager()) != null) {
            if (requestCode != 0) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
        }
    }

    private void changeFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_container, fragment, tag);
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, at the cost that the change can be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
