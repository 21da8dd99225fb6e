/* Stand-in for Alibaba Baichuan (the Taobao trade SDK, an outside service and app that can't be had): how to show a page: open type, client, back URL and what to do when the app can't open it. */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {
    OpenType openType;
    String clientType;
    String backUrl;
    AlibcFailModeType failMode;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType failMode) {
        this.failMode = failMode;
    }

    public OpenType getOpenType() {
        return openType;
    }

    public AlibcFailModeType getNativeOpenFailedMode() {
        return failMode;
    }
}
