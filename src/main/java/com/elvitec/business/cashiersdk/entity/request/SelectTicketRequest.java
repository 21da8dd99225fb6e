/*
 * Request carrying a coupon list together with the order id, user id, amounts and the excess tip
 * and flag.
 */
package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;
import com.elvitec.business.cashiersdk.entity.PayItem;

import java.util.List;

public class SelectTicketRequest extends BaseRequestBizParams {
    public String receipt_amount;
    public String excess_tip;
    public List<PayItem> coupon_discount_list;
    public String is_excess;
    public String discount_amount;
    public String exist_good;
    public String order_id;
    public String total_amount;
    public String user_id;
}
