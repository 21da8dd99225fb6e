/*
 * Shows each hot city as a tag whose text is the city's ac_name and whose text color and
 * background reflect its isChoose flag.
 */
package com.selvara.gzsz.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.CityBean;

import java.util.List;

/**
 * 热门城市Adapter
 */
public class HotCityAddapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public HotCityAddapter(@Nullable List<CityBean> data) {
        super(R.layout.lay_item_hot_city, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean item) {
        TextView textView = holder.getView(R.id.tv_tab);//热门城市
        // A null item leaves the row untouched, and an empty ac_name keeps whatever text the
        // recycled view showed last, while colors and background are always reset for a non-null
        // item.
        if (item != null) {
            if (!TextUtils.isEmpty(item.ac_name)) {
                textView.setText(item.ac_name);
            }
            if (item.isChoose) {
                textView.setTextColor(Color.parseColor("#ff8109"));
                textView.setBackgroundResource(R.drawable.shape_tag_bg_selected);
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.shape_tag_bg_f7);
            }
        }
    }
}
