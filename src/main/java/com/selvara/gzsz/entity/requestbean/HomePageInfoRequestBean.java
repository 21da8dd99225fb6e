/*
 * Request parameters with one terminal field, null until set.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class HomePageInfoRequestBean extends BaseRequestBizParams {
   //终端类型和 0 1 2
    public String terminal;
}
