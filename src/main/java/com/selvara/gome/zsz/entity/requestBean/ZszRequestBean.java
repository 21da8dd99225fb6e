/*
 * Request parameters that add a terminal string to the base request fields.
 */
package com.selvara.gome.zsz.entity.requestBean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * 涨商站
 */

public class ZszRequestBean extends BaseRequestBizParams {
    public String terminal;
}
