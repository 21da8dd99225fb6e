/* Stand-in for Alibaba Baichuan (the Taobao trade SDK, an outside service and app that can't be had): the affiliate ids sent with a page (kept, sent nowhere). */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public final String pid;
    public final String unionId;
    public final String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }
}
