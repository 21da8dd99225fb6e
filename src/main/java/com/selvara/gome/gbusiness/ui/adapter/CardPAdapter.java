/*
 * Binds ProductBean items to the item_card_small layout: tag, picture, name, card price and a
 * struck-through original price. The adapter calls convert for each row it binds and reuses row
 * views, so each call sets every view instead of relying on earlier state.
 */
package com.selvara.gome.gbusiness.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.entity.ProductBean;
import com.selvara.gome.gcommon.util.GlideUtil;

import java.util.List;

public class CardPAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public CardPAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.item_card_small, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.item_card_tag, item.goods_tag);
        // The tag text is always set, then shown or hidden by isShowTag, so a reused row never
        // keeps an earlier row's tag.
        helper.setVisible(R.id.item_card_tag,item.isShowTag());
        // The same square default drawable is passed for both placeholder arguments.
        GlideUtil.loadImageLoading(mContext, item.goods_main_picture, (ImageView) helper.getView(R.id.item_card_pic), R.mipmap.glide_square_default, R.mipmap.glide_square_default);
        helper.setText(R.id.item_card_name, item.goods_name);

        helper.setText(R.id.item_card_price, item.getCardPrice(mContext));
        helper.setText(R.id.item_card_price_origin, item.getRealPrice());
        Paint originPaint = ((AppCompatTextView)helper.getView(R.id.item_card_price_origin)).getPaint();
        // OR-ing in the strike-through flag keeps the paint's other flags, and the flag is applied
        // again on every bind.
        originPaint.setFlags(originPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
