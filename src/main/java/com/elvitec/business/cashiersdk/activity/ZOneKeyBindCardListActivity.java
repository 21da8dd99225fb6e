/*
 * Lists the banks that support one-key card binding and starts the binding for the one the user
 * picks. initView copies the launch extras into static fields of ZConstants and creates an order
 * number if none exists. initData then stops early when the merchant or user id is missing;
 * otherwise it fetches the bank list. The list always starts with a made-up entry that opens the
 * web binding page. Other rows open a dialog to choose the card type, then a sign request whose
 * form_data is loaded in ZWebSignActivity. When either web screen returns RESULT_OK, that result
 * goes back to the caller and this screen finishes.
 */
package com.elvitec.business.cashiersdk.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.adapter.OnekeyListAdapter;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.entity.SupportBank;
import com.elvitec.business.cashiersdk.entity.request.OneKeySignRequest;
import com.elvitec.business.cashiersdk.entity.request.SupportBankListRequestBean;
import com.elvitec.business.cashiersdk.entity.response.SupportBankListResponse;
import com.elvitec.business.cashiersdk.gapi.GCommonApi;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;
import com.elvitec.business.cashiersdk.util.ScreenUtil;
import com.elvitec.business.cashiersdk.util.WapJumpUtil;
import com.elvitec.business.cashiersdk.view.dialog.BankTypeSelctDialog;

import java.util.ArrayList;
import java.util.List;

public class ZOneKeyBindCardListActivity extends GBaseCommonActivity implements OnekeyListAdapter.OnItemClickListener{

    RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so it is changed in place and then refreshed with
     * notifyDataSetChanged.
     */
    List<SupportBank> list = new ArrayList<>();
    OnekeyListAdapter adapter;

    String merchant_num = "";
    String user_id = "";
    /**
     * Static, so the last tapped bank outlives each instance of this activity.
     */
    private static SupportBank mSelectBank;

    @Override
    protected void initView() {
        titleBar.setTitle("添加银行卡");
        titleBar.setRootBackgroundResource(R.color.z_color_fefefe);
        recyclerView = findViewById(R.id.rec_ticket);
        // The cast requires the RecyclerView's parent in z_activity_lay_list to be a
        // RelativeLayout; the margins are converted from dp (12 on each side, 10 on top) to
        // pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        params.leftMargin = ScreenUtil.dip2px(mContext, 12);
        params.rightMargin = ScreenUtil.dip2px(mContext, 12);
        params.topMargin = ScreenUtil.dip2px(mContext, 10);
        recyclerView.setLayoutParams(params);
        recyclerView.setPadding(0, ScreenUtil.dip2px(mContext, 5), 0, 0);
        recyclerView.setBackgroundResource(R.drawable.bg_white_corn_10);
        adapter = new OnekeyListAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        if (getIntent() != null) {
            // A missing extra yields null, and the isEmpty checks below skip null or empty values.
            // Earlier global values therefore stay in place: a second launch without user_id keeps
            // the earlier id.
            merchant_num = getIntent().getStringExtra("merchant_num");
            user_id = getIntent().getStringExtra("user_id");
            if(!TextUtils.isEmpty(getIntent().getStringExtra("IS_ADD_BANK_ONLY"))) {
                ZConstants.IS_ADD_BANK_ONLY =  getIntent().getStringExtra("IS_ADD_BANK_ONLY");
            }
            if (!TextUtils.isEmpty(merchant_num)) {
                ZConstants.merchantNum = merchant_num;
            }
            if (!TextUtils.isEmpty(user_id)) {
                ZConstants.currentUserId = user_id;
            }
            //生成订单号
            if (TextUtils.isEmpty(ZConstants.currentOrderNumber)) {
                ZConstants.currentOrderNumber = GMethodUtils.getReqNo();
            }
        }
    }


    @Override
    protected void initData() {
        // Checks the global fields rather than the extras, so values left by an earlier launch
        // also pass.
        if (TextUtils.isEmpty(ZConstants.merchantNum) || TextUtils.isEmpty(ZConstants.currentUserId)) {
            GMethodUtils.myToast(mContext, "缺少唤起参数");
            finish();
            return;
        }
        SupportBankListRequestBean supportBankListRequestBean = new SupportBankListRequestBean();
        supportBankListRequestBean.merchant_number = ZConstants.merchantNum;
        supportBankListRequestBean.user_id = ZConstants.currentUserId;
        GcommonRequest.requestOneKeyBankList(mContext, supportBankListRequestBean, new GLoadingCallBack<SupportBankListResponse>(mContext) {
            @Override
            public void onSuccess(String tag, SupportBankListResponse supportBankListResponse) {
                // A null response leaves the list empty and shows no message.
                if(supportBankListResponse!=null) {
                    setList(supportBankListResponse);
                }
            }

            @Override
            public void onFailure(String tag, String t_code, String t_msg, Exception exception) {
                String mess = TextUtils.isEmpty(t_msg)?"请求失败":t_msg;
                GMethodUtils.myToast(mContext,mess);
            }
        });
    }

    private void setList(SupportBankListResponse supportBankListResponse){
        // The list is cleared and the made-up row is added back, so position 0 is always the
        // add-card entry; a response with empty data still shows that single row.
        list.clear();
        SupportBank supportBank = new SupportBank();
        supportBank.isAddBankEnter = true;
        supportBank.bank_name = "免输卡号，快速绑定";
        list.add(supportBank);
        if(supportBankListResponse!=null&& GMethodUtils.isListNoEmpty(supportBankListResponse.data)){
            list.addAll(supportBankListResponse.data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentId() {
        return R.layout.z_activity_lay_list;
    }

    @Override
    public void onItemClick(View view, int pos, SupportBank supportBank) {
        if (supportBank.isAddBankEnter) {
            // The query is built from the global merchant and user ids plus isRealName=1; the web
            // page's result comes back under request code 100.
            String bindUrl = GCommonApi.H5_BASE_URL +GCommonApi.URL_BIND_CARD+"merchant_number="+ZConstants.merchantNum+"&user_id="+ZConstants.currentUserId+"&isRealName=1";
            startActivityForResult(WapJumpUtil.getWebIntent(mContext,bindUrl,""),100);
            return;
        }
        // Every row other than the add-card entry goes through the card-type dialog.
        mSelectBank = supportBank;
        showSelectDialog(supportBank);
    }

    private void showSelectDialog(SupportBank supportBank) {
        BankTypeSelctDialog bankTypeSelctDialog = new BankTypeSelctDialog();
        bankTypeSelctDialog.setBankParams(supportBank);
        bankTypeSelctDialog.setOnConfirmListener(new BankTypeSelctDialog.IOnConfirmListener() {
            @Override
            public void onSelectBankType(SupportBank supportBank, String type) {
                // The type string chosen in the dialog becomes card_type in the sign request.
                requestOneKeyBindCard(supportBank,type);
            }
        });
        // fragment管理器
        bankTypeSelctDialog.show(getSupportFragmentManager(), "bankTypeSelect");
    }


    private void requestOneKeyBindCard(SupportBank supportBank,String card_type) {
        OneKeySignRequest oneKeySignRequest = new OneKeySignRequest();
        oneKeySignRequest.card_type = card_type;
        // cert_type is a fixed value; the order number and user name come from ZConstants, and
        // this screen never sets the user name itself.
        oneKeySignRequest.cert_type = "01";
        oneKeySignRequest.bank_id = supportBank.bank_id;
        oneKeySignRequest.order_number = ZConstants.currentOrderNumber;
        oneKeySignRequest.user_id = ZConstants.currentUserId;
        oneKeySignRequest.user_name = ZConstants.currentUserName;
        oneKeySignRequest.merchant_number = ZConstants.merchantNum;
        oneKeySignRequest.notify_url = "zszsdk://url?";
        oneKeySignRequest.return_url = "https://zszzszurl/bindresult";
        GcommonRequest.requestOnekeyBindcard(mContext, oneKeySignRequest, new GLoadingCallBack<String>(mContext) {
            @Override
            public void onSuccess(String tag, String response) {
                if(response!=null) {
                    // form_data is read out of the raw JSON string; if it is missing or empty,
                    // nothing opens and no message is shown.
                    String form_data = JsonUtils.getJsonVaule(response,"form_data");
                    if (!TextUtils.isEmpty(form_data)) {
                        JumpToWebSign(form_data);
                    }
                }
            }
            @Override
            public void onFailure(String tag, String t_code, String t_msg, Exception exception) {
                // The failure toast appears only for a non-empty message, unlike the list request,
                // which falls back to a default text.
                if(!TextUtils.isEmpty(t_msg)){
                    GMethodUtils.myToast(mContext,t_msg);
                }
            }
        });
    }

    private void JumpToWebSign(String formData) {
        Intent intent = new Intent(mContext, ZWebSignActivity.class);
        intent.putExtra("form_data", formData);
        intent.putExtra("title", "一键绑卡");
        // Request code 101 tells the web sign screen apart from the bind page, which uses 100.
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are passed on, with data unchanged; a cancel keeps the user on the list
        // to pick again.
        if ((requestCode == 100||requestCode==101)&& resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
