/*
 * View holder that turns rlv_gird into a horizontal grid with two rows and attaches a
 * GirdViewItemAdapter it owns, so a recycled holder keeps the same adapter instance instead of
 * getting a new one on each bind.
 */
package com.selvara.gome.gbusiness.ui.hoder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.ui.adapter.GirdViewItemAdapter;

public class TopTwoViewHoder extends RecyclerView.ViewHolder {
    public  RecyclerView rlv_gird;
    public  GirdViewItemAdapter girdViewItemAdapter;

    public TopTwoViewHoder(View itemView) {
        super(itemView);
        rlv_gird = itemView.findViewById(R.id.rlv_gird);
        rlv_gird.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.HORIZONTAL,false));
        girdViewItemAdapter = new GirdViewItemAdapter(itemView.getContext());
        rlv_gird.setAdapter(girdViewItemAdapter);
    }
}
