/*
 * Caches the single advertising image of a row, so binding code can load a picture into it
 * directly.
 */
package com.selvara.gzsz.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvara.gzsz.R;

public class HomePageCpsAdvertisingBannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public HomePageCpsAdvertisingBannerViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.cps_advertising_img);
    }
}
