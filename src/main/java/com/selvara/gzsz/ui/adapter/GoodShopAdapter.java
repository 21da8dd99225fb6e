/*
 * Shows one row per group of coupon entries. Each row takes its title from the first entry's name
 * and hands the whole group to the nested adapter in its holder, which renders the entries.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.view.holder.GoodShopViewHoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 优质店铺rv
 */
public class GoodShopAdapter extends RecyclerView.Adapter<GoodShopViewHoder> {

    private Context mContent;
    /**
     * Initialised here and only cleared and refilled, so it is never null.
     */
    private List<List<HomePageInfoRespones.CouponBean.ListBean>> couponList = new ArrayList<>();

    public GoodShopAdapter(Context context) {
        this.mContent = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @NonNull
    @Override
    public GoodShopViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_shop_view, parent, false);
        return new GoodShopViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodShopViewHoder holder, int position) {
        // The title is set only when the group and its first entry are non-empty; otherwise
        // tiele_tv keeps whatever text the recycled holder had.
        if (MethodUtils.isNotEmpty(couponList.get(position))&& MethodUtils.isNotEmpty(couponList.get(position).get(0))){
            holder.tiele_tv.setText(couponList.get(position).get(0).name);
        }
        holder.goodShopItemAdapter.upData(couponList.get(position));
    }

    @Override
    public int getItemCount() {
        return couponList!=null?couponList.size():0;
    }

    /**
     * list must be non-null, since addAll is called on it directly after clearing.
     */
    public void upData(List<List<HomePageInfoRespones.CouponBean.ListBean>> list) {
        if (couponList!=null&&couponList.size() != 0) {
            couponList.clear();
        }
        couponList.addAll(list);
        notifyDataSetChanged();
    }

}
