/*
 * Request for one page of coupons: page number, page size, pool code.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class HomePageCouponListRequestBean extends BaseRequestBizParams {
    public int page;
    public int size;
    //卡券池编码
    public int shopPoolCode;
}
