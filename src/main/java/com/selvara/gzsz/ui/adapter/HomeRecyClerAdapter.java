/*
 * Shows one RecyclerView cell per entry of an int array of image resources. It reuses
 * HomeLifeAdapter's ViewHolder with the grid-item layout, and Glide loads the entry at each cell's
 * position into the cell's ImageView.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvara.gzsz.R;

/**
 * The home fragment's coupon-grab strip: one image resource per cell, in a row.
 */
public class HomeRecyClerAdapter extends RecyclerView.Adapter<HomeLifeAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Drawable resource ids. The array's length is the item count and each position indexes it
     * directly, so a null array fails as soon as getItemCount is called.
     */
    private final int[] mImages;

    public HomeRecyClerAdapter(Context context, int[] images) {
        this.mContext = context;
        this.mImages = images;
    }

    @NonNull
    @Override
    public HomeLifeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeLifeAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLifeAdapter.ViewHolder holder, int position) {
        ImageView image = holder.getImageView();
        // Replaces the layout's own width so each cell is as wide as its image. Holders are
        // recycled, so this runs on every bind.
        image.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        Glide.with(mContext).load(mImages[position]).into(image);
    }

    @Override
    public int getItemCount() {
        return mImages.length;
    }
}
