/*
 * Carries uid, token and five further fields, all null until set; gender is a boxed Integer, so it
 * may be null.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class UserUpdateRequest extends BaseRequestBizParams {
    public String uid;
    public String token;
    public String nick_name;
    public Integer gender;
    public String pos_code;
    public String birth_day;
    public String signature;
}
