/*
 * Response holder for the auth and wallet call: the server's status fields, the wallet's
 * identifiers and flags, and a helper that turns the state string into a three-way int.
 */
package com.selvara.gome.gmine.entity.responesbean;

import android.text.TextUtils;

public class MineAuthBean {

    public String op_err_msg;
    public String code;
    public String message;
    public String login_token;
    public String req_no;

    public String state;
    public String assetid;
    public String authlogintoken;
    public String openusertime;
    public String walletid;
    public String setpaypassflag;

    /**
     * 1: state 为 "1"，0: state 为 "0"，其余情况 -1
     *
     * @return
     */
    public int isHasSetPwd() {
        // The comparisons below are exact, so values such as " 1" or "01" fall through to -1, the
        // same as null or empty.
        if (state == null || TextUtils.isEmpty(state))
            return -1;
        if (state.equals("1"))
            return 1;
        if (state.equals("0")) {
            return 0;
        }
        return -1;
    }
}
