/*
 * Paged coupon query. The int fields page, size and status read as 0 when unset.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName NearbyQuanRequestBean
 **/
public class NearbyQuanRequestBean extends BaseRequestBizParams {
    public int page;
    public int size;
    public String uid;
    public int status;

}
