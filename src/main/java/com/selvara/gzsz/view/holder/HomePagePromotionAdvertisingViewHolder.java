/*
 * Caches the first, second and third images of a promotion row in final fields, so binding code
 * can load each picture directly.
 */
package com.selvara.gzsz.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvara.gzsz.R;

public class HomePagePromotionAdvertisingViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView1,imageView2,imageView3;
    public HomePagePromotionAdvertisingViewHolder(View itemView) {
        super(itemView);
        imageView1 = itemView.findViewById(R.id.first_img);
        imageView2 = itemView.findViewById(R.id.second_img);
        imageView3 = itemView.findViewById(R.id.third_img);
    }
}
