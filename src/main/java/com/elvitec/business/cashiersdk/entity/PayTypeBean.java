/*
 * A pay type with its URL, interface type, bank app id and channel code, plus the PayItem list
 * shown under it.
 */
package com.elvitec.business.cashiersdk.entity;

import java.io.Serializable;
import java.util.List;

public class PayTypeBean implements Serializable {
    //它是多个二级列表，所以表示出来

    public List<PayItem> data;

    /**
     * 基金\礼品卡\银行
     */
    public String pay_type;

    //支付URL
    public String pay_url;
    //接口类型
    public String interface_type;
    //银联APPID
    public String bank_isp_appid;
    public String channel_code;

}
