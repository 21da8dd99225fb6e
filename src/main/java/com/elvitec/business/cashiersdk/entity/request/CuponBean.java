/*
 * Coupon request: user, coupon, scene and platform strings added to the base request fields.
 */
package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

public class CuponBean extends BaseRequestBizParams {
    public String ctx_plt;//PC 或 M encrypt_type=01时，参数必填
    public String user_id;
    public String coupon_id;
    public String scene;
}
