/*
 * Shows shop search results as rows carrying a logo, name, address and an embedded 3-column grid.
 * Results build up in mList through upData or AddData, both of which only append. Each bind reads
 * mList by position and attaches a freshly made SearchGoodsAdapter to the row's inner
 * RecyclerView.
 */
package com.selvara.gzsz.ui.adapter.sort;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.requestbean.SearchGoodsBean;
import com.selvara.gzsz.ui.adapter.SearchGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchContentGoodsAdapter extends RecyclerView.Adapter<SearchContentGoodsAdapter.SearchGoodsViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives.
     */
    private List<SearchGoodsBean.ResultsBean> mList = new ArrayList<>();

    public SearchContentGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public SearchGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_search_goods, parent, false);
        return new SearchGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGoodsViewHolder holder, int position) {

        // Name and address come from the result at this position; the adapter sets no other text
        // fields.
        holder.tv_goods_name.setText(mList.get(position).mch_full_name);
        holder.tv_goods_address.setText(mList.get(position).mch_address);


        // Uses the tall rectangular default drawable for both placeholder arguments.
        GlideUtil.loadImageLoading(mContext,mList.get(position).mch_logo ,holder.iv_goods_img ,R.mipmap.glide_rectangle_vertical_big_default,R.mipmap.glide_rectangle_vertical_big_default);
        // A new inner adapter and 3-column grid are attached on every bind. The adapter is built
        // from the context alone, with no result data passed in.
        SearchGoodsAdapter adapter = new SearchGoodsAdapter(mContext);
        holder.goods_rlview.setLayoutManager(new GridLayoutManager(mContext,3));
        holder.goods_rlview.setAdapter(adapter);
    }

    /**
     * Appends to existing rows instead of replacing them. Calling it twice with 5 results each
     * leaves 10 rows.
     */
    public void upData(SearchGoodsBean searchGoodsBean) {
        mList.addAll(searchGoodsBean.results);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends results and rebinds every row, exactly like upData.
     */
    public void AddData(SearchGoodsBean searchGoodsBean) {
        mList.addAll(searchGoodsBean.results);
        notifyDataSetChanged();
    }


    /**
     * Looks the row's child views up once when the holder is created, so binding does no searches
     * of the view tree.
     */
    public class SearchGoodsViewHolder extends RecyclerView.ViewHolder{


        ImageView iv_goods_img ;
        TextView tv_goods_name;
        TextView tv_goods_address;
        TextView go_goods;
        RecyclerView goods_rlview;
        public SearchGoodsViewHolder(View itemView) {
            super(itemView);



            iv_goods_img = itemView.findViewById(R.id.iv_goods_img) ;
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name) ;
            tv_goods_address = itemView.findViewById(R.id.tv_goods_address) ;
            go_goods = itemView.findViewById(R.id.go_goods) ;

            // The inner grid for this row; its layout manager and adapter are set in
            // onBindViewHolder.
            goods_rlview = itemView.findViewById(R.id.goods_rlview);

        }
    }
}
