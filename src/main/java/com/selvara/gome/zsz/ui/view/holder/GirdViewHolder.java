/*
 * Holds a row that pages content in a ViewPager together with a BannerIndicator; both are looked
 * up once by id and left for binding code to configure.
 */
package com.selvara.gome.zsz.ui.view.holder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.zsz.R;
import com.selvara.gome.zsz.ui.view.BannerIndicator;

public class GirdViewHolder extends RecyclerView.ViewHolder {

    public ViewPager gird_vpager;
    public BannerIndicator indicator;

    public GirdViewHolder(View itemView) {
        super(itemView);
        gird_vpager = (ViewPager)itemView.findViewById(R.id.gird_vpager);
        indicator = (BannerIndicator) itemView.findViewById(R.id.indicator);
    }
}
