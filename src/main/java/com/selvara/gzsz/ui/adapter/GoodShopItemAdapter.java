/*
 * Renders up to six merchant entries in a nested list, each with a rank badge chosen by position,
 * a logo, the business name and the address. upData replaces the entries. A tap on an item opens
 * CarBinMainActivity with a page address built from GCommonApi.h5_goods_shop and the merchant's
 * mch_no.
 */
package com.selvara.gzsz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.view.holder.GoodShopViewItemHoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 优质推荐商家的子RV适配器
 */
public class GoodShopItemAdapter extends RecyclerView.Adapter<GoodShopViewItemHoder> {
    private Context context;
    /**
     * Rank badges indexed by position, top1 at position 0 through top6 at position 5. getItemCount
     * caps rows at six so every index stays inside this array; showing more rows would need more
     * entries here.
     */
    int[] drawable;

    {
        drawable = new int[]{R.drawable.top1, R.drawable.top2, R.drawable.top3, R.drawable.top4, R.drawable.top5, R.drawable.top6};
    }

    /**
     * Adapter-owned list; upData clears and refills it in place.
     */
    List<HomePageInfoRespones.CouponBean.ListBean> resultData = new ArrayList<>();

    public GoodShopItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoodShopViewItemHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_shop_item_view, parent, false);
        return new GoodShopViewItemHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodShopViewItemHoder holder, @SuppressLint("RecyclerView") int position) {
        // Glide loads the badge straight from its drawable resource id.
        Glide.with(holder.top_iv.getContext()).load(drawable[position]).into(holder.top_iv);
        GlideUtil.loadImageLoading(context, resultData.get(position).mch_logo, holder.img_view, R.mipmap.glide_square_default,R.mipmap.glide_square_default);
        holder.titlt_name.setText(resultData.get(position).mch_business_name);
        holder.shoptag_tv.setText(resultData.get(position).mch_address);
        holder.root_llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // The position captured at bind time picks the merchant, and the address is built
                // when the tap happens: mch_no 1001 gives h5_goods_shop followed by 1001.
                Intent intent = new Intent(context, CarBinMainActivity.class);
                intent.putExtra("url",GCommonApi.h5_goods_shop+resultData.get(position).mch_no);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Capped at the six badges: nine entries show six rows, four entries show four.
        return resultData.size() < 6 ? resultData.size() : 6;
    }

    /**
     * Clearing comes first, so a null or empty list empties the view and still notifies.
     */
    public void upData(List<HomePageInfoRespones.CouponBean.ListBean> list) {
        if (resultData.size() != 0) {
            resultData.clear();
        }
        if (!MethodUtils.isEmpty(list)) {
            resultData.addAll(list);
        }
        notifyDataSetChanged();
    }
}
