/*
 * Request parameters with terminal preset to "2" and a user id the caller sets.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class GuessYouLikeRequestBean extends BaseRequestBizParams {
   //终端类型和 0 1 2
    public String terminal="2";
    public String uid;
}
