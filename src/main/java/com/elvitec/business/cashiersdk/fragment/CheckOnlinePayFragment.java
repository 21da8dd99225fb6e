/*
 * Password screen that submits a payment. setData stores the PayInfoRequest, initData shows its
 * receipt amount, and once the password is entered onFinish writes it into the request and sends
 * it with GcommonRequest.requestPay. The result goes to ITransferPayResponse on both success and
 * failure.
 */
package com.elvitec.business.cashiersdk.fragment;

import android.text.TextUtils;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.elvitec.business.cashiersdk.entity.request.PayInfoRequest;
import com.elvitec.business.cashiersdk.entity.response.OnPayResponse;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;

public class CheckOnlinePayFragment extends BasePassInputFragment {
    PayInfoRequest payItem;

    /**
     * Call before initData so the amount shows; this same object is later changed and sent.
     */
    public void setData(PayInfoRequest response) {
        this.payItem = response;
    }

    @Override
    protected void initData() {
        super.initData();
        // The amount is shown as the raw string, e.g. "110" stays "110", with no formatting.
        if (payItem != null && !TextUtils.isEmpty(payItem.receipt_amount)){
            tvPayMoney.setText(payItem.receipt_amount);
        }
    }

    /**
     * priv_key receives the timestamp string that seeded the cipher key in inputFinish.
     */
    @Override
    protected void onFinish(String encode_pwd, String priv_key) {
        super.onFinish(encode_pwd, priv_key);

        // In these three early returns no request is sent and the listener is not called.
        if (encode_pwd == null) {
            return;
        }
        if (payItem == null) {
            return;
        }

        if (payItem.data == null || GMethodUtils.isListEmpty(payItem.data)) {
            return;
        }
        for (PayInfoRequest.PayData pay : payItem.data) {
            // Only the first entry with pay_type 03 or 04 gets the password; if none match, the
            // request is sent without one.
            if ("03".equals(pay.pay_type) || "04".equals(pay.pay_type)) {
                pay.password = encode_pwd;
                pay.priv_key = priv_key;
                pay.encrypt_type = "03";
                break;
            }
        }
        GcommonRequest.requestPay(mContext, payItem, new GLoadingCallBack<OnPayResponse>(getActivity(), true) {
            @Override
            public void onSuccess(String code, OnPayResponse response) {
                if (iTransferPayResponse != null) {
                    // Success passes a null errorNum and a fixed success message.
                    iTransferPayResponse.onPayResponse(code, response, null, "成功");
                }
            }

            @Override
            public void onFailure(String code, String errorNum, String failure, Exception e) {
                if (iTransferPayResponse != null) {
                    // Failure passes a null response with the server's error number and message.
                    iTransferPayResponse.onPayResponse(code, null, errorNum, failure);
                }
            }
        });
    }


    /**
     * If unset, the payment result is dropped.
     */
    ITransferPayResponse iTransferPayResponse;

    public interface ITransferPayResponse {
        void onPayResponse(String code, OnPayResponse response, String errorNum, String failure);
    }

    public void setiTransferPayResponse(ITransferPayResponse iTransferPayResponse) {
        this.iTransferPayResponse = iTransferPayResponse;
    }
}
