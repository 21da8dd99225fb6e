/*
 * Holds the views of a common coupon list item, found once in the constructor and exposed as
 * public fields for the adapter that binds them.
 */
package com.selvara.gome.gcommon.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.view.RoundImageView;

public class CommonCouponsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adds vip_price, market_price and type5 compared with BrandCouponsViewHolder, and lacks its
     * coupon_logo and coupon_tag_tv1, so binding code shared between the holders cannot assume
     * those fields.
     */
    public TextView price_mark,type5,vip_price,coupon_tag_tv2,
            type4,surplus_num,price,brand_name,buy,
            coupon_name,market_price,price_or_discount;
    public LinearLayout gotoDetail,content_down_part;
    public ImageView coupon_tag_iv,coupon_background;
    public RoundImageView brand_logo;

    /**
     * Each cast must match the view class in the item layout or construction throws
     * ClassCastException; an id missing from the layout leaves its field null rather than failing
     * here.
     */
    public CommonCouponsViewHolder(View itemView) {
        super(itemView);
        price_mark = (TextView) itemView.findViewById( R.id.price_mark );
        gotoDetail = (LinearLayout) itemView.findViewById( R.id.gotoDetail );
        coupon_tag_iv =(ImageView) itemView.findViewById( R.id.coupon_tag_iv );
        vip_price = (TextView) itemView.findViewById(R.id.vip_price);
        brand_logo = (RoundImageView)itemView.findViewById(R.id.brand_logo);
        coupon_tag_tv2 = (TextView) itemView.findViewById(R.id.coupon_tag_tv2);
        brand_name = (TextView) itemView.findViewById(R.id.brand_name);
        coupon_background = (ImageView)itemView.findViewById(R.id.coupon_background);
        coupon_name = (TextView)itemView.findViewById(R.id.coupon_name);
        price_or_discount = (TextView)itemView.findViewById(R.id.price_or_discount);
        content_down_part = (LinearLayout) itemView.findViewById(R.id.content_down_part);
        type5 = (TextView) itemView.findViewById(R.id.type5);
        type4 = (TextView) itemView.findViewById(R.id.type4);
        price = (TextView) itemView.findViewById(R.id.price);
        buy = (TextView) itemView.findViewById(R.id.buy);
        market_price = (TextView) itemView.findViewById(R.id.market_price);
        surplus_num = (TextView) itemView.findViewById(R.id.surplus_num);
    }
}
