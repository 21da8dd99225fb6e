/*
 * Holds the views of a coupon item in search results, all looked up once in the constructor and
 * exposed as public fields. The item layout has separate containers for the logo, a no-image case,
 * a shop, the right-hand content and its tag. Several text views also exist twice, under a second
 * set of ids ending in 2 or _v2, so each has its own field.
 */
package com.selvara.gome.gcommon.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.domain.multipltextview.MultiplTextView;
import com.selvara.gome.gcommon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchContentCouponViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every container is a RelativeLayout; a different view class at any of these ids fails its
     * cast during construction.
     */
    public RelativeLayout item_single_big_coupon_layout,cooupon_ba_rlayout,
            coupon_logo_layout,shop_layout,
            coupon_right_content,right_tag_llayout,
            coupon_no_img_layout;
    public TextView coupon_logo_name,conent_name_tv,conent_discount_tv_dixian,
            conent_lower_limi_tv,right_coupon_price,conent_name_tv2,
            conent_discount_tv_dixian2,conent_lower_limi_tv2,coupon_price,
            pay_tv,conent_name_tv_duixian,conent_lower_limi_tv2_dixian,
            conent_discount_tv_zhe,conent_discount_tv_symbol,
            conent_discount_tv_zhe_v2,conent_discount_tv_symbol_v2,coupon_price_symbol;
    public TextView shop_price;
    /**
     * The two discount fields are MultiplTextView rather than TextView, so their ids must hold
     * views of that class.
     */
    public MultiplTextView conent_discount_tv,conent_discount_tv2;
    public RoundedImageView coupon_logo_iv;
    public RoundedImageView shop_iv;
	
    /**
     * Mixes explicit casts with the generic findViewById, which takes its type from the field
     * being assigned; both check the view class on assignment, so a mismatch throws
     * ClassCastException here.
     */
    public SearchContentCouponViewHolder(@NonNull View itemView) {
        super(itemView);
        item_single_big_coupon_layout = (RelativeLayout) itemView.findViewById( R.id.item_single_big_coupon_layout );
        cooupon_ba_rlayout = (RelativeLayout) itemView.findViewById( R.id.cooupon_ba_rlayout );
        coupon_logo_layout =(RelativeLayout) itemView.findViewById( R.id.coupon_logo_layout );
        coupon_logo_name = (TextView) itemView.findViewById(R.id.coupon_logo_name);
        shop_layout = (RelativeLayout)itemView.findViewById(R.id.shop_layout);
        shop_iv = itemView.findViewById(R.id.shop_iv);
        shop_price = (TextView)itemView.findViewById(R.id.shop_price);
        coupon_right_content =(RelativeLayout)itemView.findViewById( R.id.coupon_right_content );
        conent_name_tv = (TextView)itemView.findViewById(R.id.conent_name_tv);
        conent_discount_tv = (MultiplTextView) itemView.findViewById(R.id.conent_discount_tv);
        conent_discount_tv_dixian = (TextView)itemView.findViewById(R.id.conent_discount_tv_dixian);
        conent_lower_limi_tv = (TextView) itemView.findViewById(R.id.conent_lower_limi_tv);
        right_tag_llayout =(RelativeLayout) itemView.findViewById( R.id.right_tag_llayout );
        right_coupon_price = (TextView) itemView.findViewById(R.id.right_coupon_price);
        conent_name_tv2 = (TextView)itemView.findViewById(R.id.conent_name_tv2);
        conent_discount_tv2 = (MultiplTextView) itemView.findViewById(R.id.conent_discount_tv2);
        conent_lower_limi_tv2 = (TextView) itemView.findViewById(R.id.conent_lower_limi_tv2);
        conent_discount_tv_dixian2 = (TextView)itemView.findViewById(R.id.conent_discount_tv_dixian2);
        coupon_price = (TextView) itemView.findViewById(R.id.coupon_price);
        pay_tv = (TextView) itemView.findViewById(R.id.pay_tv);
        coupon_logo_iv = (RoundedImageView) itemView.findViewById( R.id.coupon_logo_iv );
        conent_name_tv_duixian = (TextView) itemView.findViewById( R.id.conent_name_tv_duixian );
        // From here on the lookups rely on type inference alone: coupon_no_img_layout must be a
        // RelativeLayout and the rest TextViews, as declared.
        coupon_no_img_layout = itemView.findViewById(R.id.coupon_no_img_layout);
        conent_lower_limi_tv2_dixian = itemView.findViewById(R.id.conent_lower_limi_tv2_dixian);
        conent_discount_tv_zhe = itemView.findViewById(R.id.conent_discount_tv_zhe);
        conent_discount_tv_symbol = itemView.findViewById(R.id.conent_discount_tv_symbol);
        conent_discount_tv_zhe_v2 = itemView.findViewById(R.id.conent_discount_tv_zhe_v2);
        conent_discount_tv_symbol_v2 = itemView.findViewById(R.id.conent_discount_tv_symbol_v2);
        coupon_price_symbol = itemView.findViewById(R.id.coupon_price_symbol);
    }
}
