/*
 * Builds the right-hand pane of the classify screen. Each row is a titled section holding a
 * 4-column grid. On every bind, a new ClassifyRItemAdapter is built over that item's
 * channelTwoList and attached to the row's inner RecyclerView.
 */
package com.selvara.gzsz.ui.adapter.cllassify;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.ClassifyResponesBean;

import java.util.List;

/**
 * 分类Adapter的右侧Adapter
 *
 */
public class ClassifyRAdapter extends BaseQuickAdapter<ClassifyResponesBean, BaseViewHolder> {

    public ClassifyRAdapter(@Nullable List<ClassifyResponesBean> data) {
        super(R.layout.item_sort_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyResponesBean item) {
        helper.setText(R.id.item_sort_title, item.name);
        //右侧的RecycleView
        RecyclerView recyclerView = helper.getView(R.id.item_sort_s);
        // A fresh 4-column grid manager is created on each bind, because a RecyclerView cannot
        // share one manager with another view.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);

        // The inner adapter is rebuilt per bind, so a recycled row never keeps the previous
        // section's children.
        ClassifyRItemAdapter adapter = new ClassifyRItemAdapter(item.channelTwoList);
        recyclerView.setAdapter(adapter);
        // Stops the inner grid from taking part in nested scrolling, so the outer list does the
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);

    }


}
