/*
 * Fills one brand cell for ProductSortRAdapter. It binds the same fields as ProductRItemAdapter,
 * but inflates the item_sort_brand_right layout instead.
 */
package com.selvara.gzsz.ui.adapter.sort;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.sort.CategoryBean;

import java.util.List;

/**
 * 品牌分类右侧适配器
 *
 */
class ProductRSortItemAdapter extends BaseQuickAdapter<CategoryBean.ProductBean, BaseViewHolder> {

    public ProductRSortItemAdapter(@Nullable List<CategoryBean.ProductBean> data) {
        super(R.layout.item_sort_brand_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.ProductBean item) {
        helper.setText(R.id.item_right_name, item.brand_name);
        ImageView imageView = helper.getView(R.id.item_right_icon);
        // Loads brand_logo, passing the square default drawable twice for the two placeholder
        // arguments.
        GlideUtil.loadImageLoading(mContext,item.brand_logo ,imageView,R.mipmap.glide_square_default,R.mipmap.glide_square_default);

    }
}
