/*
 * Paged request for binding records: it asks for the first page with up to 100 rows, takes uid
 * from GlobalConfig when built, and leaves bind_relation null until the caller sets it.
 */
package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineBindRequest extends BaseRequestBizParams {
    public int offset = 1;
    public int limit = 100;
    public String bind_relation;//	绑定关系
    public String uid = GlobalConfig.uid;//	用户id
}
