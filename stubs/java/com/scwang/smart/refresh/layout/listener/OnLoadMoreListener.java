/* Stand-in for SmartRefreshLayout's OnLoadMoreListener (an outside library): called when a load-more starts. */
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
