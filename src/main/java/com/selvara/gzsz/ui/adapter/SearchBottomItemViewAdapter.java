/*
 * Shows the filter conditions of one search group as tappable tags and reports the current
 * selection. Each tap flips the iscliced flag on that condition bean and redraws all tags. It then
 * walks the whole list, joins every selected condition into one string and passes it to the
 * listener with the type given at construction. Selection lives in the beans themselves, so upData
 * resets it by clearing flags on the group list it receives.
 */
package com.selvara.gzsz.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.request.responesbean.TagResponesBean;

import java.util.List;

public class SearchBottomItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TagResponesBean.GroupListBean.CondListBean> data;
    private OnItemClickListener listener;
    /**
     * The group's sch_cate, passed back unchanged as the first argument of every callback.
     */
    private int type;

    public SearchBottomItemViewAdapter(OnItemClickListener listener, List<TagResponesBean.GroupListBean.CondListBean> data, int sch_cate) {
        this.data = data;
        this.listener = listener;
        this.type = sch_cate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_bottom_chindview, parent, false);
        ConentHolder conentHolder = new ConentHolder(view);
        return conentHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ConentHolder) {
            ConentHolder conentHolder = (ConentHolder) holder;
            // The tag's background must be a GradientDrawable or this cast throws; its stroke and
            // fill are changed in place on each bind.
            GradientDrawable drawable = (GradientDrawable) conentHolder.child_item_name_tv.getBackground();
            // Selected tags get the highlight stroke, fill and text color, and others a flat
            // neutral fill. Both branches set all three, so a recycled view never keeps the other
            // state.
            if (data.get(position).iscliced) {
                drawable.setStroke(1, Color.parseColor("#E8380D"));
                drawable.setColor(Color.parseColor("#FCEBE6"));
                conentHolder.child_item_name_tv.setTextColor(Color.parseColor("#E8380D"));
            } else {
                drawable.setStroke(1, Color.parseColor("#F6F6F6"));
                drawable.setColor(Color.parseColor("#F6F6F6"));
                conentHolder.child_item_name_tv.setTextColor(Color.parseColor("#252D33"));
            }
            conentHolder.child_item_name_tv.setText(data.get(position).name);
            // With no listener, tags are drawn but tapping them does nothing.
            if (listener != null) {
                conentHolder.child_item_name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped and the grid redrawn before the string is built, so
                        // the tapped tag counts in its new state.
                        data.get(position).iscliced = !data.get(position).iscliced;
                        notifyDataSetChanged();
                        StringBuffer stringBuffer = new StringBuffer();
                        StringBuffer mTempbf = new StringBuffer();
                        // Tags with src_cate 5 are joined by "OR"; others add a single value or
                        // "min-max", each followed by a comma. The OR test looks at the whole
                        // buffer, so a selected range 1-3 followed by a src_cate 5 tag with max 9
                        // gives "1-3,OR9".
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).iscliced) {//已经选中
                                if (data.get(i).src_cate == 5) {
                                    if (TextUtils.isEmpty(stringBuffer)) {
                                        stringBuffer.append(data.get(i).max_val);
                                    } else {
                                        stringBuffer.append("OR");
                                        stringBuffer.append(data.get(i).max_val);
                                    }

                                } else {
                                    // max_val must be non-null. Equal bounds send one value, as in
                                    // "5,", instead of "5-5,".
                                    if (data.get(i).max_val.equals(data.get(i).min_val)) {
                                        stringBuffer.append(data.get(i).max_val);
                                        stringBuffer.append(",");
                                    } else {
                                        stringBuffer.append(data.get(i).min_val);
                                        stringBuffer.append("-");
                                        stringBuffer.append(data.get(i).max_val);
                                        stringBuffer.append(",");
                                    }
                                }
                            }
                        }

                        if (listener != null) {
                            listener.onClick(type, stringBuffer.toString());
                        }

                    }
                });
            }

        }
    }

    /**
     * Clears iscliced on every condition of every group in the given list and leaves data and its
     * size as they were; a null or empty list changes nothing. These tags are affected only where
     * data holds the same bean objects.
     */
    public void upData(List<TagResponesBean.GroupListBean> list) {
        if (MethodUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (MethodUtils.isEmpty(list.get(i).cond_list)) {
                continue;
            } else {
                for (int j = 0; j < list.get(i).cond_list.size(); j++) {
                    list.get(i).cond_list.get(j).iscliced = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ConentHolder extends RecyclerView.ViewHolder {
        TextView child_item_name_tv;

        public ConentHolder(View itemView) {
            super(itemView);
            child_item_name_tv = itemView.findViewById(R.id.child_item_name_tv);
        }
    }


    /**
     * Receives the type and the joined selection, which is an empty string when no tag is
     * selected.
     */
    public interface OnItemClickListener {
        void onClick(int type, String string);
    }
}
