/*
 * Tag query parameters: int terminal preset to 2, and src_cate defaulting to 0.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName TagRequestBean
 **/
public class TagRequestBean extends BaseRequestBizParams {
    public int terminal = 2;
    public int src_cate;
}
