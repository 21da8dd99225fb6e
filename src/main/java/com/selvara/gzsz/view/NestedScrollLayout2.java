package com.selvara.gzsz.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a root list whose last row holds a list of its own. A vertical scroll that starts in the
 * inner list first moves the root list (until its end when scrolling on, until the inner list's
 * top is back when scrolling back), and only then the inner list, so the rows above it scroll away
 * before the inner content does.
 */
public class NestedScrollLayout2 extends FrameLayout {
    private RecyclerView rootList;

    public NestedScrollLayout2(Context context) {
        super(context);
    }

    public NestedScrollLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRootList(RecyclerView rootList) {
        this.rootList = rootList;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return rootList != null && target != rootList && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean rootFirst = dy > 0 ? rootList.canScrollVertically(1) : !target.canScrollVertically(-1);
        if (dy != 0 && rootFirst) {
            rootList.scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (velocityY > 0 && rootList.canScrollVertically(1)) {
            rootList.fling(0, (int) velocityY);
            return true;
        }
        return false;
    }
}
