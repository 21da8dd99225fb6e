/*
 * Scan verification request carrying the scanned code's content.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName QrScanRequestBean
 **/
public class QrScanRequestBean extends BaseRequestBizParams {
    public String  qr_code_content;
}
