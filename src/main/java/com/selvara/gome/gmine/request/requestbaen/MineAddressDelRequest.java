/*
 * Request fields: an id the caller sets and a token copied from GlobalConfig when the object is
 * built.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineAddressDelRequest extends BaseRequestBizParams {
    public String token = GlobalConfig.token;
    public String id;
}
