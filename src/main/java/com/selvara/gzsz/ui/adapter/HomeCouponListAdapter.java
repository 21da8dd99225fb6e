/*
 * Binds each coupon of the caller's list, which is held by reference, into a card: the image
 * through GlideUtil with a square default, the name as given, and the sale price with a yuan sign.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageCouponListRespones;

import java.util.ArrayList;

/** The home page's coupon pool cards (below the map): image, name and sale price. */
public class HomeCouponListAdapter extends RecyclerView.Adapter<HomeCouponListAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<HomePageCouponListRespones> mData;

    public HomeCouponListAdapter(Context context, ArrayList<HomePageCouponListRespones> data) {
        mContext = context;
        mData = data;
    }

    /** A card's views; a row without them (the page's footer) holds nulls. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, price;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.coupon_iv);
            name = view.findViewById(R.id.coupon_tv);
            price = view.findViewById(R.id.conent_price);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the card itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomePageCouponListRespones coupon = mData.get(position);
        // The square default shows while loading and when the image fails.
        GlideUtil.loadImageLoading(mContext, coupon.imageUrl, holder.image, R.mipmap.glide_square_default, R.mipmap.glide_square_default);
        holder.name.setText(coupon.couponName);
        // A null price clears the text rather than showing ¥null, which also wipes a recycled
        // card's old price; a salePrice of 9.9 shows as ¥9.9.
        holder.price.setText(coupon.salePrice == null ? "" : "¥" + coupon.salePrice);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size, so adding coupons and then notifying shows
        // them without a new adapter.
        return mData.size();
    }
}
