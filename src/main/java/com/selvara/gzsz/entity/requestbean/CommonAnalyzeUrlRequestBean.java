/*
 * Request parameters carrying a single detail_url string on top of the base fields.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class CommonAnalyzeUrlRequestBean extends BaseRequestBizParams {
    public String detail_url;//返回的转链链接 或图片的code

}
