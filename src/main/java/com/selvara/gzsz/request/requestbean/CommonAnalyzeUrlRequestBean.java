/*
 * Request body for parsing a product link, carried in one public field.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName CommonAnalyzeUrlRequestBean
 **/
public class CommonAnalyzeUrlRequestBean extends BaseRequestBizParams {
    public String detail_url;
}
