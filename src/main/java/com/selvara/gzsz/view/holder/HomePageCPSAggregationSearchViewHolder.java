/*
 * Holds a row containing a two-column grid list, with its layout manager and spacing set once here
 * and the adapter left to binding code.
 */
package com.selvara.gzsz.view.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gzsz.R;
import com.selvara.gzsz.view.SpaceItemDecoration;

public class HomePageCPSAggregationSearchViewHolder extends RecyclerView.ViewHolder {
   public final RecyclerView recyclerView;
    public HomePageCPSAggregationSearchViewHolder(View itemView) {
        super(itemView);
        recyclerView =itemView.findViewById(R.id.recycleview);
        GridLayoutManager gridLayoutManager =new GridLayoutManager(recyclerView.getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Decorations stack, so adding this one in the constructor rather than on bind gives each
        // holder a single 20-unit spacing.
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
    }
}
