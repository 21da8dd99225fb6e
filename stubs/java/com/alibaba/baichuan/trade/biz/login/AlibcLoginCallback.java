/* Stand-in for Alibaba Baichuan (the Taobao trade SDK, an outside service and app that can't be had): the result of a Taobao sign-in. */
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String openId, String nickName);

    void onFailure(int code, String msg);
}
