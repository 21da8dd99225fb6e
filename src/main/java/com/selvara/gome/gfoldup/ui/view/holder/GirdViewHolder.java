/*
 * Holds a grid row that pairs a ViewPager with a BannerIndicator, both found by id in the
 * constructor so binding code can set up paging.
 */
package com.selvara.gome.gfoldup.ui.view.holder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.gfoldup.R;
import com.selvara.gome.gfoldup.ui.view.BannerIndicator;

public class GirdViewHolder extends RecyclerView.ViewHolder {
    public ViewPager gird_vpager;
    public BannerIndicator indicator;
    public GirdViewHolder(View itemView) {
        super(itemView);
        gird_vpager=itemView.findViewById(R.id.gird_vpager);
       indicator=itemView.findViewById(R.id.indicator);

    }
}
