/*
 * Shows the user's balance, profit and pending amounts, and routes to withdrawal, recharge and
 * several income-detail web pages. onResume fetches the account summary each time the screen comes
 * forward and stores it in mineAccountExtra, whose URLs the detail rows later open through
 * intoH5Link. Withdraw and recharge first set funCode, then getIsHasAuth checks the
 * payment-password and real-name status. Only when that check passes does getBankList look up
 * bound cards, using funCode to pick both the request scene and the target page. With no cards, a
 * dialog offers card binding instead. When GCommonApi.isShowView is false, the detail rows and the
 * two side layouts are hidden.
 */
package com.selvara.gome.gmine.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.base.BaseDialog;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ZCashierJumpUtil;
import com.selvara.gome.gcommon.view.SettingBar;
import com.selvara.gome.gcommon.view.dialog.MessageDialog;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.api.GmineApi;
import com.selvara.gome.gmine.entity.MineAccountExtra;
import com.selvara.gome.gmine.entity.MineBankBean;
import com.selvara.gome.gmine.entity.requestbaen.MineAuthRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineBankExtraRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineBankListRequest;
import com.selvara.gome.gmine.entity.responesbean.MineAuthBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @function 余额activity
 */

public class BalanceActivity extends BaseCommonActivity implements  View.OnClickListener{

    private SettingBar balanceTransactionDetail;
    private SettingBar balanceWaitDetail;
    private SettingBar balanceProfitDetail;
    private SettingBar balanceCommission;
    private SettingBar balanceRebate;
    private Button btnInExtra;
    private Button btnOutExtra;
    private TextView mineBalance;
    private TextView mineProfit;
    private TextView mineWait;
    private RelativeLayout rigt_rlayout;
    private RelativeLayout left_rlayout;

    /**
     * This starts as an empty instance rather than null, so detail-row clicks before the first
     * response can still call its getters. Each successful fetch replaces it as a whole.
     */
    private MineAccountExtra mineAccountExtra = new MineAccountExtra();

    /**
     *
     * 1 提现  2 充值
     */
    private int funCode = -1;

    @Override
     protected void initView() {
        // titleBar is not declared in this class and comes from BaseCommonActivity. Its right
        // title opens the page at GCommonApi.BALANCE_DETAILS_URL.
        titleBar.setRightTitle("余额明细");
        titleBar.setRightTitleSize(14);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.BALANCE_DETAILS_URL);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rigt_rlayout = (RelativeLayout) findViewById(R.id.rigt_rlayout);
        left_rlayout = (RelativeLayout) findViewById(R.id.left_rlayout);
        mineBalance = (TextView)findViewById(R.id.balance_tv_balance);
        mineProfit = (TextView)findViewById(R.id.balance_tv_profit);
        mineWait = (TextView)findViewById(R.id.balance_tv_wait);
        btnInExtra = (Button)findViewById(R.id.balance_tixian);
        btnOutExtra = (Button)findViewById(R.id.balance_recharge);

        balanceTransactionDetail = (SettingBar) findViewById(R.id.balance_transaction_detail);
        balanceWaitDetail = (SettingBar) findViewById(R.id.balance_wait_detail);
        balanceProfitDetail = (SettingBar) findViewById(R.id.balance_profit_detail);
        balanceCommission = (SettingBar) findViewById(R.id.balance_commission);
        balanceRebate = (SettingBar) findViewById(R.id.balance_rebate);

        // The flag is read only here, during view setup, so a later change to it does not show or
        // hide the rows.
        if(GCommonApi.isShowView) {
            balanceTransactionDetail.setVisibility(View.VISIBLE);
            balanceWaitDetail.setVisibility(View.VISIBLE);
            balanceProfitDetail.setVisibility(View.VISIBLE);
            balanceCommission.setVisibility(View.VISIBLE);
            balanceRebate.setVisibility(View.VISIBLE);
        }else{
            balanceTransactionDetail.setVisibility(View.GONE);
            balanceWaitDetail.setVisibility(View.GONE);
            balanceProfitDetail.setVisibility(View.GONE);
            balanceCommission.setVisibility(View.GONE);
            balanceRebate.setVisibility(View.GONE);
            rigt_rlayout.setVisibility(View.GONE);
            left_rlayout.setVisibility(View.GONE);
        }

        // All seven views share this activity's onClick, which dispatches on the view id.
        btnInExtra.setOnClickListener(this);
        btnOutExtra.setOnClickListener(this);
        balanceTransactionDetail.setOnClickListener(this);
        balanceWaitDetail.setOnClickListener(this);
        balanceProfitDetail.setOnClickListener(this);
        balanceCommission.setOnClickListener(this);
        balanceRebate.setOnClickListener(this);

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only this listener posts the refresh-user-info EventMessage through EventBusUtil
                // before finishing. No back-press override exists in this class, so a system back
                // press does not post it.
                EventBusUtil.post(new EventMessage<>(1118481, "刷新用户信息"));
                BalanceActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means the amounts update after returning from the pages opened
        // here, such as recharge, withdrawal or card binding.
        getExtraDetail();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_balance;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.balance_tixian) {  //提现
            // funCode must be set before getIsHasAuth, because getBankList, which runs later from
            // an async callback, reads it to choose both the scene and the page.
            funCode = 1;
            getIsHasAuth();
        }
        else if (id == R.id.balance_recharge) { //充值
            funCode = 2;
            getIsHasAuth();
        }
        else if (id == R.id.balance_transaction_detail) { //交易明细
            // Each row opens a URL from the last fetched summary. An unset or empty URL makes
            // intoH5Link return early, so the tap does nothing.
            intoH5Link(mineAccountExtra.getList_deal_detailed_url(),"交易明细",true);
        }
        else if (id == R.id.balance_wait_detail) { //待入账明细
            intoH5Link(mineAccountExtra.getList_stay_entry_url(),"待入账明细",true);

        }
        else if (id == R.id.balance_profit_detail) { //卖券收益明细
            intoH5Link(mineAccountExtra.getList_sell_coupons_url(),"卖券收益明细",true);

        }
        else if (id == R.id.balance_commission) { //返佣收益明细
            intoH5Link(mineAccountExtra.getList_rake_back_profit_url(),"返佣收益明细",true);

        }else if (id == R.id.balance_rebate) { //返利收益明细
            intoH5Link(mineAccountExtra.getList_rake_back_profit_url(),"返利收益明细",true);
        }
        // Tracking runs for every click, including an id that matches no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void intoH5Link(String url,String title,boolean isShow) {
        // Empty or null URLs return before anything starts. Otherwise the web screen named by the
        // car_bin_web string resource is started, with url, isShow and title as extras.
        if(TextUtils.isEmpty(url))
            return;
        startActivity(JumpIntentBridgeUtil.jumpIntent(this,com.selvara.gome.glogin.R.string.car_bin_web)
                .putExtra("url", url)
                .putExtra("isShow",isShow)
                .putExtra("title",title));
    }

    /**
     * 获取余额明细
     */
    private void getExtraDetail(){
        // The request is sent with no fields set. On success the three amount texts come from the
        // response strings, and a null result leaves both the views and mineAccountExtra
        // unchanged.
        MineBankExtraRequest requst = new MineBankExtraRequest();
        GMineRequest.requestMineBankExtra(this, requst, new GLoadingCallBack<MineAccountExtra>(mContext) {
            @Override
            public void onSuccess(String requestCode, MineAccountExtra result) {
                MethodUtils.e(MethodUtils.toJsonStr(result));
                if(null != result){
                    mineAccountExtra = result;
                    mineBalance.setText(result.getBalance());
                    mineProfit.setText(result.getProfit());
                    mineWait.setText(result.getComing_soon());
                }
            }
            @Override
            public void onFailure(String requestCode, String errorCode, String errorMsg, Exception e) {
                // The server's message is shown when present, otherwise a generic failure text.
                if(!TextUtils.isEmpty(errorMsg)){
                    MethodUtils.myToast(mContext,errorMsg);
                }else {
                    MethodUtils.myToast(mContext,"获取信息失败");
                }
            }
        });
    }

    /**
     * 是否有设置支付密码 和实名认证
     */
    private void getIsHasAuth(){
        MineAuthRequest request = new MineAuthRequest();
        GMineRequest.requestMineHasPwd(this, request, new GLoadingCallBack<MineAuthBean>(mContext) {
            @Override
            public void onSuccess(String requestCode, MineAuthBean result) {
                MethodUtils.e(MethodUtils.toJsonStr(result));
                // A null response is replaced by a new bean, so the branches below follow that
                // bean's status value instead of failing on null.
                if(null == result){
                    result = new MineAuthBean();
                }
                // Status 1 goes on to the card check, 0 prompts for a payment password, and -1
                // prompts for real-name verification. Any other value does nothing.
                if(result.isHasSetPwd() == 1){   //  设置支付密码
                    getBankList();
                }else if(result.isHasSetPwd() == 0){   //设置支付密码
                    new MessageDialog.Builder(BalanceActivity.this)
                            .setMessage("您尚未设置密码，请先设置")
                            .setConfirm("去设置")
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Confirm opens the password-setting web page, while cancel
                                    // only closes the dialog.
                                    intoH5Link(GCommonApi.h5_setPassword,"设置密码",true);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                }else if(result.isHasSetPwd() == -1){   //实名认证
                    new MessageDialog.Builder(BalanceActivity.this)
                            .setMessage("您尚未实名认证，请先实名")
                            .setConfirm("去实名")
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    intoH5Link(GmineApi.H5_MINE_AUTH_REAL,"实名认证",true);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onFailure(String requestCode, String errorCode, String errorMsg, Exception e) {
                // When the error message is empty, the failure is silent.
                if(!TextUtils.isEmpty(errorMsg)){
                    MethodUtils.myToast(mContext,errorMsg);
                }
            }
        });
    }

    /**
     * 获取银行卡列表，已绑卡则进入提现或充值页面
     */
    private void getBankList(){
        MineBankListRequest request = new MineBankListRequest();
        // funCode is 1 or 2 here, because only the two button branches in onClick lead to
        // getIsHasAuth and then to this call.
        if(funCode == 2)
            request.scene = "01";   //2 01 充值
        else if(funCode == 1)
            request.scene = "08"; //1  08 提现
        request.userid = GlobalConfig.uid;
        GMineRequest.requestMineBankList(this, request, new GLoadingCallBack<MineBankBean>(mContext) {
            @Override
            public void onSuccess(String requestCode, MineBankBean result) {
                MethodUtils.e(MethodUtils.toJsonStr(result));
                // Any non-empty asset list counts as a bound card, and funCode then picks the
                // withdrawal (1) or recharge (2) page.
                if(null != result && result.getAsset_list().size() > 0){
                    if(funCode == 1)
                        intoH5Link(GCommonApi.h5_withdrawal,"提现",true);
                    else if(funCode == 2)
                        intoH5Link(GCommonApi.h5_recharge,"充值",true);
                }else{
                    new MessageDialog.Builder(BalanceActivity.this)
                            .setMessage("您尚未绑定银行卡，请先绑定")
                            .setConfirm("去绑定")
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Confirm hands off to ZCashierJumpUtil's card binding with
                                    // two empty strings and 100. This class defines no
                                    // onActivityResult, so the binding only shows up through the
                                    // refetch in onResume.
                                    ZCashierJumpUtil.jumpToBindCard(BalanceActivity.this, "",
                                            "", 100);
                                }
                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                }
            }

            // Failures of the card lookup are ignored: no toast and no dialog.
            @Override
            public void onFailure(String requestCode, String errorCode, String errorMsg, Exception e) {
            }
        });
    }
}
