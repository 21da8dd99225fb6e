/*
 * Shows the right pane for the product sort screen. Each CategoryBean becomes a titled section
 * with a 4-column grid of its results, drawn by a ProductRItemAdapter that is newly built on each
 * bind.
 */
package com.selvara.gzsz.ui.adapter.sort;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.sort.CategoryBean;

import java.util.List;

/**
 * 分类Adapter的右侧Adapter
 *
 */
public class ProductRAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public ProductRAdapter(@Nullable List<CategoryBean> data) {
        super(R.layout.item_sort_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.item_sort_title, item.title);
        //右侧的RecycleView
        RecyclerView recyclerView = helper.getView(R.id.item_sort_s);
        // A new manager per bind; each inner RecyclerView needs its own.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);

        // Rebuilt every bind, so recycled rows show only the current category's results.
        ProductRItemAdapter adapter = new ProductRItemAdapter(item.results);
        recyclerView.setAdapter(adapter);
        // Keeps the inner grid out of nested scrolling so only the outer list scrolls.
        recyclerView.setNestedScrollingEnabled(false);

    }


}
