/* Stand-in for SmartRefreshLayout's OnRefreshListener (an outside library): called when a pull-down refresh starts. */
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
