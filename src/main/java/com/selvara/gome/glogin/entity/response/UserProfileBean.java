/*
 * Serializable holder for the user profile returned by the SMS login and user-info calls. Almost
 * all members are raw string fields filled from the response. Three getters turn fields into
 * display text: a phone hint, a nickname hint, and a signature with a fallback label.
 * InputCodeActivity reads its uid and token, then passes the whole object to UserProfileUpdateUtil
 * for storage.
 */
package com.selvara.gome.glogin.entity.response;

import android.text.TextUtils;

import com.selvara.gome.gcommon.util.CharUtil;

import java.io.Serializable;

public class UserProfileBean implements Serializable {
    public String id;
    public String token;
    public String uid;
    public String uno;
    public String pid;
    public String bg_color;
    public String remark;
    public String login_name;
    public String is_pwd;
    public String login_pwd;
    public String pos_code;
    public String state;
    public String state_ul;
    public String state_up;
    public String file_type;
    public String avatar;
    public String cover;
    public String file;
    public String limit;


    public String h5_real_name;

    /**
     * Returns an empty string when login_name is null or empty. Otherwise it returns whatever
     * CharUtil.getPhoneHint produces for it.
     */
    public String getHintPhone() {
        String phone = "";
        if (!TextUtils.isEmpty(login_name)) {
            phone = CharUtil.getPhoneHint(login_name);
        }
        return phone;
    }


    public String nick_name;

    /**
     * Runs the nickname through the same CharUtil.getPhoneHint routine as getHintPhone. An unset
     * nickname yields an empty string.
     */
    public String getNick_name() {
        return !TextUtils.isEmpty(nick_name) ? CharUtil.getPhoneHint(nick_name) : "";
    }

    public String signature;

    /**
     * Falls back to the label 个性签名 ("personal signature") when signature is null or empty, so the
     * result is never empty.
     */
    public String getSignature() {
        String sign = "个性签名";
        if (!TextUtils.isEmpty(signature)) {
            sign = signature;
        }
        return sign;
    }

    public String real_name;
    public String id_no;
    public String id_type;
    public String gender;
    public String birth_day;
    public String is_iden;
    public String sms_ident;
    public String valid_code;
    public String alg_type;
    public String expire_time;
    public String force_pwd_flag;
    public String version;
    public String lock_time;
    public String account_type;
    public String type;
    public String creator;
    public String created_time;
    public String created_time_up;
    public String modifier;
    public String modified_time;
    public String is_delete;
    public String isDelete;
    public String forcePwdFlag;
    public String offset;
    public String file_end;
}
