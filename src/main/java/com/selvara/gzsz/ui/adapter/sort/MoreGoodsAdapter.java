/*
 * Lists shops from a MoreGoodsRespones.ListBean in a plain RecyclerView. Rows are held in
 * resultData, which upData replaces as a whole. onBindViewHolder reads that list by position to
 * fill the logo, full name and tag line.
 */
package com.selvara.gzsz.ui.adapter.sort;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.MoreGoodsRespones;
import com.selvara.gzsz.view.holder.GoodShopViewItemHoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses GoodShopViewItemHoder to hold the row's image and two text views.
 */
public class MoreGoodsAdapter extends RecyclerView.Adapter<GoodShopViewItemHoder> {

    /**
     * Starts empty rather than null, so getItemCount returns 0 before the first upData call.
     */
    private List<MoreGoodsRespones.ListBean.MoreShopslistBean> resultData = new ArrayList<>();
    /**
     * Used only for image loading; view inflation takes its context from the parent.
     */
    private Context  context;

    public MoreGoodsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoodShopViewItemHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_shop_more_view, parent, false);
        return new GoodShopViewItemHoder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodShopViewItemHoder holder, int position) {

        // Loads mch_logo with the square default drawable for both placeholder arguments.
        GlideUtil.loadImageLoading(context, resultData.get(position).mch_logo, holder.img_view ,R.mipmap.glide_square_default,R.mipmap.glide_square_default);

        holder.titlt_name.setText(resultData.get(position).mch_full_name);
        // Example: with pos_tag "A", biz_tag "B" and pos 1.2, the text reads "A    B1.2千米"
        // (kilometres). Four spaces separate the first tag from the rest, and the distance
        // directly follows the second tag.
        holder.shoptag_tv.setText(resultData.get(position).mch_pos_tag +"    " +resultData.get(position).mch_biz_tag+resultData.get(position).pos +"千米");
    }

    @Override
    public int getItemCount() {
        return resultData.size();
    }


    /**
     * Replaces, not appends: old rows are cleared first.
     */
    public void upData(MoreGoodsRespones.ListBean more_goodslist) {
        if (resultData.size() != 0){
            resultData.clear();
        }
        // A null argument leaves the list empty and still refreshes, so stale rows disappear.
        if (more_goodslist == null){
            notifyDataSetChanged();
            return;
        }
        // Copies the shop entries into the adapter's own list, then rebinds every row.
        resultData.addAll(more_goodslist.getMoreShopslist());
        notifyDataSetChanged();
    }
}
