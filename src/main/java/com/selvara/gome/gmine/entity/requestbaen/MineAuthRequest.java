/*
 * Request parameters that hold only the user id, which is copied from GlobalConfig.uid when the
 * object is built.
 */
package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineAuthRequest extends BaseRequestBizParams {
    public String userid = GlobalConfig.uid;
}
