/* Stand-in for Alibaba Baichuan (the Taobao trade SDK, an outside service and app that can't be had): the result of starting the SDK. */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
