/*
 * Binds each MineWheatBean to a fixed row layout with three text fields.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.responesbean.MineWheatBean;

import java.util.List;

/**
 * One row per wheat record, showing its business type, time and forward value.
 */
public class MineWheatAdapter extends BaseQuickAdapter<MineWheatBean, BaseViewHolder> {


    public MineWheatAdapter(@Nullable List<MineWheatBean> data) {
        // The data list may be null.
        super(R.layout.item_mine_wheat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineWheatBean item) {
        helper.setText(R.id.item_wheat_name,item.getBiz_type());
        helper.setText(R.id.item_wheat_time,item.getTrans_time());
        // Uses getForwardValue, while the grouped adapter's child rows show getForwardValue1.
        helper.setText(R.id.item_wheat_count,item.getForwardValue());
    }
}
