package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * No field has a default. The caller fills token and uid and sets only the fields being changed.
 */
public class UserUpdateRequest extends BaseRequestBizParams {

    //     String   唯一凭证token
    public String token;
    //     String   用户ID
    public String uid;

    //     String   个性签名
    public String signature;
    //     String   昵称
    public String nick_name;

    //     int   性别
    public Integer gender;

    //     String   生日
    public String birth_day;

    //     String   所在地
    public String pos_code;

    //     String   新手机号
    public String login_name;

    //     String   新手机号收到的验证码
    public String valid_code;

}
