/*
 * Update-check request parameters: terminal fixed at "2" plus the current version string.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class CheckUpdateRequestBean extends BaseRequestBizParams {
    public String terminal="2";
    public String current_version;
}
