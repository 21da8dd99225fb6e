/*
 * Shows a fixed two rows, each inflated from item_gird_layout and holding its own horizontal grid.
 * Each grid is driven by a GirdViewItemAdapter that its holder creates, so the rows' content comes
 * only from those inner adapters, which start with an empty list.
 */
package com.selvara.gome.gbusiness.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.entity.responesbean.BusinessResponesBean;

import java.util.List;

public class GirdViewAdapter extends RecyclerView.Adapter<GirdViewAdapter.GirdViewHoder> {
    @NonNull
    @Override
    public GirdViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gird_layout, parent, false);
        GirdViewHoder hoder = new GirdViewHoder(view);
        return hoder;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2 and does not depend on any data.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull GirdViewHoder hoder, int position) {

    }

    public void upData(List<BusinessResponesBean.AdListBean.ListBean> list) {

    }

    public class GirdViewHoder extends RecyclerView.ViewHolder {
        RecyclerView rlview_top;
        GirdViewItemAdapter girdViewItemAdapter;

        public GirdViewHoder(View itemView) {
            super(itemView);
            rlview_top = itemView.findViewById(R.id.rlview_top);
            // With HORIZONTAL orientation, the span count of 2 means two rows: five items fill
            // columns as 0-1, 2-3 and then 4 alone, scrolling sideways.
            rlview_top.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2, RecyclerView.HORIZONTAL, false));
            girdViewItemAdapter = new GirdViewItemAdapter(itemView.getContext());
            rlview_top.setAdapter(girdViewItemAdapter);
        }
    }
}
