/*
 * Shows one group's conditions as a grid of tappable labels. Each label is coloured by its bean's
 * iscliced flag, and a tap flips that flag. onCreateViewHolder inflates a single label row, and
 * onBindViewHolder styles it from the bean at that position and wires the tap when a listener has
 * been set. The adapter keeps the caller's list by reference, so a toggled flag is seen by whoever
 * owns that list.
 */
package com.selvara.gome.gcommon.view.bottomwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gome.gcommon.util.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchBottomItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GroupListBean.CondListBean>data;
    private List<GroupListBean.CondListBean>bean;
    private int type;

    private SearchBottomItemViewAdapter.OnItemClickListener listener; //定义接口变量

    //声明接口，里面定义了一个抽象方法，方法接收Item位置参数
    public interface OnItemClickListener{

        void onClick(int pos);

    }

    public SearchBottomItemViewAdapter(Context context,List<GroupListBean.CondListBean>data,int type){
        this.data = data;
        this.type = type;
        bean = new ArrayList<>();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.search_bottom_chindview,
                                parent, false);
        return new ConentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ConentHolder){
            ConentHolder contentHolder = (ConentHolder) holder;
            // The label's background is cast to GradientDrawable and changed in place, so the
            // layout's background must be a shape drawable; its stroke and fill then follow the
            // selection state.
            GradientDrawable background = (GradientDrawable) contentHolder.child_item_name_tv.getBackground();
            // Selected beans get the highlight stroke, fill and text colour. The else branch sets
            // all three back to the plain values, so a reused view does not keep an earlier item's
            // highlight.
            if (data.get(position).iscliced){
                background.setStroke(1, Color.parseColor("#E8380D"));
                background.setColor(Color.parseColor("#FCEBE6"));
                contentHolder.child_item_name_tv.setTextColor(Color.parseColor("#E8380D"));
            }else{
                background.setStroke(1, Color.parseColor("#F6F6F6"));
                background.setColor(Color.parseColor("#F6F6F6"));
                contentHolder.child_item_name_tv.setTextColor(Color.parseColor("#252D33"));
            }
            contentHolder.child_item_name_tv.setText(data.get(position).name);
            // The tap handler is only attached when a listener exists at bind time; a listener set
            // later takes effect on the next bind.
            if (listener!=null)
                contentHolder.child_item_name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag in the shared bean before calling the listener, so the
                        // listener sees the new state. This adapter does not redraw the label
                        // itself, so its colour changes only after a rebind.
                        data.get(position).iscliced = !data.get(position).iscliced;
                        if (listener!=null)
                        listener.onClick(position);
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Clears iscliced on every condition of every group in the given lists, skips groups whose
     * cond_list is empty, then rebinds all rows. Returns without a redraw when lists itself is
     * empty.
     */
    public void upData(List<GroupListBean>lists){
        if (MethodUtils.isEmpty(lists)){
            return;
        }
        for (int i = 0;i<lists.size();i++){
            if (MethodUtils.isEmpty(lists.get(i).cond_list)){
                continue;
            }
            for (int j = 0;j<lists.get(i).cond_list.size();j++){
                lists.get(i).cond_list.get(j).iscliced = false;
            }
        }
        notifyDataSetChanged();
    }
   private class ConentHolder extends RecyclerView.ViewHolder {
        TextView child_item_name_tv;

        public ConentHolder(View itemView) {
            super(itemView);
            child_item_name_tv = itemView.findViewById(R.id.child_item_name_tv);

        }
    }
    public void setOnItemClickListener(SearchBottomItemViewAdapter.OnItemClickListener listener){
        this.listener = listener;

    }
}
