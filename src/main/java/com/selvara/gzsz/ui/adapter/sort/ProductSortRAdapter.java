/*
 * Draws the brand sort screen's right pane. Each CategoryBean shows its title over a 3-column grid
 * of its results, filled by a ProductRSortItemAdapter built anew on every bind.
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
public class ProductSortRAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public ProductSortRAdapter(@Nullable List<CategoryBean> data) {
        super(R.layout.item_sort_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.item_sort_title, item.title);
        //右侧的RecycleView
        RecyclerView recyclerView = helper.getView(R.id.item_sort_s);
        // Three columns here, against four in ProductRAdapter, to suit the brand cell layout.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);

        // A new inner adapter each bind keeps recycled sections from showing earlier results.
        ProductRSortItemAdapter adapter = new ProductRSortItemAdapter(item.results);
        recyclerView.setAdapter(adapter);
        // Only the outer list scrolls; the grid is laid out in full inside its row.
        recyclerView.setNestedScrollingEnabled(false);

    }


}
