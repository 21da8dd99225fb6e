/*
 * Request parameters with a private int terminal fixed at 2 and no accessor.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName MoreGoodsRequestBean
 **/
public class MoreGoodsRequestBean extends BaseRequestBizParams {
   private int terminal = 2;
}
