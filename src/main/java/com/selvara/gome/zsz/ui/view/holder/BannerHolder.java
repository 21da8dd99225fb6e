/*
 * Holds one list row that shows a Banner carousel, found once by id in the row view so binding
 * code can reuse it.
 */
package com.selvara.gome.zsz.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.zsz.R;
import com.youth.banner.Banner;

public class BannerHolder extends RecyclerView.ViewHolder {

    public Banner zsz_banner;

    public BannerHolder(View itemView) {
        super(itemView);
        zsz_banner = (Banner) itemView.findViewById(R.id.zsz_banner);
    }
}
