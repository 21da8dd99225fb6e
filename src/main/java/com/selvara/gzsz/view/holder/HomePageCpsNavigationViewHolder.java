/*
 * Holds a navigation row made of a horizontal list of entries, a more layout and a MarqueeView.
 * The constructor sets the list's spacing, layout and caching once, and the adapter and marquee
 * content are supplied by binding code.
 */
package com.selvara.gzsz.view.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.selvara.gzsz.R;
import com.selvara.gzsz.view.HorizontalItemDecoration;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageCpsNavigationViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
   public LinearLayout more_llayout;
   public MarqueeView marqueeView;
    public HomePageCpsNavigationViewHolder(View itemView) {
        super(itemView);
        recyclerView =itemView.findViewById(R.id.cps_navigation_list);
        HorizontalItemDecoration horizontalItemDecoration = new HorizontalItemDecoration
                (recyclerView.getContext(), LinearLayoutManager.HORIZONTAL);
        // A transparent decoration of size 20 spaces the entries without drawing a visible line.
        horizontalItemDecoration.setDrawable(recyclerView.getContext().getResources().getColor(R.color.transparent),20);
        recyclerView.addItemDecoration(horizontalItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out 300 extra pixels past the visible edge, so the next entries are ready
                // before they scroll in.
                return 300;
            }
        };
        // This tells the list that adapter changes will not change its own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);
        // Keeps up to 200 detached entry views that can be reattached without rebinding.
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setLayoutManager(layoutManager);
        more_llayout =itemView.findViewById(R.id.more_llayout);
        marqueeView=itemView.findViewById(R.id.marqueeView);
    }
}
