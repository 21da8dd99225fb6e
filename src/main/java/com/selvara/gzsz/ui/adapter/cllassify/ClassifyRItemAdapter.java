/*
 * Fills one cell of a right-pane grid with a second-level channel's name and image. Its only user
 * in this package is ClassifyRAdapter.
 */
package com.selvara.gzsz.ui.adapter.cllassify;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.ClassifyResponesBean;

import java.util.List;

/**
 * 分类右侧适配器
 */
class ClassifyRItemAdapter extends BaseQuickAdapter<ClassifyResponesBean.ChannelTwoListBean, BaseViewHolder> {

    public ClassifyRItemAdapter(@Nullable List<ClassifyResponesBean.ChannelTwoListBean> data) {
        super(R.layout.item_sort_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyResponesBean.ChannelTwoListBean item) {
        helper.setText(R.id.item_right_name, item.name);
        ImageView imageView = helper.getView(R.id.item_right_icon);
        // Loads img_url into the icon, passing the same square default drawable for both
        // placeholder arguments.
        GlideUtil.loadImageLoading(mContext,item.img_url ,imageView,R.mipmap.glide_square_default,R.mipmap.glide_square_default);

    }
}
