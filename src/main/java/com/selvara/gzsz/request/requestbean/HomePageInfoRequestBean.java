/*
 * Home data request whose only field, terminal, stays null unless set.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName HomePageInfoRequestBean
 **/
public class HomePageInfoRequestBean extends BaseRequestBizParams {
   public String terminal;
}
