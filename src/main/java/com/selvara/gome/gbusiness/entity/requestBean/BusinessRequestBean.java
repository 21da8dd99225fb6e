/*
 * Request parameters for the home data call, which add a fixed terminal value of "2".
 */
package com.selvara.gome.gbusiness.entity.requestBean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class BusinessRequestBean extends BaseRequestBizParams {
    public String terminal = "2";
}
