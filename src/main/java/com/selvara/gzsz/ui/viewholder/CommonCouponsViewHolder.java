/*
 * Holds the views of one coupon row for a RecyclerView adapter. It looks each child up once by id
 * in the constructor so that binding code can reach the views through public fields. It has no
 * coupon_logo or coupon_tag_tv1, and it adds type5 and market_price, so the row layout must
 * declare this exact set of ids.
 */
package com.selvara.gzsz.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.view.RoundImageView;
import com.selvara.gzsz.R;

public class CommonCouponsViewHolder extends RecyclerView.ViewHolder {
    public TextView price_mark, vip_price, coupon_tag_tv2, brand_name, coupon_name,
            price_or_discount, type5, type4, price, buy, market_price;
    public ImageView coupon_tag_iv, coupon_background;
    public LinearLayout gotoDetail, content_down_part;
    public RoundImageView brand_logo;

    public CommonCouponsViewHolder(View view) {
        super(view);
        // Each lookup is cast to its field's class. A view of an unrelated class under that id
        // fails here with ClassCastException, and a missing id leaves the field null.
        price_mark = (TextView) view.findViewById(R.id.price_mark);
        gotoDetail = (LinearLayout) view.findViewById(R.id.gotoDetail);
        coupon_tag_iv = (ImageView) view.findViewById(R.id.coupon_tag_iv);
        // vip_price is typed as a plain TextView here, so any TextView subclass under this id is
        // accepted.
        vip_price = (TextView) view.findViewById(R.id.vip_price);
        brand_logo = (RoundImageView) view.findViewById(R.id.brand_logo);
        coupon_tag_tv2 = (TextView) view.findViewById(R.id.coupon_tag_tv2);
        brand_name = (TextView) view.findViewById(R.id.brand_name);
        coupon_background = (ImageView) view.findViewById(R.id.coupon_background);
        coupon_name = (TextView) view.findViewById(R.id.coupon_name);
        price_or_discount = (TextView) view.findViewById(R.id.price_or_discount);
        content_down_part = (LinearLayout) view.findViewById(R.id.content_down_part);
        type5 = (TextView) view.findViewById(R.id.type5);
        type4 = (TextView) view.findViewById(R.id.type4);
        price = (TextView) view.findViewById(R.id.price);
        buy = (TextView) view.findViewById(R.id.buy);
        market_price = (TextView) view.findViewById(R.id.market_price);
    }
}
