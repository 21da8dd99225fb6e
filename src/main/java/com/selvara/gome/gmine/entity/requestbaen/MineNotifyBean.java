/*
 * Paged request for notifications: it starts at page 1, takes the page size from
 * GConstants.PageSize, and leaves type at 0 until the caller picks a tab.
 */
package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gmodel.GConstants;

public class MineNotifyBean extends BaseRequestBizParams {
    public int pager_len = GConstants.PageSize;
    public int pager = 1;
    /** The tab's message type: 1 通知, 2 消息. */
    public int type;
}
