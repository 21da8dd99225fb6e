/*
 * Holds a row whose commodity list scrolls horizontally in one line. The constructor sets a
 * horizontal, non-reversed linear layout and a white HorizontalItemDecoration of size 10, and the
 * adapter is attached elsewhere.
 */
package com.selvara.gzsz.view.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gzsz.R;
import com.selvara.gzsz.view.HorizontalItemDecoration;

public class HomePageCPSCommodity2ViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;

    public HomePageCPSCommodity2ViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.cps_commodity_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        HorizontalItemDecoration horizontalItemDecoration = new HorizontalItemDecoration
                (recyclerView.getContext(), LinearLayoutManager.HORIZONTAL);
        // Resources.getColor turns the color resource id into an ARGB int before it is passed to
        // setDrawable.
        horizontalItemDecoration.setDrawable(recyclerView.getContext().getResources().getColor(R.color.white), 10);
        recyclerView.addItemDecoration(horizontalItemDecoration);
    }
}
