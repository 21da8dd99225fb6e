/*
 * Lists PoiItem results in lay_item_select_location rows through BaseQuickAdapter, hiding the
 * location icon and re-locate views in every row and showing only the POI title.
 */
package com.selvara.gzsz.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gzsz.R;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SearchResultAdapter(@Nullable List<PoiItem> data) {
        // The row layout is fixed here; the list passed in becomes the adapter's data and may be
        // null.
        super(R.layout.lay_item_select_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        TextView tv_address_desc = helper.getView(R.id.tv_location_name);
        helper.getView(R.id.img_location_icon).setVisibility(View.GONE);
        helper.getView(R.id.tv_re_location).setVisibility(View.GONE);
        // A non-empty POI title is written into the name view; otherwise the view is cleared.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tv_address_desc.setText(item.getTitle());
        } else {
            tv_address_desc.setText("");
        }
    }
}
