/*
 * RecyclerView adapter that shows one image for each entry of a list of
 * BusinessResponesBean.AdListBean.ListBean. onCreateViewHolder inflates item_top_one, and the
 * holder looks up img_left once. onBindViewHolder then loads that entry's img_url into it through
 * GlideUtil. The list is kept by reference, so later changes to it only appear after the caller
 * notifies the adapter.
 */
package com.selvara.gome.gbusiness.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.entity.responesbean.BusinessResponesBean;
import com.selvara.gome.gcommon.util.GlideUtil;

import java.util.List;

public class ItemBannerAdapter extends RecyclerView.Adapter <ItemBannerAdapter.BannerViewHoder>{

    private List<BusinessResponesBean.AdListBean.ListBean> data;
    private Context mContext;


    public ItemBannerAdapter(Context context,List<BusinessResponesBean.AdListBean.ListBean> data) {
        this.data = data;
        this.mContext = context;
    }

    @NonNull
    @Override
    public BannerViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_one,viewGroup,false);
        BannerViewHoder viewHolder = new BannerViewHoder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull BannerViewHoder hoder, int i) {
        // The same glide_banner_default drawable is passed for both drawable arguments, and the
        // image is loaded with the context given to the constructor rather than the view's
        // context.
        GlideUtil.loadImageLoading(mContext,data.get(i).img_url,hoder.img_left,R.mipmap.glide_banner_default,R.mipmap.glide_banner_default);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class BannerViewHoder extends RecyclerView.ViewHolder {
        ImageView img_left;

        public BannerViewHoder(@NonNull View itemView) {
            super(itemView);
            img_left = itemView.findViewById(R.id.img_left);
        }
    }
}
