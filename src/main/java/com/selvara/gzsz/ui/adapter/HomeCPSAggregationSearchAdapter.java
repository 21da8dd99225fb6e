/*
 * Shows a list of ad images and routes taps on them. The adapter keeps the caller's list rather
 * than a copy, so items are read straight from that list at bind and click time. A tap opens
 * CarBinMainActivity only for entries that request forwarding with forward_type 2 or 3, and every
 * tap is reported to Sensors Data tracking.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class HomeCPSAggregationSearchAdapter extends RecyclerView.Adapter<HomeCPSAggregationSearchAdapter.ViewHolder> {

    /**
     * The same list object passed to the constructor; the caller must notify the adapter after
     * changing it, since getItemCount and binding read it directly.
     */
    private final ArrayList<HomePageInfoRespones.AdListDTO> mData;
    private final Context mContext;

    public HomeCPSAggregationSearchAdapter(Context context, ArrayList<HomePageInfoRespones.AdListDTO> data) {
        mData = data;
        mContext = context;
    }

    /**
     * Looks up the image view once per inflated row so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.aggregation_search_img);
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_home_cps_aggregation_search_list_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        GlideUtil.loadImageLoading(mContext, mData.get(position).img_url, viewHolder.getImageView(), R.mipmap.glide_rectangle_horizontal_default,R.mipmap.glide_rectangle_horizontal_default);
        viewHolder.itemView.setOnClickListener(v -> {
            // Needs is_forward 1 and forward_type 2 or 3. Any other mix, such as is_forward 1 with
            // forward_type 1, does nothing but the tracking call.
            if (mData.get(position).is_forward == 1) {
                if (mData.get(position).forward_type == 2 || mData.get(position).forward_type == 3) {
                    Intent mIntent = new Intent(mContext, CarBinMainActivity.class);
                    mIntent.putExtra("url", mData.get(position).forward_url);
                    mIntent.putExtra("isShow", true);
                    mContext.startActivity(mIntent);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
