/*
 * Request parameters that hold only the user's uid, which is copied from GlobalConfig when the
 * object is built.
 */
package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineBankExtraRequest extends BaseRequestBizParams {
    public String uid = GlobalConfig.uid;
}
