/*
 * Caches the child views of a single-coupon row once, at construction, so that an adapter can bind
 * data through public fields as RecyclerView reuses the holder. The constructor finds each view by
 * id and casts it to the declared type, so the inflated layout must supply every id with a
 * compatible class. Unlike the other holders it also keeps real_price_tag, and it types vip_price
 * as NoPaddingTextView.
 */
package com.selvara.gzsz.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.NoPaddingTextView;
import com.selvara.gome.gcommon.view.RoundImageView;
import com.selvara.gzsz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SingleCouponsViewHolder extends RecyclerView.ViewHolder {
    public TextView price_mark, coupon_tag_tv1, coupon_tag_tv2, brand_name, coupon_name,
            price_or_discount, type4, price, buy, market_price;
    /**
     * Because this field is NoPaddingTextView rather than TextView, the vip_price view in the
     * layout must be that class or a subclass, or the cast in the constructor fails.
     */
    public NoPaddingTextView vip_price;
    public ImageView coupon_tag_iv, coupon_background;
    public LinearLayout gotoDetail, real_price_tag, content_down_part;
    public RoundImageView brand_logo;
    public RoundedImageView coupon_logo;

    public SingleCouponsViewHolder(View view) {
        super(view);
        // Casts throw ClassCastException when the layout's view under an id is of an unrelated
        // class. A null from a missing id passes through the cast and stays in the field.
        price_mark = (TextView) view.findViewById(R.id.price_mark);
        gotoDetail = (LinearLayout) view.findViewById(R.id.gotoDetail);
        coupon_tag_iv = (ImageView) view.findViewById(R.id.coupon_tag_iv);
        // real_price_tag is a container rather than a text view, so it is cast to LinearLayout.
        real_price_tag = (LinearLayout) view.findViewById(R.id.real_price_tag);
        coupon_logo = (RoundedImageView) view.findViewById(R.id.coupon_logo);
        vip_price = (NoPaddingTextView) view.findViewById(R.id.vip_price);
        brand_logo = (RoundImageView) view.findViewById(R.id.brand_logo);
        coupon_tag_tv2 = (TextView) view.findViewById(R.id.coupon_tag_tv2);
        coupon_tag_tv1 = (TextView) view.findViewById(R.id.coupon_tag_tv1);
        brand_name = (TextView) view.findViewById(R.id.brand_name);
        coupon_background = (ImageView) view.findViewById(R.id.coupon_background);
        coupon_name = (TextView) view.findViewById(R.id.coupon_name);
        price_or_discount = (TextView) view.findViewById(R.id.price_or_discount);
        content_down_part = (LinearLayout) view.findViewById(R.id.content_down_part);
        type4 = (TextView) view.findViewById(R.id.type4);
        price = (TextView) view.findViewById(R.id.price);
        buy = (TextView) view.findViewById(R.id.buy);
        market_price = (TextView) view.findViewById(R.id.market_price);
    }
}
