/*
 * Holds the views of a brand coupon list item, looked up once when RecyclerView creates the
 * holder, so binding code fills them through public fields without repeating findViewById.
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

public class BrandCouponsViewHolder extends RecyclerView.ViewHolder {

    public TextView price_mark,coupon_tag_tv2,coupon_tag_tv1,price_or_discount,
            type4,surplus_num,price,brand_name,buy,
            coupon_name;
    public LinearLayout gotoDetail,content_down_part;
    public ImageView coupon_tag_iv,coupon_background;
    /**
     * Two rounded image types from different sources: coupon_logo uses the makeramen
     * RoundedImageView, brand_logo the project's RoundImageView, and each cast must match the view
     * class in the layout.
     */
    public RoundedImageView coupon_logo;
    public RoundImageView brand_logo;

    /**
     * An id absent from the inflated layout leaves its field null, and a view of another class
     * fails its cast with ClassCastException here. Unlike CommonCouponsViewHolder, this holder has
     * coupon_logo and coupon_tag_tv1 but no vip_price, market_price or type5.
     */
    public BrandCouponsViewHolder(View itemView) {
        super(itemView);

        price_mark = (TextView) itemView.findViewById( R.id.price_mark );
        gotoDetail = (LinearLayout) itemView.findViewById( R.id.gotoDetail );
        coupon_tag_iv =(ImageView) itemView.findViewById( R.id.coupon_tag_iv );
        coupon_logo = (RoundedImageView)itemView.findViewById(R.id.coupon_logo);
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
        surplus_num = (TextView) itemView.findViewById(R.id.surplus_num);

    }
}
