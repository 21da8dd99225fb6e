/*
 * Holds string fields read back from a call and reduces state to a three-way code through
 * isHasSetPwd.
 */
package com.selvara.gome.gmine.request.responesbean;

import android.text.TextUtils;

public class MineAuthBean {
    public String code;
    public String message;
    public String op_err_msg;
    public String state;
    public String assetid;
    public String openusertime;
    public String setpaypassflag;
    public String login_token;
    public String walletid;
    public String req_no;
    public String authlogintoken;

    /***
     * 是否设置过支付密码
     *
     * @return 1-是 0-否 -1-未知
     */
    public int isHasSetPwd() {
        if (state == null || TextUtils.isEmpty(state)) {
            return -1;
        }
        // The match is exact and case-sensitive, so any value besides "1" or "0", such as " 1",
        // falls through to -1.
        if (state.equals("1")) {
            return 1;
        } else if (state.equals("0")) {
            return 0;
        }
        return -1;
    }
}
