/*
 * Share-lookup request parameters. scene and ctx_plt start with fixed defaults, while the other
 * public fields stay null until a caller fills them.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName GetShareRequestBean
 **/
public class GetShareRequestBean extends BaseRequestBizParams {
    public String scene = "1";
    public String ctx_plt = "aPhone";//1
    public String ctx_ver;//2
    public String user_id;//3
    public String brand_code;//4
    public String cate_code;//5
    public String mch_id;//6
    public String page_url;//7
    public String rule_id;//8
}
