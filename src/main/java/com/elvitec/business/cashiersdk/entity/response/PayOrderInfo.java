/*
 * Order details for the cashier screen: merchant, amounts as strings, goods, login and
 * password-setup URLs, usable payment channels and coupons. It is Serializable, so it can travel
 * in an Intent or Bundle.
 */
package com.elvitec.business.cashiersdk.entity.response;

import com.elvitec.business.cashiersdk.entity.GoodsBean;
import com.elvitec.business.cashiersdk.entity.PayChannelBean;
import com.elvitec.business.cashiersdk.entity.PayItem;

import java.io.Serializable;
import java.util.List;

public class PayOrderInfo implements Serializable {
    public String merchant_number;
    public String merchant_name;
    public String order_number;
    public String status;
    public String total_amount;
    public String discount_amount;
    public String receipt_amount;//实际支付金额 单位为分 ， 1000配置单位为分 未分单时 与订单金额一致
    public String currency;
    public String order_id;
    public String freight_amount;
    public String undiscountable_amount; //不可折扣金额
    public String discountable_amount; //可折扣金额
    public List<GoodsBean> comments;
    public String user_id;
    public String excess_tip;
    public String is_excess;
    public String login_url;
    public String pwd_conf_url;
    /**
     * The only numeric field here; every other value, amounts included, is a string.
     */
    public int expire_date;
    public String is_need_login;
    public List<PayChannelBean> data;
    public List<PayItem> coupon_discount_list;//适用优惠券列表
    public String is_real;//是否实名
}
