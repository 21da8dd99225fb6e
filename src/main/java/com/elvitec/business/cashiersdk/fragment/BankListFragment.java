/*
 * Lazily loaded screen listing supported banks in a vertical RecyclerView. initView binds a
 * SupportBankAdapter to the list field; initData builds a request from the bankType argument plus
 * the user id and merchant number held in ZConstants and sends it. A successful reply goes through
 * setList, which refills that same list and notifies the adapter; a failure shows a toast.
 */
package com.elvitec.business.cashiersdk.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.adapter.SupportBankAdapter;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.entity.SupportBank;
import com.elvitec.business.cashiersdk.entity.request.SupportBankListRequestBean;
import com.elvitec.business.cashiersdk.entity.response.SupportBankListResponse;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BankListFragment extends ZBaseLazyFragment {
    /**
     * Backing list handed to the adapter; setList clears and refills this object rather than
     * replacing it.
     */
    List<SupportBank> list = new ArrayList<>();

    private SupportBankAdapter bankAdapter;
    RecyclerView recyclerView;

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) mRoot.findViewById(R.id.rec_bank_list);
        bankAdapter = new SupportBankAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(bankAdapter);
    }

    @Override
    public int getResource() {
        return R.layout.z_fragment_lay_bank_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs an arguments Bundle, since getArguments() is null without one; a missing bankType
        // key falls back to "01".
        String bankType = getArguments().getString("bankType", "01");
        SupportBankListRequestBean bean = new SupportBankListRequestBean();
        bean.account_type_code = bankType;
        bean.user_id = ZConstants.currentUserId;
        bean.merchant_number = ZConstants.merchantNum;
        GcommonRequest.requestBankList(mContext, bean, new GLoadingCallBack<SupportBankListResponse>(mContext) {
            @Override
            public void onSuccess(String code, SupportBankListResponse bean) {
                if (bean != null) {
                    // A null response body is ignored and the rows on screen stay as they were.
                    setList(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorNum, String failure, Exception e) {
                // Shows the server's message, or a fixed fallback text when it is null or empty.
                String message = TextUtils.isEmpty(failure) ? "请求失败" : failure;
                GMethodUtils.myToast(BankListFragment.this.mContext, message);
            }
        });
    }

    /**
     * Relies on bankAdapter created in initView; the new rows keep the server's order.
     */
    private void setList(SupportBankListResponse bean) {
        if (list != null) {
            list.clear();
        }
        if (bean.data != null) {
            list.addAll(bean.data);
            bankAdapter.notifyDataSetChanged();
        }
    }
}
