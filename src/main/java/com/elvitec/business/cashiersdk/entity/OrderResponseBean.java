/*
 * Order and user details held in public fields. Extending the request base gives it
 * merchant_number and toBizParams for JSON output.
 */
package com.elvitec.business.cashiersdk.entity;

public class OrderResponseBean extends BaseRequestBizParams {
    //用户ID
    public String user_id;

    //用户名称
    public String user_name;

    //订单号
    public String order_id;

    //订单流水号
    public String order_number;

    //场景
    public String scene;

    //渠道
    public String consume_channel;

    //商户名称
    public String merchant_name;

}
