/*
 * Holds a section row with a title, a secondary text and a nested vertical list of shop items. The
 * constructor builds one GoodShopItemAdapter per holder and attaches it with a vertical layout
 * manager and divider, so binding code only feeds data into goodShopItemAdapter.
 */
package com.selvara.gzsz.view.holder;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvara.gzsz.R;
import com.selvara.gzsz.ui.adapter.GoodShopItemAdapter;
import com.selvara.gzsz.view.RecycleViewDivider;

public class GoodShopViewHoder extends RecyclerView.ViewHolder {
   public TextView tiele_tv;
   public RecyclerView rlview;
   public TextView gengguo_tv;

   public GoodShopItemAdapter goodShopItemAdapter;
    /**
     * Context.getColor(int), used for the divider below, exists only from API 23, which this
     * annotation marks as required for callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public GoodShopViewHoder(@NonNull View itemView) {
        super(itemView);
        tiele_tv =itemView.findViewById(R.id.tiele_tv);
        gengguo_tv =itemView.findViewById(R.id.gengguo_tv);
        rlview =itemView.findViewById(R.id.rlview);
        goodShopItemAdapter =new GoodShopItemAdapter(itemView.getContext());
        rlview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // The divider is built with vertical orientation, a size of 20 and the resolved color_8d
        // color.
        rlview.addItemDecoration(new RecycleViewDivider(itemView.getContext(),LinearLayoutManager.VERTICAL,20,itemView.getContext().getColor(R.color.color_8d)));
        rlview.setAdapter(goodShopItemAdapter);
    }
}
