/*
 * Shows one image per ad list item, loaded through GlideUtil into a fixed item layout.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmodel.entity.MineBusinessData;

import java.util.List;

public class MineActiveAdapter extends BaseQuickAdapter<MineBusinessData.AdListBean.ListBean, BaseViewHolder> {


    public MineActiveAdapter(@Nullable List<MineBusinessData.AdListBean.ListBean> data) {
        super(R.layout.item_mine_active, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBusinessData.AdListBean.ListBean item) {
        AppCompatImageView imageView = helper.getView(R.id.item_active_image);

        // The same default drawable is passed for both drawable arguments, so one placeholder
        // image covers both of the loader's fallback slots.
        GlideUtil.loadImageLoading(mContext, item.getImg_url(), imageView,
                R.mipmap.glide_rectangle_vertical_big_default, R.mipmap.glide_rectangle_vertical_big_default);

    }
}
