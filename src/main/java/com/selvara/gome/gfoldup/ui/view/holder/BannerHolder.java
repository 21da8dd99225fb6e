/*
 * Holds the views of one banner row: a nested RecyclerView found by id in the constructor, plus an
 * adapter slot for it.
 */
package com.selvara.gome.gfoldup.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.gfoldup.R;
import com.selvara.gome.gfoldup.ui.adapter.BannerAdapter;

public class BannerHolder extends RecyclerView.ViewHolder {
    public RecyclerView banner_rlview;
     /**
      * Not set by the constructor; it stays null until binding code assigns it.
      */
     public BannerAdapter bannerAdapter;
    public BannerHolder(View itemView) {
        super(itemView);
        banner_rlview=itemView.findViewById(R.id.banner_rlview);
    }
}
