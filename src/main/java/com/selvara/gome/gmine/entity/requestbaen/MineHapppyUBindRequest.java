/*
 * Request parameters that pair a record id with a gome_user_id. Both stay null until the caller
 * assigns them.
 */
package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineHapppyUBindRequest extends BaseRequestBizParams {

    public String id;
    public String gome_user_id;

}
