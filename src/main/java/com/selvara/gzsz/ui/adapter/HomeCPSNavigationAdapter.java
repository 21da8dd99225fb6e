/*
 * Shows each ad of the given list as one image in a RecyclerView and, when the ad qualifies, opens
 * its URL through JumpToWebViewUtil.jumpCarBin. The list is held by reference, so the caller's
 * later edits appear after a notify.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;

import java.util.ArrayList;

/**
 * The home page's navigation strip (ads of cate "5"): one image each; a forwarding ad of
 * forward_type 2 or 3 opens its page.
 */
public class HomeCPSNavigationAdapter extends RecyclerView.Adapter<HomeCPSNavigationAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<HomePageInfoRespones.AdListDTO> mData;

    public HomeCPSNavigationAdapter(Context context, ArrayList<HomePageInfoRespones.AdListDTO> data) {
        mContext = context;
        mData = data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.aggregation_search_img);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_cps_aggregation_search_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomePageInfoRespones.AdListDTO ad = mData.get(position);
        // The same default image serves while loading and on failure.
        GlideUtil.loadImageLoading(mContext, ad.img_url, holder.imageView, R.mipmap.glide_rectangle_horizontal_default, R.mipmap.glide_rectangle_horizontal_default);
        // A new listener on each bind replaces the one a recycled row kept, so it always refers to
        // the ad now shown.
        holder.itemView.setOnClickListener(v -> {
            // Integer.valueOf(1).equals keeps a null is_forward from being unboxed. An ad with
            // is_forward 1 and forward_type 3 passes true, one with forward_type 2 passes false,
            // and any other ad ignores the tap.
            if (Integer.valueOf(1).equals(ad.is_forward) && ad.forward_type != null && (ad.forward_type == 2 || ad.forward_type == 3)) {
                JumpToWebViewUtil.jumpCarBin(mContext, ad.forward_url, ad.forward_type == 3, ad.name == null ? "" : ad.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
