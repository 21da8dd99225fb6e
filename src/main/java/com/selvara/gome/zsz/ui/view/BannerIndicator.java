/*
 * Draws one dot per pager page and recolours when the pager reports a new selection.
 * setUpWidthViewPager reads the page count and current page only when it runs, so a later change
 * in the adapter's count is not drawn until it is called again.
 */
package com.selvara.gome.zsz.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the ViewPager it is set up with; the current page's dot is red.
 */
public class BannerIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mSelected;
    private ViewPager.OnPageChangeListener mListener;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the pager's pages; a second call moves it to the new pager. */
    public void setUpWidthViewPager(ViewPager viewPager) {
        if (mListener == null) {
            mListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mSelected = position;
                    invalidate();
                }
            };
        }
        // Removing before adding keeps a repeat call on the same pager from registering the
        // listener twice.
        viewPager.removeOnPageChangeListener(mListener);
        viewPager.addOnPageChangeListener(mListener);
        mCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        mSelected = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dot radius is a quarter of the height, and centres sit one height apart, centred as a
        // group: height 20, width 100 and three pages give radius 5, step 20, start 30, and
        // centres at 30, 50 and 70.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (mCount - 1)) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? Color.parseColor("#E8380D") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, mPaint);
        }
    }
}
