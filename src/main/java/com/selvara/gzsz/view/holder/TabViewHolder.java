/*
 * Caches a row's tab strip, tab container and two text views, so an adapter can bind them through
 * public fields without looking them up again.
 */
package com.selvara.gzsz.view.holder;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class TabViewHolder  extends RecyclerView.ViewHolder {
    public TabLayout home_itm_tab;
    public LinearLayout tab_layout;
    public TextView zsz_title,pMore;

    /**
     * This constructor is only for API 23 or newer, so adapters that create it need a matching
     * version guard.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public TabViewHolder(View view){
        super(view);
        home_itm_tab=(TabLayout) view.findViewById(R.id.home_itm_top);
        tab_layout=(LinearLayout) view.findViewById(R.id.tab_layout);
        pMore=(TextView) view.findViewById(R.id.p_more);
        zsz_title=(TextView) view.findViewById(R.id.zsz_title);
    }
}
