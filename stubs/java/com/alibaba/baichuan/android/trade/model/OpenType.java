/* Stand-in for Alibaba Baichuan (the Taobao trade SDK, an outside service and app that can't be had): how a page is opened (Native: in the Taobao app). */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
