/*
 * Item decoration that spaces grid cells. getItemOffsets takes the item's column from its adapter
 * position modulo the span count, then splits the spacing between each column's left and right
 * offsets so the gaps between columns come out close to even.
 */
package com.selvara.gome.gbusiness.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public  class GridItemDecoration extends  RecyclerView.ItemDecoration{
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // item position
        int column = position % spanCount;
        // item column
        if (includeEdge) {//需要头尾间隔
            // With spacing 10 over 2 columns, column 0 gets left 10 and right 5, and column 1 gets
            // left 5 and right 10. The first row also gets top 20, and every item gets bottom 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                // top edge
                outRect.top = spacing * 2;
            }
            outRect.bottom = spacing * 2;
            // item bottom

        } else {//无头尾间隔
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                // item top
                outRect.top = spacing * 2;
            }
        }
    }

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
}
