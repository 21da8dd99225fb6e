/*
 * Caches the views of one product row for RecyclerView reuse: the root card, a dis text, an image,
 * the name, the price and a tag text. It finds them once by ID in the constructor.
 */
package com.selvara.gzsz.ui.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class ProductViewHolder extends RecyclerView.ViewHolder {

    public CardView root_cview;

    public AppCompatTextView itemCouponsDis;
    public AppCompatImageView itemCouponsImage;
    public TextView couponsName;
    public TextView itemCouponsPrice;
    public AppCompatTextView itemProductTag;

    /**
     * Each lookup yields null if the given itemView's layout does not contain that ID.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        root_cview = itemView.findViewById(R.id.root_cview);
        itemCouponsDis = itemView.findViewById(R.id.item_coupons_dis);
        itemCouponsImage = itemView.findViewById(R.id.item_coupons_image);
        couponsName = itemView.findViewById(R.id.coupons_name);
        itemCouponsPrice = itemView.findViewById(R.id.item_coupons_price);
        itemProductTag = itemView.findViewById(R.id.item_product_tags);
    }
}
