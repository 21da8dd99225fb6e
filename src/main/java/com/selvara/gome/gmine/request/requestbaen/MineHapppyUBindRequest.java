/*
 * Carries two caller-set strings, id and gome_user_id, both null until assigned.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineHapppyUBindRequest extends BaseRequestBizParams {
    public String id;
    public String gome_user_id;
}
