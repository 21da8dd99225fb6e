/*
 * Adds a terminal field, defaulting to "2", to the base request parameters.
 */
package com.selvara.gome.gbusiness.request.requestBean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class BusinessRequestBean  extends BaseRequestBizParams {

    public String terminal = "2";

}
