/*
 * Wraps one banner item view and caches its ImageView, found once by id so binding code can reuse
 * it without another lookup.
 */
package com.selvara.gome.gfoldup.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvara.gome.gfoldup.R;

public class BannerItemHolder extends RecyclerView.ViewHolder {
    public ImageView banner_item_iv;
    public BannerItemHolder(View itemView) {
        super(itemView);
        banner_item_iv=itemView.findViewById(R.id.banner_item_iv);
    }
}
