/*
 * Serializable result of ticket selection: the chosen PayItems plus the discount, paid and total
 * amounts as strings.
 */
package com.elvitec.business.cashiersdk.entity;

import java.io.Serializable;
import java.util.List;

public class SelectTicketBean implements Serializable {
    public List<PayItem> list;
    public String discount_amount; //优惠的总金额 代金券+优惠券
    public String receipt_amount;   //实付金额
    public String total_amount;     //商品总金额
}
