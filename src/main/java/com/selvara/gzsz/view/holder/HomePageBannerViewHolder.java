/*
 * Caches the home page header row: a Banner carousel, a tips image, the layout that wraps the tab
 * strip and the TabLayout itself. Binding code fills the banner and the tabs through these public
 * fields.
 */
package com.selvara.gzsz.view.holder;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvara.gzsz.R;
import com.youth.banner.Banner;

public class HomePageBannerViewHolder extends RecyclerView.ViewHolder {
    public Banner banner;
    public ImageView home_page_tips;
    public LinearLayout home_page_tablayout_layout;
    public TabLayout topMenu;

    public HomePageBannerViewHolder(View itemView) {
        super(itemView);
        banner=itemView.findViewById(R.id.banner);
        home_page_tips=itemView.findViewById(R.id.home_page_tips);
        home_page_tablayout_layout=itemView.findViewById(R.id.home_page_tablayout_layout);
        topMenu = itemView.findViewById(R.id.home_page_top_menu);
    }
}
