/* Stand-in for Alibaba Baichuan (the Taobao trade SDK, an outside service and app that can't be had): the result of opening a Taobao page. */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
