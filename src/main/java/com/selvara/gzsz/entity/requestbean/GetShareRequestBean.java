package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * Only scene and ctx_plt are pre-filled; every other field stays null until the caller sets it.
 */
public class GetShareRequestBean extends BaseRequestBizParams {
    public String scene = "1";//1 以1为默认
    public String ctx_plt = "aPhone";//平台标识 aPhone  默认aphone
    public String ctx_ver;//版本号
    public String brand_code;//交易品牌id
    public String page_url;//分享入口地址
    public String cate_code;//商品三级分类code
    public String mch_id;//商家id
    public String rule_id;//分享规则id
    public String user_id;//用户id
}
