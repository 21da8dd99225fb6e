/*
 * Base list adapter that hands item binding to the abstract convertHolder hook. It also offers two
 * ways to show an ItemNoDataView placeholder when the list is empty: one with a caller-chosen
 * image and message, and one with built-in defaults.
 */
package com.selvara.gome.gcommon.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.view.ItemNoDataView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public abstract class BaseEmptyAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private ItemNoDataView adapterEmptyView;

    public BaseEmptyAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convertHolder(helper, item);
    }

    protected abstract void convertHolder(BaseViewHolder helper, T item);

    /**
     * Footers are removed first so they don't appear next to the placeholder. The view is built
     * only when no empty view is set yet, so a later call reuses adapterEmptyView with its earlier
     * image and message.
     */
    public void setEmptyView(int drawableId, String message) {
        if (getFooterLayout() != null) {
            removeAllFooterView();
        }
        if (getEmptyView() == null) {
            adapterEmptyView = new ItemNoDataView(AppUtil.getApp());
            adapterEmptyView.getTvTitle().setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
            adapterEmptyView.setEmptyView(drawableId, message, 1, true);
        }
        setEmptyView(adapterEmptyView);
        notifyDataSetChanged();
    }

    /**
     * Same steps as setEmptyView(int, String), but with a fixed image and message.
     */
    public void setDefaultEmptyView() {
        if (getFooterLayout() != null) {
            removeAllFooterView();
        }
        if (getEmptyView() == null) {
            adapterEmptyView = new ItemNoDataView(AppUtil.getApp());
            adapterEmptyView.getTvTitle().setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
            adapterEmptyView.setEmptyView(R.mipmap.ic_no_data, "暂无数据", 1, true);
        }
        setEmptyView(adapterEmptyView);
        notifyDataSetChanged();
    }

}
