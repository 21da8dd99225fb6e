package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * The request of MainRequest.requestCouponsDetail; no caller sets a field.
 */
public class CouponDetailRequestBean extends BaseRequestBizParams {
}
