/*
 * Order request fields: amount, goods description and list, currency, user, sub-accounts and
 * scene, on top of the base request fields.
 */
package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;
import com.elvitec.business.cashiersdk.entity.GoodsBean;

import java.util.List;

public class OrderRequestBean extends BaseRequestBizParams {
    public String total_amount;//订单金额 单位为分 正整数
    public String good_desc;//商品描述 纯数字
    /**
     * Starts as an empty string rather than null, as do user_id and user_name.
     */
    public String order_number = "";

    public String currency;//币种
    public List<GoodsBean> comments;//商品列表
    public String user_id = "";
    public String user_name = "";

    public List sub_account_list;//子账户
    public String scene;
}
