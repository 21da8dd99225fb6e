package com.selvara.gzsz.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A divider between items only (none after the last). orientation is the bar's own: HORIZONTAL
 * draws horizontal bars between the rows of a vertical list, VERTICAL vertical bars between the
 * columns of a horizontal one.
 */
public class SuperRecycleViewDivider extends RecycleViewDivider {

    public SuperRecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor);
    }

    @Override
    protected boolean barsBelow() {
        return mOrientation == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    protected boolean hasDivider(int position, RecyclerView parent) {
        return position != RecyclerView.NO_POSITION && parent.getAdapter() != null
                && position < parent.getAdapter().getItemCount() - 1;
    }
}
