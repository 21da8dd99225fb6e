/*
 * Status result for a payment order, with amounts, return URL and end time; the status codes
 * depend on the backend as listed below.
 */
package com.elvitec.business.cashiersdk.entity.response;

public class PayStatusResponse {
    public String merchant_number;
    public String order_number;
    public String status;//LiPay = 'SUCCESS','FAILURE','PAYING'    DOSS：'S' success  'F'   Failure  'L' Lock
    public String total_amount;
    public String discount_amount;
    public String return_url;
    public String receipt_amount;
    public String order_id;
    public String end_time;
}
