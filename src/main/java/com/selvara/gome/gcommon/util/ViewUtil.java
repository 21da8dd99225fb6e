/*
 * Helpers for Android views: scrolling a RecyclerView to an adapter position, putting one compound
 * drawable on a TextView, building styled text from two or three segments, and formatting price
 * strings. The span builders join their strings and style each segment through one shared private
 * helper, with segment bounds taken from running string lengths.
 */
package com.selvara.gome.gcommon.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.selvara.gome.gcommon.entity.SpannableBean;

import java.text.DecimalFormat;

public class ViewUtil {
    /**
     * The layout manager must be a LinearLayoutManager or the cast throws. With first and last
     * visible positions 10 and 20 the center is 15, so for n=18 the distance is 3. If 3 is below
     * the attached child count, the list scrolls vertically by the top of child index 3, negated
     * when n is before the center; otherwise it jumps straight to n.
     */
    public static void moveToMiddle(RecyclerView recyclerView, int n) {
        int center = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()
                + ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) / 2;
        int movePosition = n - center;
        if (movePosition < 0) {
            movePosition = -movePosition;
        }

        if (movePosition >= recyclerView.getChildCount()) {
            recyclerView.scrollToPosition(n);
        } else {
            if (n < center) {
                //向前滑动
                recyclerView.scrollBy(0, -recyclerView.getChildAt(movePosition).getTop());
            } else {
                recyclerView.scrollBy(0, recyclerView.getChildAt(movePosition).getTop());
            }
        }
    }

    /**
     * A type of -1 aligns the target with the start edge and 1 with the end edge. Any other value
     * scrolls only as far as needed to show it. Other layout managers are ignored.
     */
    public static void smoothScrollToPosition(RecyclerView recyclerView, int type, int n) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            LinearSmoothScroller mScroll;
            if (type == -1) {
                mScroll = new TopSmoothScroller(recyclerView.getContext());
            } else if (type == 1) {
                mScroll = new BottomSmoothScroller(recyclerView.getContext());
            } else {
                mScroll = new LinearSmoothScroller(recyclerView.getContext());
            }
            mScroll.setTargetPosition(n);
            linearLayoutManager.startSmoothScroll(mScroll);
        }
    }

    /**
     * Smooth scroller that leaves the target flush with the top or left edge.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

    }

    /**
     * Smooth scroller that leaves the target flush with the bottom or right edge.
     */
    public static class BottomSmoothScroller extends LinearSmoothScroller {
        BottomSmoothScroller(Context context) {
            super(context);
        }


        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_END;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_END;
        }
    }

    /**
     * A where of 0, 1, 2 or 3 means left, top, right or bottom. Any other value, or an id of -1,
     * leaves all four null and clears mTV's compound drawables. One call always clears the other
     * three sides.
     */
    public static void setDrawables(Context context, TextView mTV, int where, int id) {
        Drawable left = null;
        Drawable top = null;
        Drawable right = null;
        Drawable bottom = null;
        switch (where) {
            case 0:
                if (id != -1) {
                    left = context.getResources().getDrawable(id);
                    // setCompoundDrawables uses the drawable's existing bounds, so each drawable
                    // is first sized to its minimum width and height.
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                }
                break;
            case 1:
                if (id != -1) {
                    top = context.getResources().getDrawable(id);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                }
                break;
            case 2:
                if (id != -1) {
                    right = context.getResources().getDrawable(id);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                }
                break;
            case 3:
                if (id != -1) {
                    bottom = context.getResources().getDrawable(id);
                    bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
                }
        }
        mTV.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * With "12" and "kg", characters 0-2 get tsize688 and color688 and characters 2-4 get
     * unitSize688 and unitColor688. Both segments use the normal style.
     */
    public static SpannableStringBuilder getSPDoubleStyle(Context context, String t688 , String unit688,float tsize688,float unitSize688,int color688,int unitColor688) {
        SpannableStringBuilder builder = new SpannableStringBuilder(t688 + unit688);
        getTextC_S(builder, context, 0, t688.length(), tsize688, color688, 0);
        getTextC_S(builder, context, t688.length(), (t688 + unit688).length(), unitSize688, unitColor688, 0);
        return builder;
    }

    /**
     * Same two segments, but the text, sizes, colors and per-segment style flags come from the
     * bean.
     */
    public static SpannableStringBuilder getSPDoubleStyle(SpannableBean spannableBean) {
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableBean.firstT + spannableBean.secondT);
        getTextC_S(builder, spannableBean.context, 0, spannableBean.firstT.length(), spannableBean.firstSize, spannableBean.firstColor, spannableBean.fTypeFace);
        getTextC_S(builder, spannableBean.context, spannableBean.firstT.length(), (spannableBean.firstT + spannableBean.secondT).length(), spannableBean.secondSize, spannableBean.secondColor, spannableBean.sTypeFace);
        return builder;
    }




    /**
     * For "$", "9.9" and "up" the ranges are 0-1, 1-4 and 4-6, each with its own size and color.
     */
    public static SpannableStringBuilder getSP_3_Style(Context context, String tagT, String t, String unitT, float ftSize, float tSize, float uSize, int ftSizeC, int tSizeC, int uSizeC) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tagT + t + unitT);
        getTextC_S(builder, context, 0, tagT.length(), ftSize, ftSizeC, 0);
        getTextC_S(builder, context, tagT.length(), (tagT + t).length(), tSize, tSizeC, 0);
        getTextC_S(builder, context, (tagT + t).length(), (tagT + t + unitT).length(), uSize, uSizeC, 0);
        return builder;
    }

    /**
     * Bean form of the three-segment layout, also applying fTypeFace, sTypeFace and tTypeFace.
     */
    public static SpannableStringBuilder getSP_3_Style(SpannableBean bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder(bean.firstT + bean.secondT + bean.thirdT);
        getTextC_S(builder, bean.context, 0, bean.firstT.length(), bean.firstSize, bean.firstColor, bean.fTypeFace);
        getTextC_S(builder, bean.context, bean.firstT.length(), (bean.firstT + bean.secondT).length(), bean.secondSize, bean.secondColor, bean.sTypeFace);
        getTextC_S(builder, bean.context, (bean.firstT + bean.secondT).length(), (bean.firstT + bean.secondT + bean.thirdT).length(), bean.thirdSize, bean.thirdColor, bean.tTypeFace);
        return builder;
    }
    /**
     * typeface is a StyleSpan style constant, where 0 is normal. txtSize goes through
     * DisplayUtils.dip2px and is then used as an absolute pixel size.
     */
    private static void getTextC_S(SpannableStringBuilder builder, Context context, int startIndex, int endIndex, float txtSize, int col, int typeface) {
        builder.setSpan(new ForegroundColorSpan(col), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(typeface), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Unlike the other two spans, this one also includes text inserted at startIndex, so that
        // text takes the size.
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, txtSize)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * A null or empty str gives "0.00". Otherwise the parsed value keeps at most two decimals and
     * no trailing zeros, so "12.50" gives "12.5" and "3.00" gives "3".
     */
    public static String getFormatPrice(String format, String str) {
        String pri = "0.00";
        if (!TextUtils.isEmpty(str)) {
            pri = getParseDoublePrice(str);
        }
        return String.format(format, pri);
    }

    /**
     * A null or empty str becomes "0". Any other text is passed on unchanged.
     */
    public static String getFormatText(String format, String str) {
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        return String.format(format, str);
    }

    /**
     * Non-numeric text throws NumberFormatException. The value is rounded half-even to two places,
     * so "3.456" gives "3.46". The decimal separator follows the default locale.
     */
    public static String getParseDoublePrice(String str) {
        Double sr = Double.parseDouble(str);
        DecimalFormat df = new DecimalFormat("######.##");
        return df.format(sr);
    }
}
