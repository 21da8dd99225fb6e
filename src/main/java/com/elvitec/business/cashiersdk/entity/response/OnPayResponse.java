/*
 * Result of a payment request, passed by CheckOnlinePayFragment to its ITransferPayResponse on
 * success.
 */
package com.elvitec.business.cashiersdk.entity.response;

public class OnPayResponse {
    public String merchant_number;
    public String order_number;
    public String order_id;
    public String pay_data;

    public String toltal_amount;
}
