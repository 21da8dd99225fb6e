/*
 * Reserves a strip of size pixels after each list item except the last and paints it with the
 * paint's colour. The strip goes to the right of the item when orientation is
 * LinearLayoutManager.HORIZONTAL and below it otherwise. getItemOffsets and onDraw apply the same
 * last-item test, so the space and the bar stay in step. size starts at 0, so no gap appears until
 * setDrawable is called.
 */
package com.selvara.gzsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given size and colour after each item but the last, to the right of it in a
 * horizontal list, below it in a vertical one.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint();
    private int size;

    public HorizontalItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the last item gets no offset. With 5 items, position 4 is skipped and positions 0
        // to 3 each get size pixels.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.right = size;
        } else {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Fills exactly the strip reserved in getItemOffsets: from the child's right edge,
                // size pixels wide, for the child's full height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
