/*
 * Payment submission: an order with its totals plus one PayData entry per payment method in data.
 * CheckOnlinePayFragment fills the password, priv_key and encrypt_type of the first entry whose
 * pay_type is 03 or 04, then sends the whole object.
 */
package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

import java.util.List;

public class PayInfoRequest extends BaseRequestBizParams {
    public String user_id;
    public String order_number;//页面传值
    public String receipt_amount;       //	¨ 	Amount,12	实际支付金额	单位：分，如 110 的格式
    public String total_amount;

    public String order_id;
    public List<PayData> data;

    /**
     * One payment method's entry; all of its fields are strings and stay null unless set.
     */
    public static class PayData {
        public String pay_type;
        public String pay_amount;//实际支付金额 单位为分 ， 1000配置单位为分 未分单时 与订单金额一致
        public String channel_code;
        public String password;  // encrypt_type为02或04时必填,未加密 密码加签后放入 
        public String cny_atr;
        public String cdt_amount;
        public String cert_type; //证件类型
        public String cert_code;//证件号
        public String customer_name;//持卡人姓名
        /**
         * CheckOnlinePayFragment stores the password timestamp string here.
         */
        public String priv_key;
        public String encrypt_type; //加密类型 01:des/base64 02:四码方案 03:6码 04:主密钥
        public String biz_id;


        public String sms_verification_code;
        /**支付渠道id 必须要传*/
        public String bank_id;
        public String card_type;
        public String mobile;
        public String sms_order_id;
        public String remit_date;
        public String discount;
        public String discount_msg;
        public String discount_amount;
        public String max_discount;
        public String user_pay_ip;
        public String for_sku;//适用商品sku
        public String sign_id;//已签约id
        public String bank_isp_appid;//数字货币中银通appid
        public String biz_id_desc;//业务格式含义说明
        public String is_platform;//是否平台优惠 1 是
    }
}
