/*
 * Paged request parameters: a user id plus int page, size and status, each zero unless set.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class NearbyQuanRequestBean extends BaseRequestBizParams {
    public String uid;
    public int page;
    public int size;
    public int status;

}
