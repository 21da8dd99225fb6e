/*
 * Renders a list of filter groups. Each row shows the group name, an optional min/max pair of text
 * fields, and a three-column grid of that group's conditions served by a
 * SearchBottomItemViewAdapter. Binding reads the group bean at the position, and the text watchers
 * write typed values back into its mix and max fields before calling onDefineVar. A tap on a
 * condition is passed on through OnItemClickListener with the group's sch_cate. The group list is
 * held by reference and replaced through upData.
 */
package com.selvara.gome.gcommon.view.bottomwindow;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gome.gcommon.util.MethodUtils;

import java.util.List;

public class SearchBottomPopViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GroupListBean> list;
    /**
     * Overwritten on every bind, so it refers to the child adapter of whichever row was bound
     * last.
     */
    private SearchBottomItemViewAdapter searchBottomItemViewAdapter;
    private OnItemClickListener onItemClickListener;
    /**
     * Must be set through setOnitemClickLister before any min/max field is edited, since both text
     * watchers call it directly.
     */
    private OnItemSearchBottomPopViewClickListener onItemSearchBottomPopViewClickListener;

    public SearchBottomPopViewAdapter(Context context, List<GroupListBean> lists) {
        this.mContext = context;
        this.list = lists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.search_bottom_pop_title,
                                parent, false);
        return new HoderTitltView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof HoderTitltView) {
            // A non-recyclable holder is not put back in RecyclerView's pool, so this view and the
            // watchers and listeners attached below are not handed to a different position.
            holder.setIsRecyclable(false);
            HoderTitltView titltView = (HoderTitltView) holder;
            titltView.child_name_tv.setText(list.get(position).name);
            // Category 7 limits both range fields to one character; every other category allows
            // 20, e.g. "12345" can be typed in full outside category 7.
            if (list.get(position).sch_cate==7){
                titltView.max_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                titltView.mix_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

            }else{
                titltView.max_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                titltView.mix_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            // is_define 1 shows the range inputs and resets their colours; 0 hides them; any other
            // value leaves visibility as it was.
            if (list.get(holder.getAdapterPosition()).is_define == 1) {
                titltView.root_layout.setVisibility(View.VISIBLE);
                GradientDrawable background_max = (GradientDrawable) titltView.max_et.getBackground();
                GradientDrawable background_mix = (GradientDrawable) titltView.mix_et.getBackground();
                background_max.setStroke(1, Color.parseColor("#F6F6F6"));
                background_max.setColor(Color.parseColor("#F6F6F6"));
                background_mix.setStroke(1, Color.parseColor("#F6F6F6"));
                background_mix.setColor(Color.parseColor("#F6F6F6"));
                titltView.max_et.setTextColor(Color.parseColor("#252D33"));
                titltView.mix_et.setTextColor(Color.parseColor("#252D33"));
                // A stored max wins over the hint. Otherwise the hint comes from scope split on
                // commas, using index 1 for max: scope "10,500" gives the max hint "500" and the
                // min hint "10". A scope with no comma leaves the max hint untouched.
                if (MethodUtils.isNotEmpty(list.get(holder.getAdapterPosition()).max)) {//设置Max
                    titltView.max_et.setText(list.get(holder.getLayoutPosition()).max);
                } else {
                    if (MethodUtils.isNotEmpty(list.get(holder.getAdapterPosition()).scope)) {
                        String[] scopt = list.get(holder.getAdapterPosition()).scope.split(",");
                        if (MethodUtils.isNotEmpty(scopt)&& scopt.length > 1 && MethodUtils.isNotEmpty(scopt[1])) {
                            titltView.max_et.setHint(scopt[1]);
                        }
                    } else {
                        // With no scope the hint is set to empty, so no earlier hint stays on the
                        // field.
                        titltView.max_et.setHint("");
                    }
                }
                if (MethodUtils.isNotEmpty(list.get(holder.getAdapterPosition()).mix)) {
                    titltView.mix_et.setText(list.get(holder.getLayoutPosition()).mix);
                } else {
                    if (MethodUtils.isNotEmpty(list.get(holder.getAdapterPosition()).scope)) {
                        String[] scopt = list.get(position).scope.split(",");
                        if (MethodUtils.isNotEmpty(scopt)&& MethodUtils.isNotEmpty(scopt[0])) {
                            titltView.mix_et.setHint(scopt[0]);
                        }
                    } else {
                        titltView.mix_et.setHint("");
                    }
                }
                // These watchers are added after the fields are filled, so the setText calls above
                // do not fire them. Clearing the field stores "" in mix, and any other edit stores
                // the full text.
                titltView.mix_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString().isEmpty()) {
                            list.get(holder.getAdapterPosition()).mix = "";
                        } else {
                            list.get(holder.getAdapterPosition()).mix = s.toString();
                        }
                        // Called after the bean is updated, so the listener can read the new range
                        // straight from the list.
                        onItemSearchBottomPopViewClickListener.onDefineVar();
                    }
                });
                titltView.max_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString().isEmpty()) {
                            list.get(holder.getAdapterPosition()).max = "";
                        } else {
                            list.get(holder.getAdapterPosition()).max = s.toString();
                        }
                        onItemSearchBottomPopViewClickListener.onDefineVar();
                    }
                });
                // Shows the cursor only while the field has focus and hides it when focus leaves;
                // max_et gets the same handling below.
                titltView.mix_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            MethodUtils.e("获得焦点=" + hasFocus);
                            ((HoderTitltView) holder).mix_et.setCursorVisible(true);
                        } else {
                            MethodUtils.e("失去焦点=" + hasFocus);
                            ((HoderTitltView) holder).mix_et.setCursorVisible(false);
                        }
                    }
                });
                titltView.max_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            ((HoderTitltView) holder).max_et.setCursorVisible(true);
                        } else {
                            ((HoderTitltView) holder).max_et.setCursorVisible(false);
                        }
                    }
                });


            } else if (list.get(holder.getAdapterPosition()).is_define == 0) {
                titltView.root_layout.setVisibility(View.GONE);
            }

    /*********************赋值第一组数据***********************/
            searchBottomItemViewAdapter = new SearchBottomItemViewAdapter(mContext,
                    list.get(position).cond_list,
                    list.get(position).sch_cate);   //赋值给适配器
            // The child grid gets a new three-column layout manager and a new adapter on every
            // bind, built over this group's cond_list.
            GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(),3);
            titltView.child_rview.setLayoutManager(layoutManager);
            titltView.child_rview.setAdapter(searchBottomItemViewAdapter);
            searchBottomItemViewAdapter.setOnItemClickListener(new SearchBottomItemViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(int pos) {
                    if (onItemClickListener!=null){
                        // Passes on the group's sch_cate, looked up at the holder's current
                        // position, rather than pos, the condition index. By this point the child
                        // adapter has already toggled the condition's iscliced.
                        onItemClickListener.onClick(list.get(holder.getAdapterPosition()).sch_cate);
                    }
                }
            });
          /*********************赋值第一组结束***********************/
        }

    }

    /**
     * Holds the group name label, the range root layout with its two EditTexts, and the condition
     * grid, all found in search_bottom_pop_title.
     */
    private class HoderTitltView extends RecyclerView.ViewHolder {
        TextView child_name_tv, child_child_name;
        RecyclerView child_recyclerview, child_rview;
        LinearLayout text;
        EditText max_et, mix_et;
        LinearLayout root_layout;

        public HoderTitltView(View itemView) {
            super(itemView);
            child_name_tv = itemView.findViewById(R.id.child_name_tv);
            //子布局第一集
            child_rview = itemView.findViewById(R.id.child_rview);
            root_layout = itemView.findViewById(R.id.root_layout);
            mix_et = itemView.findViewById(R.id.mix_et);
            max_et = itemView.findViewById(R.id.max_et);
            text = itemView.findViewById(R.id.text);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and rebinds every row, which also rebuilds each row's child
     * grid.
     */
    public void upData(List<GroupListBean> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The base implementation returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    /*******************************自定义变量监听**********************************/
    public interface OnItemSearchBottomPopViewClickListener {
        void onDefineMaxVar(int position, String str);

        /**
         * Called after every edit of either range field, once the bean holds the new text.
         */
        void onDefineVar();

    }

    public void setOnitemClickLister(OnItemSearchBottomPopViewClickListener onItemClickLister) {
        this.onItemSearchBottomPopViewClickListener = onItemClickLister;
    }

    /*******************************自定义变量监听结束**********************************/
    /*************************里面item点击监听******************************/

    //声明接口，里面定义了一个抽象方法，方法接收Item位置参数
    public interface OnItemClickListener {

        void onClick(int pos);

    }

    /**
     * Optional: when it is unset, condition taps still toggle the condition's flag, but nothing is
     * passed on.
     */
    public void setOnItemClickLister(OnItemClickListener onItemCli) {
        this.onItemClickListener = onItemCli;

    }
}
