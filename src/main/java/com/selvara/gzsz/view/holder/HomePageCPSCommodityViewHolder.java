/*
 * Holds two horizontally scrolling commodity lists in one row, each with its own layout manager,
 * because a layout manager can serve only one RecyclerView. Both managers lay out extra space and
 * prefetch items.
 */
package com.selvara.gzsz.view.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gzsz.R;

public class HomePageCPSCommodityViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView,recyclerView1;
    public HomePageCPSCommodityViewHolder(View itemView) {
        super(itemView);
        recyclerView =itemView.findViewById(R.id.cps_commodity_list);
        recyclerView1 =itemView.findViewById(R.id.cps_commodity_list1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        // When this list is nested in a scrolling parent, up to 5 items can be prefetched before
        // the row enters the screen.
        layoutManager.setInitialPrefetchItemCount(5);
        LinearLayoutManager layoutManager1=new LinearLayoutManager(recyclerView1.getContext(), LinearLayoutManager.HORIZONTAL, false){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        layoutManager1.setInitialPrefetchItemCount(5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView1.setLayoutManager(layoutManager1);

    }
}
