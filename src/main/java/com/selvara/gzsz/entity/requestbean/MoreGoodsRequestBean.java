/*
 * Request parameters holding only a private int terminal preset to 2.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MoreGoodsRequestBean extends BaseRequestBizParams {
   //终端类型和 0 1 2
    private int terminal=2;
}
