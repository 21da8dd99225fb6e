/*
 * Status query for a payment or refund order, looked up by number.
 */
package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

public class TradeStatusQueryRequest extends BaseRequestBizParams {
    /**
     * Unless reassigned, queries go out as payment queries.
     */
    public String trans_type = "pay"; // REQUEST	pay:支付 ,refund:退款，默认为支付订单
    public String order_number;// REQUEST  订单号/退款订单号
    public String is_need_return;
}
