/*
 * Sets each row's content to the list's inner width, so the row's menu buttons start just past the
 * right edge and appear when the row is scrolled sideways. fitContent runs as each row attaches
 * and again over all attached rows when the list's size changes. closeMenu scrolls every attached
 * row back to 0.
 */
package com.selvara.gome.gcommon.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list whose rows slide sideways to show their menu: each row is a HorizontalScrollView holding
 * the content (made as wide as the list) followed by the menu buttons. closeMenu slides every row
 * back.
 */
public class SlideRecyclerView extends RecyclerView {

    public SlideRecyclerView(Context context) {
        super(context);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // A row can attach before the list has a width; fitContent then skips it, and
        // onSizeChanged sizes it once the width is known.
        fitContent(child);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < getChildCount(); i++) {
            fitContent(getChildAt(i));
        }
    }

    public void closeMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof HorizontalScrollView) {
                ((HorizontalScrollView) getChildAt(i)).smoothScrollTo(0, 0);
            }
        }
    }

    private void fitContent(View row) {
        // The width inside the list's padding, for example 1080 minus 16 on each side gives 1048.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Only rows shaped as HorizontalScrollView, then a ViewGroup, then the content view as its
        // first child are resized; other rows are left as they are.
        if (width > 0 && row instanceof HorizontalScrollView && ((ViewGroup) row).getChildAt(0) instanceof ViewGroup) {
            View content = ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0);
            // Layout is requested only when the width actually changes, so re-attaching a recycled
            // row that already fits costs no extra pass.
            if (content != null && content.getLayoutParams().width != width) {
                content.getLayoutParams().width = width;
                content.requestLayout();
            }
        }
    }
}
