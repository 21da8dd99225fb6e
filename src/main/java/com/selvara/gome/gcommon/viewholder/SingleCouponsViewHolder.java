/*
 * Holds the views of a single coupon list item, found once in the constructor and exposed as
 * public fields for binding.
 */
package com.selvara.gome.gcommon.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.view.RoundImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SingleCouponsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Has coupon_tag_tv1 and coupon_logo like BrandCouponsViewHolder, and vip_price and
     * market_price like CommonCouponsViewHolder, but no type5.
     */
    public TextView price_mark,coupon_tag_tv2,coupon_tag_tv1,price_or_discount,
            type4,surplus_num,price,brand_name,buy,
            coupon_name,market_price,
            vip_price;
    /**
     * real_price_tag is looked up by this holder only, not by BrandCouponsViewHolder or
     * CommonCouponsViewHolder.
     */
    public LinearLayout gotoDetail,content_down_part,real_price_tag;
    public ImageView coupon_tag_iv,coupon_background;
    public RoundedImageView coupon_logo;
    public RoundImageView brand_logo;
    /**
     * Each explicit cast must match the layout's view class, or construction throws
     * ClassCastException; an id missing from the inflated layout leaves its field null instead of
     * failing here.
     */
    public  SingleCouponsViewHolder(View itemView) {
        super(itemView);
        price_mark = (TextView) itemView.findViewById( R.id.price_mark );
        gotoDetail = (LinearLayout) itemView.findViewById( R.id.gotoDetail );
        coupon_tag_iv =(ImageView) itemView.findViewById( R.id.coupon_tag_iv );
        real_price_tag = (LinearLayout) itemView.findViewById( R.id.real_price_tag);
        coupon_logo =(RoundedImageView) itemView.findViewById(R.id.coupon_logo);
        vip_price = (TextView) itemView.findViewById(R.id.vip_price);
        brand_logo = (RoundImageView)itemView.findViewById(R.id.brand_logo);
        coupon_tag_tv2 = (TextView) itemView.findViewById(R.id.coupon_tag_tv2);
        coupon_tag_tv1 = (TextView) itemView.findViewById(R.id.coupon_tag_tv1);
        brand_name = (TextView) itemView.findViewById(R.id.brand_name);
        coupon_background = (ImageView)itemView.findViewById(R.id.coupon_background);
        coupon_name = (TextView)itemView.findViewById(R.id.coupon_name);
        price_or_discount = (TextView)itemView.findViewById(R.id.price_or_discount);
        content_down_part = (LinearLayout) itemView.findViewById(R.id.content_down_part);
        type4 = (TextView) itemView.findViewById(R.id.type4);
        price = (TextView) itemView.findViewById(R.id.price);
        buy = (TextView) itemView.findViewById(R.id.buy);
        market_price = (TextView) itemView.findViewById(R.id.market_price);
        surplus_num = (TextView) itemView.findViewById(R.id.surplus_num);

    }
}
