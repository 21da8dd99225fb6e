/*
 * Item decoration whose onDraw and onDrawOver only call the RecyclerView.ItemDecoration defaults,
 * so it adds no drawing or offsets of its own.
 */
package com.selvara.gome.gbusiness.ui.view;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
