/*
 * Holds a two-column staggered grid of items. The constructor turns off item animations, adds grid
 * spacing of 10 dp and a large view cache, and only then installs the layout manager.
 */
package com.selvara.gzsz.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.selvara.gome.gcommon.util.DisplayUtils;
import com.selvara.gzsz.R;
import com.selvara.gome.gbusiness.ui.view.GridItemDecoration;

public class HomePageLikeWaterfallViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView likeRecyclerView;

    public HomePageLikeWaterfallViewHolder(@NonNull View itemView) {
        super(itemView);
        likeRecyclerView = itemView.findViewById(R.id.item_home_page_like_recycler);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no item animator, changed items are redrawn in place without fade or move
        // animations.
        likeRecyclerView.setItemAnimator(null);
        // Checking the decoration count prevents a second spacing decoration from being added to a
        // RecyclerView that already has one, which would double the gaps.
        if (likeRecyclerView.getItemDecorationCount() == 0) {
            GridItemDecoration gridSpacingItemDecoration = new GridItemDecoration(2, DisplayUtils.dip2px(itemView.getContext(), 10.0F), false);
            likeRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        }
        likeRecyclerView.setItemViewCacheSize(200);
        likeRecyclerView.setLayoutManager(staggeredGridLayoutManager);
    }
}
