/*
 * Request parameters that identify one address to delete by id. The token is copied from
 * GlobalConfig when the object is built, so a later change to the global token does not reach an
 * existing instance.
 */
package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineAddressDelRequest extends BaseRequestBizParams {

    public String token = GlobalConfig.token;
    public String id;

}
