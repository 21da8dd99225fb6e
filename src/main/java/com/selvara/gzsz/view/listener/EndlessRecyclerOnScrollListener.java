/*
 * Fires a load-more callback when scrolling stops at the last list item after an upward finger
 * swipe; onScrolled records the latest direction and onScrollStateChanged reads it.
 */
package com.selvara.gzsz.view.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean isSlidingUpward = false;
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

        // Example: with 20 items, it fires only when item 19 is fully shown, the state is idle and
        // the last delta was positive.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastCompletelyVisibleItemPosition) == layoutManager.getItemCount()-1 && isSlidingUpward){
            //加载更多
            onLoadMore();
        }
    }

    /**
     * 如果用户从上往下(手指从下向上)移动，dy的值一定大于0
     * 如果用户从下往上(手指从上向下)移动，dy的值一定小于0
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Only the most recent delta counts, so a final downward nudge stops the load.
        isSlidingUpward = dy > 0;

    }
    //复写该方法用于加载更多数据
    public abstract void onLoadMore();
}
