/*
 * Keeps references to the views of one coupon row so the adapter can bind it without repeated
 * findViewById calls. The constructor resolves all the ids once and stores them in public fields
 * that callers change directly. Here type1 is a TextView but type2 is a LinearLayout, and the row
 * has a money_mark label where the non-Supper holders have content_down_part.
 */
package com.selvara.gzsz.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.view.RoundImageView;
import com.selvara.gzsz.R;

public class SupperBrandCouponsViewHolder extends RecyclerView.ViewHolder {
    public TextView price_mark, price_or_discount, buy, price, type1, coupon_tag_tv1, brand_name, coupon_name, money_mark;
    public ImageView coupon_tag_iv, coupon_background;
    public LinearLayout gotoDetail, type2;
    public RoundImageView brand_logo;
    /**
     * coupon_logo is declared as a plain ImageView, so a rounded ImageView subclass in the layout
     * is also accepted.
     */
    public ImageView coupon_logo;

    public SupperBrandCouponsViewHolder(View view) {
        super(view);
        // Each cast requires the view under the id to be of the field's class or a subclass.
        // Otherwise construction throws ClassCastException, and an absent id stores null.
        price_mark = (TextView) view.findViewById(R.id.price_mark);
        gotoDetail = (LinearLayout) view.findViewById(R.id.gotoDetail);
        coupon_tag_iv = (ImageView) view.findViewById(R.id.coupon_tag_iv);
        brand_logo = (RoundImageView) view.findViewById(R.id.brand_logo);
        coupon_logo = (ImageView) view.findViewById(R.id.coupon_logo);
        coupon_tag_tv1 = (TextView) view.findViewById(R.id.coupon_tag_tv1);
        brand_name = (TextView) view.findViewById(R.id.brand_name);
        coupon_background = (ImageView) view.findViewById(R.id.coupon_background);
        coupon_name = (TextView) view.findViewById(R.id.coupon_name);
        money_mark = (TextView) view.findViewById(R.id.money_mark);
        price_or_discount = (TextView) view.findViewById(R.id.price_or_discount);
        type1 = (TextView) view.findViewById(R.id.type1);
        price = (TextView) view.findViewById(R.id.price);
        buy = (TextView) view.findViewById(R.id.buy);
        type2 = (LinearLayout) view.findViewById(R.id.type2);
    }
}
