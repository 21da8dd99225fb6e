/*
 * Lists filter tags as rows whose text color marks the one flagged iscliced. A row click makes
 * that tag the only flagged one and passes its max_val and name to the listener, and upData
 * replaces the list contents in place.
 */
package com.selvara.gzsz.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gzsz.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.PopViewHoder> {

    /**
     * Held as given, not copied, so upData and clicks change the caller's list too.
     */
    private List<GroupListBean.CondListBean> tag_list;
    private OnItemClickListener listener;

    public PopAdapter(List<GroupListBean.CondListBean> tag_list) {
        this.tag_list = tag_list;
    }

    @NonNull
    @Override
    public PopViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_pop, parent, false);
        return new PopViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopViewHoder holder, int position) {
        // The color is set on every bind, so a recycled row never keeps the previous tag's color.
        if (tag_list.get(position).iscliced) {
            holder.tag_tv.setTextColor(Color.parseColor("#E8380D"));
        } else {
            holder.tag_tv.setTextColor(Color.parseColor("#333333"));
        }
        holder.tag_tv.setText(tag_list.get(position).name);
        holder.ll_ayout.setOnClickListener(view -> {
            StringBuffer stringBuffer = new StringBuffer();
            // Leaves exactly one flag set, e.g. clicking row 2 of four gives false, false, true,
            // false; only the flags change here, and colors follow when rows are next bound.
            for (int i = 0; i < tag_list.size(); i++) {//遍历现在的数值，判断当前的点击位置进行相应的颜色更改
                if (i == position) {
                    tag_list.get(i).iscliced = true;
                } else {
                    tag_list.get(i).iscliced = false;
                }
            }
            // listener is called without a null check, so setOnItemClickListener must run before
            // the first click.
            listener.onClick(tag_list.get(position).max_val, tag_list.get(position).name);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 更新数据的方法
     *
     * @param list 新数据
     */
    public void upData(List<GroupListBean.CondListBean> list) {
        // If list is the same object as tag_list, clear empties it before addAll, leaving zero
        // rows.
        tag_list.clear();
        tag_list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * 初始化设置点击事件
     *
     * @param OnItemClickListener 监听
     */
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        listener = OnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return tag_list.size();
    }

    public class PopViewHoder extends RecyclerView.ViewHolder {
        TextView tag_tv;
        LinearLayout ll_ayout;


        public PopViewHoder(@NonNull View itemView) {
            super(itemView);
            ll_ayout = itemView.findViewById(R.id.ll_ayout);
            tag_tv = itemView.findViewById(R.id.tag_tv);
        }
    }

    public interface OnItemClickListener {
        void onClick(String max_val, String name);
    }

}
