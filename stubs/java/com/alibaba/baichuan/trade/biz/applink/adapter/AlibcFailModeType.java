/* Stand-in for Alibaba Baichuan (the Taobao trade SDK, an outside service and app that can't be had): what to do when the Taobao app can't open a page (JumpH5: open it as a web page). */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
