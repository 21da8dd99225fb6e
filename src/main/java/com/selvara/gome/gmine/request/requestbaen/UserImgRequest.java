/*
 * Carries uid, token and three file fields, which all start null because none is filled from
 * GlobalConfig.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class UserImgRequest extends BaseRequestBizParams {

    public String uid;
    public String token;
    public String file;
    public String file_end;
    public String file_type;

}
