/*
 * Caches one row's child views by id when the holder is created, so that binding code can set them
 * through public fields while RecyclerView reuses the holder. It declares the same fields, ids and
 * view classes as SupperCouponsViewHolder, so a layout that satisfies one satisfies the other. All
 * lookups happen in the constructor, and nothing else changes the references after that.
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

public class SupperSingleCouponsViewHolder extends RecyclerView.ViewHolder {
    public TextView price_mark, condition, coupon_tag_tv1, brand_name, coupon_name, money_mark, type1, price, buy;
    public NoPaddingTextView price_or_discount;
    public ImageView coupon_tag_iv, coupon_background;
    public LinearLayout gotoDetail, type2;
    public RoundImageView brand_logo;

    public SupperSingleCouponsViewHolder(View view) {
        super(view);
        // Each cast needs the layout's view under that id to match the field's class. A mismatch
        // throws ClassCastException here, and an absent id yields null.
        price_mark = (TextView) view.findViewById(R.id.price_mark);
        gotoDetail = (LinearLayout) view.findViewById(R.id.gotoDetail);
        coupon_tag_iv = (ImageView) view.findViewById(R.id.coupon_tag_iv);
        brand_logo = (RoundImageView) view.findViewById(R.id.brand_logo);
        coupon_tag_tv1 = (TextView) view.findViewById(R.id.coupon_tag_tv1);
        brand_name = (TextView) view.findViewById(R.id.brand_name);
        coupon_background = (ImageView) view.findViewById(R.id.coupon_background);
        coupon_name = (TextView) view.findViewById(R.id.coupon_name);
        money_mark = (TextView) view.findViewById(R.id.money_mark);
        // price_or_discount must be a NoPaddingTextView in the layout for this cast to succeed.
        price_or_discount = (NoPaddingTextView) view.findViewById(R.id.price_or_discount);
        condition = (TextView) view.findViewById(R.id.condition);
        type1 = (TextView) view.findViewById(R.id.type1);
        price = (TextView) view.findViewById(R.id.price);
        buy = (TextView) view.findViewById(R.id.buy);
        type2 = (LinearLayout) view.findViewById(R.id.type2);
    }
}
