/*
 * Holds a row with a two-column coupon grid, setting the grid layout and a GridItemDecoration with
 * two spans and spacing 20, while the adapter comes from binding code.
 */
package com.selvara.gzsz.view.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.gbusiness.ui.view.GridItemDecoration;
import com.selvara.gzsz.R;

public class HomePageCouponListViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public HomePageCouponListViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.coupon_list_rv);
        GridLayoutManager layoutManager=new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridItemDecoration(2,20,false));
    }
}
