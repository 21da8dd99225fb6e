/*
 * Holds the single image of one banner page, looked up by id when the holder is created and reused
 * across rebinds.
 */
package com.selvara.gome.zsz.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvara.gome.zsz.R;

public class BannerItemHolder extends RecyclerView.ViewHolder{

    public ImageView banner_item_iv;

    public BannerItemHolder(View itemView) {
        super(itemView);
        banner_item_iv = (ImageView)itemView.findViewById(R.id.banner_item_iv);
    }
}
