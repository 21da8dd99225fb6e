/*
 * Drives the left category column of the product sort screen and highlights one row at a time. The
 * chosen index is kept in mSelectPosition. setmSelectPosition schedules rebinds for the previous
 * and newly chosen rows. convert turns the row whose adapter position matches into orange, bold,
 * larger text.
 */
package com.selvara.gzsz.ui.adapter.sort;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.sort.CategoryBean;

import java.util.List;

/**
 * 分类Adapter的左侧Adapter
 *
 */
public class ProductLAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    /**
     * Shares the item_sort_left row layout with the other left-column adapters; a null list counts
     * as empty.
     */
    public ProductLAdapter(@Nullable List<CategoryBean> data) {
        super(R.layout.item_sort_left, data);
    }

    //正在选中的商品
    private int mSelectPosition = -1;
    public int mLastPosition = -1;

    /**
     * Returns -1 until a row is selected or after the selection is cleared.
     */
    public int getmSelectPosition() {
        return mSelectPosition;
    }

    /**
     * The old row is refreshed before mLastPosition is overwritten. Example: going from 1 to 4
     * refreshes row 1, stores 4, then refreshes row 4, so row 1 loses its highlight on rebind. The
     * first call ever skips the old-row refresh, because mLastPosition is still -1.
     */
    public void setmSelectPosition(int mSelectPosition) {
        if (mLastPosition != -1) {
            notifyItemChanged(mLastPosition);
        }
        mLastPosition = mSelectPosition;
        this.mSelectPosition = mSelectPosition;
        if (mSelectPosition != -1) {
            notifyItemChanged(mSelectPosition);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.sort_f_title, item.title);

        AppCompatTextView textView = helper.getView(R.id.sort_f_title);
        // Compares against the live adapter position at bind time.
        boolean mSelect = mSelectPosition != -1 && mSelectPosition == helper.getAdapterPosition();
        // With no selection (-1) every row gets the unselected style.
        textView.setTextColor(ContextCompat.getColor(mContext, mSelect ? R.color.color_FF8109 : R.color.color_333333));
        textView.setTypeface(mSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Selected text is 17sp and other rows are 14sp.
        textView.setTextSize(mSelect ? 17.0f : 14.0f);
    }
}
