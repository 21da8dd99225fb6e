/*
 * Shows the user's bank cards and starts adding a new one only after an account check. The list is
 * loaded in onResume rather than initData, so it reloads every time the screen comes back,
 * including after the bind-card flow or a web page opened from here. Adding a card first asks the
 * server for the account state. "0" leads to a prompt to set a payment password, "1" starts the
 * bind-card flow under request code 100, and any other value leads to a prompt for real-name
 * verification. Tapping a card opens its detail page in a web view.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.base.BaseDialog;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ZCashierJumpUtil;
import com.selvara.gome.gcommon.view.action.StatusAction;
import com.selvara.gome.gcommon.view.dialog.MessageDialog;
import com.selvara.gome.gcommon.view.emptyview.HintLayout;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.api.GmineApi;
import com.selvara.gome.gmine.entity.MineBankBean;
import com.selvara.gome.gmine.entity.requestbaen.MineAuthRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineBankListRequest;
import com.selvara.gome.gmine.entity.responesbean.MineAuthBean;
import com.selvara.gome.gmine.ui.adapter.MineBankAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MineBankActivity extends BaseCommonActivity implements StatusAction {
    private HintLayout mHintLayout;
    private RecyclerView bankList;
    private MineBankAdapter mineBankAdapter;
    /**
     * Shared with the adapter and refilled in place by getBankList.
     */
    private List<MineBankBean.BankBean> mineBankBeans = new ArrayList<>();

    public static Intent obtain(Context context) {
        return new Intent(context, MineBankActivity.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mHintLayout = findViewById(R.id.hl_image_select_hint);
        bankList = findViewById(R.id.mine_bank);
        bankList.setLayoutManager(new LinearLayoutManager(this));
        mineBankAdapter = new MineBankAdapter(mineBankBeans);
        bankList.setAdapter(mineBankAdapter);
        findViewById(R.id.mine_bank_add).setOnClickListener(v -> {
            getIsHasAuth();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mineBankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The detail page address is BANK_DETAILS with the card's asset_id appended.
            JumpToWebViewUtil.jumpCarBin(this, GCommonApi.BANK_DETAILS + mineBankBeans.get(position).asset_id);
        });
    }


    private void getIsHasAuth() {
        GMineRequest.requestMineHasPwd(this, new MineAuthRequest(), new GLoadingCallBack<MineAuthBean>(mContext) {
            @Override
            public void onSuccess(String s, MineAuthBean mineAuthBean) {
                MethodUtils.e(MethodUtils.toJsonStr(mineAuthBean));
                // A null reply shows a fixed failure toast and nothing else.
                if (MethodUtils.isNotEmpty(mineAuthBean)) {
                    // State "0" is checked first. Its log text records that real-name verification
                    // has already passed, so the dialog asks only for a payment password.
                    if (!TextUtils.isEmpty(mineAuthBean.state) && "0".equals(mineAuthBean.state)) {
                        showSetPasswordialog();
                        MethodUtils.e("已经实名认证");
                        return;
                    }

                    if (!TextUtils.isEmpty(mineAuthBean.state) && "1".equals(mineAuthBean.state)) {
                        // Empty strings are passed as the first two arguments, and 100 is the
                        // request code that onActivityResult checks.
                        ZCashierJumpUtil.jumpToBindCard(MineBankActivity.this, "", "", 100);
                        return;
                    }

                    // Reached for a null or empty state and for any value other than "0" or "1",
                    // for example "2".
                    showRealNameDialog();

                } else {
                    MethodUtils.myToast(MineBankActivity.this.mContext, "获取信息失败");
                }
            }

            @Override
            public void onFailure(String s, String s1, String s2, Exception e) {
                Log.e(MineBankActivity.this.TAG, "onFailure:errorCode is----> " + s);
                MethodUtils.myToast(MineBankActivity.this.mContext, s2);
            }
        });

    }

    /**
     * Confirm opens the real-name page in a titled web view, and the list reloads in onResume when
     * the user comes back.
     */
    private void showRealNameDialog() {
        new MessageDialog.Builder(MineBankActivity.this)
                .setMessage("您尚未实名认证，请先实名")
                .setConfirm("去实名")
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        JumpToWebViewUtil.jumpCarBin(MineBankActivity.this, GmineApi.H5_MINE_AUTH_REAL, true, "实名认证");
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();

    }

    private void showSetPasswordialog() {
        new MessageDialog.Builder(MineBankActivity.this)
                .setMessage("您尚未设置支付密码，请先设置支付密码")
                .setConfirm("去设置")
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirm opens the payment-password page, and onResume reloads the list
                        // when the user comes back.
                        JumpToWebViewUtil.jumpCarBin(MineBankActivity.this, GCommonApi.h5_setPassword, true, "设置支付密码");
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_bank;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100, the bind-card flow, is handled here, and only with a toast; the new
        // card appears through the reload in onResume, which runs after this callback.
        if (requestCode == 100) {
            if (RESULT_OK == resultCode) {
                MethodUtils.myToast(mContext, "添加成功");
            } else {
                MethodUtils.myToast(mContext, "取消添加");
            }

        }
    }


    private void getBankList() {
        GMineRequest.requestMineBankList(this, new MineBankListRequest(), new GLoadingCallBack<MineBankBean>(mContext) {
            @Override
            public void onSuccess(String s, MineBankBean mineBankBean) {
                MethodUtils.e(MethodUtils.toJsonStr(mineBankBean));
                // The list is cleared first so a reload replaces rows rather than appending them,
                // and a null reply leaves the list empty.
                if (!mineBankBeans.isEmpty()) {
                    mineBankBeans.clear();
                }
                if (null != mineBankBean) {
                    mineBankBeans.addAll(mineBankBean.getAsset_list());
                }

                // When the list is empty, the hint layout shows a button that runs the same
                // account check as the bottom add button, which is hidden meanwhile.
                if (MethodUtils.isListEmpty(mineBankBeans)) {
                    MineBankActivity.this.showEmptyS(R.mipmap.icon_no_bank, R.string.empty_bank_card);
                    mHintLayout.getmBtnMore().setOnClickListener(v -> {
                        getIsHasAuth();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    mHintLayout.setBtnTitle("添加银行卡");
                    findViewById(R.id.mine_bank_add).setVisibility(View.GONE);
                } else {
                    mHintLayout.hide();
                    findViewById(R.id.mine_bank_add).setVisibility(View.VISIBLE);
                }


                // The adapter receives the same list object it already holds.
                mineBankAdapter.setNewData(mineBankBeans);
            }

            @Override
            public void onFailure(String s, String s1, String s2, Exception e) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        getBankList();
    }

    /**
     * Supplies the hint layout that the empty state uses.
     */
    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}
