package com.elvitec.business.cashiersdk.entity;

import java.util.List;

public class OnlinePayItemResponse extends BaseResponseBean {

    public String version;//版本号

    public String url;//更新下载链接

    public String title;//标题

    public String urlImg;//链接图片

    public String amountValue;//金额

    public String payMoney;//支付的钱

    public String butBackGround;//支付按钮背景色 如：#ffff00;

    public List<PayItem> payModeList;//支付方式列表

}
