/*
 * Caches the child views of one coupon row so that they can be filled in without searching the
 * view tree again. The constructor runs once for each holder and finds every view by its resource
 * id. After that, code holding the holder reads and writes the public fields directly.
 * RecyclerView reuses holders across positions, so these references stay tied to one row view
 * while its contents change.
 */
package com.selvara.gzsz.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.view.RoundImageView;
import com.selvara.gzsz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BrandCouponsViewHolder extends RecyclerView.ViewHolder {
    public TextView price_mark, coupon_tag_tv1, coupon_tag_tv2, brand_name, coupon_name,
            price_or_discount, type4, price, buy;
    public ImageView coupon_tag_iv, coupon_background;
    public LinearLayout gotoDetail, content_down_part;
    public RoundImageView brand_logo;
    public RoundedImageView coupon_logo;

    public BrandCouponsViewHolder(View view) {
        super(view);
        // Each cast assumes the layout declares this id with a view of the field's class or a
        // subclass. A different class throws ClassCastException here. An id the layout lacks
        // leaves the field null.
        price_mark = (TextView) view.findViewById(R.id.price_mark);
        gotoDetail = (LinearLayout) view.findViewById(R.id.gotoDetail);
        coupon_tag_iv = (ImageView) view.findViewById(R.id.coupon_tag_iv);
        // coupon_logo and brand_logo use two different rounded image classes, so each id must name
        // the matching class.
        coupon_logo = (RoundedImageView) view.findViewById(R.id.coupon_logo);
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
    }
}
