/*
 * Request parameters for the version check, built on the shared base business parameters.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName CheckUpdateRequestBean
 **/
public class  CheckUpdateRequestBean extends BaseRequestBizParams {
   public String  current_version;
   public String terminal="2";
}
