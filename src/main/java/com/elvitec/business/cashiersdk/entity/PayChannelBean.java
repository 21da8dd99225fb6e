/*
 * One payment channel with its name and logo, plus the pay types listed beneath it.
 */
package com.elvitec.business.cashiersdk.entity;

import java.io.Serializable;
import java.util.List;

public class PayChannelBean implements Serializable {

    public String pay_channel_name;//支付渠道名称
    public String pay_channel;//支付渠道
    public List<PayTypeBean> data;
    public String pay_logo;//支付logo

}
