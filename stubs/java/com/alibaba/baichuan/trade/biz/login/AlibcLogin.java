/*
 * Stand-in for Alibaba Baichuan (the Taobao trade SDK, an outside service and app that can't be had): Taobao sign-in, a sign-in service that is not rebuilt. No one is ever signed in; showLogin reports failure.
 */
package com.alibaba.baichuan.trade.biz.login;

import java.util.Collections;
import java.util.Map;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "淘宝登录服务不可用");
    }

    /** The signed-in user's fields: none. */
    public Map<String, String> getSession() {
        return Collections.emptyMap();
    }
}
