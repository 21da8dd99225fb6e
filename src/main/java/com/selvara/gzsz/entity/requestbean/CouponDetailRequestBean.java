/*
 * Carries only the inherited common business parameters; it declares no fields.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class CouponDetailRequestBean extends BaseRequestBizParams {
}
