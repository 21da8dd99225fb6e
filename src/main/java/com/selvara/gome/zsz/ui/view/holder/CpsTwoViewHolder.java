/*
 * Builds a row that pairs a title area, an image and a name, with its own nested two-column grid.
 * The constructor makes the adapter, then sets the layout manager, decoration and adapter, so
 * binding code only has to feed data to cpsTwoItemAdapter.
 */
package com.selvara.gome.zsz.ui.view.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.zsz.R;
import com.selvara.gome.zsz.ui.adapter.CpsTwoItemAdapter;
import com.selvara.gome.gbusiness.ui.view.GridItemDecoration;

public class CpsTwoViewHolder  extends RecyclerView.ViewHolder{

   public RecyclerView cpstwao_rlview;

    public CpsTwoItemAdapter cpsTwoItemAdapter;

    public TextView item_name;

    /**
     * 标题图片
     */
    public ImageView item_iv;

    public LinearLayout title_layout;


    public CpsTwoViewHolder(View itemView) {
        super(itemView);
        cpsTwoItemAdapter = new CpsTwoItemAdapter(itemView.getContext());
        cpstwao_rlview = (RecyclerView)itemView.findViewById(R.id.cpstwao_rlview);
        item_iv = (ImageView) itemView.findViewById(R.id.item_iv);
        title_layout = (LinearLayout)itemView.findViewById(R.id.title_layout);
        item_name = (TextView)itemView.findViewById(R.id.item_name);
        cpstwao_rlview.setLayoutManager(new GridLayoutManager(itemView.getContext(),2));
        // Added here rather than on bind, so each recycled holder carries exactly one decoration;
        // the first argument matches the span count of 2.
        cpstwao_rlview.addItemDecoration(new GridItemDecoration(2, 30, false));
        cpstwao_rlview.setAdapter(cpsTwoItemAdapter);
    }
}
