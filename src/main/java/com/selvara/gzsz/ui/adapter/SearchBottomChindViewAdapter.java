/*
 * Supplies one row per entry in the condition list given at construction. Each row is inflated
 * from a layout with a name text, a container and a nested RecyclerView, which the holder looks up
 * once.
 */
package com.selvara.gzsz.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gzsz.R;
import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gome.gcommon.view.bottomwindow.SearchBottomItemViewAdapter;

import java.util.List;

public class SearchBottomChindViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener listener ;
    private List<GroupListBean.CondListBean> listData;
    /**
     * Both arguments are kept as given. The list is not copied, so changes to it show only after
     * the caller notifies the adapter.
     */
    public SearchBottomChindViewAdapter(OnItemClickListener listener, List<GroupListBean.CondListBean> listData) {

        this.listener = listener ;
        this.listData = listData ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_bottom_pop_cousom, parent, false);
        ConentCousomHolder conentCousomHolder = new ConentCousomHolder(view);
        return conentCousomHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConentCousomHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // listData must be non-null, since its size is read directly.
        return listData.size();
    }

    /**
     * Caches the views found by id, so later binding needs no further lookups.
     */
    private class ConentCousomHolder extends RecyclerView.ViewHolder {
        LinearLayout root_layout;
        RecyclerView recycler;
        TextView child_item_name_tv;
        SearchBottomItemViewAdapter searchBottomItemViewAdapter;
        public ConentCousomHolder(View itemView) {
            super(itemView);
            child_item_name_tv = itemView.findViewById(R.id.child_item_name_tv);
            root_layout = itemView.findViewById(R.id.root_layout);
            recycler = itemView.findViewById(R.id.recycler);
        }
    }
    /**
     * Callback with no arguments, supplied through the constructor.
     */
    public interface OnItemClickListener {
        void onClick();
    }
}
