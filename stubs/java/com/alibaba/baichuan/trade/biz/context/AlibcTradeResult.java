/* Stand-in for Alibaba Baichuan (the Taobao trade SDK, an outside service and app that can't be had): a completed trade (none completes here: no trade is made). */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
