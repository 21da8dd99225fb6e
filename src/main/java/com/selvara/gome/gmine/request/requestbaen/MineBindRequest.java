/*
 * Carries a caller-set bind_relation, offset defaulting to 1, limit defaulting to 100, and uid
 * from GlobalConfig.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineBindRequest extends BaseRequestBizParams {

    public String bind_relation;
    public int offset = 1;
    public int limit = 100;
    public String uid = GlobalConfig.uid;
}
