/*
 * Request parameters that carry the current user's uid and token. Both are copied from
 * GlobalConfig when the object is built, not read when it is sent.
 */
package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineAddressRequest extends BaseRequestBizParams {
    public String uid = GlobalConfig.uid;
    public String token = GlobalConfig.token;
}
