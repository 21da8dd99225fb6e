/*
 * Carries the raw scanned QR code content as one string in the request parameters.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class QrScanRequestBean extends BaseRequestBizParams {
//   小码：{"biz_type":"0","pay_token":"xxx"}。 当前pay_token为15位
//大码:{"biz_type":"100","biz_no":"xxx"}
    public String qr_code_content;
}
