/*
 * Stand-in for StickyHeaderLayout (com.donkingliang.groupedadapter, an outside library not served on Maven Central):
 * a frame around a RecyclerView of a GroupedRecyclerViewAdapter that, when sticky, keeps the header of the group at
 * the top of the list pinned above it; a tap on the pinned header goes to the adapter's header listener.
 */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * On each scroll or layout change of its RecyclerView child, update binds the header of the first
 * visible row's group into one adapter-made holder laid over the list, and hides that holder when
 * sticky is off or the group has no header.
 */
public class StickyHeaderLayout extends FrameLayout {
    private boolean sticky = true;
    private BaseViewHolder stickyHolder;
    private int stickyGroup = -1;

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        update();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildAt(0) instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) getChildAt(0);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    update();
                }
            });
            list.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
        }
    }

    private void update() {
        View first = getChildAt(0);
        int group = -1;
        GroupedRecyclerViewAdapter adapter = null;
        if (sticky && first instanceof RecyclerView && ((RecyclerView) first).getAdapter() instanceof GroupedRecyclerViewAdapter
                && ((RecyclerView) first).getLayoutManager() instanceof LinearLayoutManager) {
            RecyclerView list = (RecyclerView) first;
            adapter = (GroupedRecyclerViewAdapter) list.getAdapter();
            int position = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount()) {
                group = adapter.locate(position)[0];
                if (group >= 0 && !adapter.hasHeader(group)) group = -1;
            }
        }
        if (group < 0) {
            if (stickyHolder != null) stickyHolder.itemView.setVisibility(GONE);
            stickyGroup = -1;
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = adapter.onCreateViewHolder(this, GroupedRecyclerViewAdapter.TYPE_HEADER);
            addView(stickyHolder.itemView);
        }
        final GroupedRecyclerViewAdapter owner = adapter;
        stickyHolder.itemView.setOnClickListener(v -> owner.performHeaderClick(stickyHolder, stickyGroup));
        stickyGroup = group;
        adapter.onBindHeaderViewHolder(stickyHolder, group);
        stickyHolder.itemView.setVisibility(VISIBLE);
    }
}
