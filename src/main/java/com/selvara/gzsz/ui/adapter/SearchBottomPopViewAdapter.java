/*
 * Builds the search filter panel: one section per group with its name, an optional min/max input
 * row and a three-column grid of SearchBottomItemViewAdapter tags. Typed bounds are written back
 * into each group bean's mix and max fields, and tag selection into the condition beans, so the
 * filter state lives in the list. The activity is passed to each nested adapter as its click
 * listener, so it receives every tag-selection string. upData relies on
 * searchBottomItemViewAdapter, which exists only after a section has been bound.
 */
package com.selvara.gzsz.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.request.responesbean.TagResponesBean;
import com.selvara.gzsz.ui.activity.HomeSearchActivity;

import java.util.List;

public class SearchBottomPopViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TagResponesBean.GroupListBean> list;
    /**
     * Typed as the search activity because it doubles as the OnItemClickListener handed to every
     * nested tag adapter.
     */
    private HomeSearchActivity mContext;
    /**
     * Replaced on every bind, so it holds the tag adapter of whichever section was bound last; it
     * is null until the first bind.
     */
    SearchBottomItemViewAdapter searchBottomItemViewAdapter;
    public SearchBottomPopViewAdapter(HomeSearchActivity homeSearchActivity, List<TagResponesBean.GroupListBean> list) {
        this.mContext = homeSearchActivity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_bottom_pop_title, parent, false);
        HoderTitltView holderTitltView = new HoderTitltView(view);
        return holderTitltView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HoderTitltView) {
            HoderTitltView holderTitltView = (HoderTitltView) holder;
            // Watchers from this holder's previous binding are removed first. They write to the
            // bean at their old position, so leaving them attached would copy this row's setText
            // into the wrong group.
            holderTitltView.mix_et.removeTextChangedListener(holderTitltView.mixWatcher);
            holderTitltView.max_et.removeTextChangedListener(holderTitltView.maxWatcher);
            holderTitltView.child_name_tv.setText(list.get(position).name);
            // Groups with sch_cate 7 allow one character per bound box; all others allow 20.
            if(list.get(position).sch_cate==7){
              holderTitltView.max_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
              holderTitltView.mix_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            }else{
                holderTitltView.max_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                holderTitltView.mix_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            // is_define 1 shows and fills the input row and 0 hides it. Any other value leaves the
            // visibility the recycled view had.
            if (list.get(position).is_define == 1) {
                holderTitltView.root_layout.setVisibility(View.VISIBLE);
                GradientDrawable drawable = (GradientDrawable) holderTitltView.max_et.getBackground();
                GradientDrawable drawable1 = (GradientDrawable) holderTitltView.mix_et.getBackground();
                drawable.setStroke(1, Color.parseColor("#F6F6F6"));
                drawable.setColor(Color.parseColor("#F6F6F6"));
                drawable1.setStroke(1, Color.parseColor("#F6F6F6"));
                drawable1.setColor(Color.parseColor("#F6F6F6"));
                holderTitltView.max_et.setTextColor(Color.parseColor("#252D33"));
                holderTitltView.mix_et.setTextColor(Color.parseColor("#252D33"));
                // scope is read as "min,max" hints: "0,100" hints 0 and 100, while "50" hints only
                // the min box because the max needs a second part.
                String scope = list.get(position).scope;
                // A stored mix is restored as text; otherwise the box is emptied and falls back to
                // the scope hint.
                if(MethodUtils.isNotEmpty(list.get(position).mix)){
                    holderTitltView.mix_et.setText(list.get(position).mix);
                }else {
                    holderTitltView.mix_et.setText("");
                    if (MethodUtils.isNotEmpty(scope)) {
                        String[] split = scope.split(",");
                        if (MethodUtils.isNotEmpty(split)) {
                            if (MethodUtils.isNotEmpty(split[0])) {
                                holderTitltView.mix_et.setHint(split[0]);
                            }
                        }
                    }
                }
                if(MethodUtils.isNotEmpty(list.get(position).max)){
                    holderTitltView.max_et.setText(list.get(position).max);
                }else {
                    holderTitltView.max_et.setText("");
                    if (MethodUtils.isNotEmpty(scope)) {
                        String[] split = scope.split(",");
                        if (MethodUtils.isNotEmpty(split) && split.length > 1) {
                            if (MethodUtils.isNotEmpty(split[1])) {
                                holderTitltView.max_et.setHint(split[1]);
                            }
                        }
                    }
                }
               // Each edit is saved into the bean at this bind's position, so typed bounds survive
               // the row being recycled.
               holderTitltView.mixWatcher = new TextWatcher() {
                   @Override
                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                   }

                   @Override
                   public void onTextChanged(CharSequence s, int start, int before, int count) {

                   }

                   @Override
                   public void afterTextChanged(Editable s) {
                       if(s.toString().isEmpty()){
                           list.get(position).mix ="";
                       }
                       MethodUtils.e("mix="+s.toString());
                       list.get(position).mix =s.toString();
                   }
               };
               // Attached only after the setText above, so restoring saved text never triggers a
               // write.
               holderTitltView.mix_et.addTextChangedListener(holderTitltView.mixWatcher);
               holderTitltView.maxWatcher = new TextWatcher() {
                   @Override
                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                   }

                   @Override
                   public void onTextChanged(CharSequence s, int start, int before, int count) {

                   }

                   @Override
                   public void afterTextChanged(Editable s) {
                       if(s.toString().isEmpty()){
                           list.get(position).max ="";
                       }
                       MethodUtils.e("max="+s.toString());
                       list.get(position).max =s.toString();
                   }
               };
               holderTitltView.max_et.addTextChangedListener(holderTitltView.maxWatcher);
            } else if (list.get(position).is_define == 0) {
                holderTitltView.root_layout.setVisibility(View.GONE);
            }
            // A fresh tag adapter is made on each bind and shares the group's cond_list beans, so
            // tag selection survives rebinding.
            searchBottomItemViewAdapter = new SearchBottomItemViewAdapter(mContext, list.get(position).cond_list,list.get(position).sch_cate);
            // A new three-column grid manager is set on every bind.
            holderTitltView.child_rview.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            holderTitltView.child_rview.setAdapter(searchBottomItemViewAdapter);
        }

    }

    /**
     * Swaps in the new list, then clears tag selection across all its groups through the last
     * bound tag adapter, which must exist by then. The redraw then builds fresh tag adapters.
     * Typed mix and max values in the beans are not cleared.
     */
    public void upData(List<TagResponesBean.GroupListBean> list) {
        this.list = list;
        searchBottomItemViewAdapter.upData(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the two watchers so the next bind can detach them before reusing the boxes.
     */
    private class HoderTitltView extends RecyclerView.ViewHolder {
        RecyclerView child_rview;
        LinearLayout root_layout;
        TextView child_name_tv;
        EditText mix_et;
        EditText max_et;
        TextWatcher mixWatcher;
        TextWatcher maxWatcher;
        public HoderTitltView(View itemView) {
            super(itemView);
            child_name_tv = itemView.findViewById(R.id.child_name_tv);
            child_rview = itemView.findViewById(R.id.child_rview);
            root_layout = itemView.findViewById(R.id.root_layout);
            mix_et = itemView.findViewById(R.id.mix_et);
            max_et = itemView.findViewById(R.id.max_et);
        }
    }
}
