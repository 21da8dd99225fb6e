package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvara.gome.gcommon.util.ScreenUtil;
import com.selvara.gzsz.R;

/**
 * Shows a fixed array of image resource ids, one square image per cell, three cells across.
 */
public class HomeLifeAdapter extends RecyclerView.Adapter<HomeLifeAdapter.ViewHolder> {
    private int[] localDataSet;
    private Context mContext;

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.vlayout_home_item_iv);
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * Initialize the dataset of the Adapter.
     *
     * @param dataSet int[] containing the images to be loaded into the views
     *                used by RecyclerView.
     */
    public HomeLifeAdapter(Context context, int[] dataSet) {
        // The array is kept by reference, not copied; getItemCount reads its length on each call.
        localDataSet = dataSet;
        this.mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_grid_item, viewGroup, false);

        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        int width = (ScreenUtil.getScreenWidth(mContext) - 28) / 3;
        // Cell side is (screen width - 28) / 3 in integer maths, e.g. 1080 gives 1052 / 3 = 350,
        // with the remainder dropped.
        ViewGroup.LayoutParams params = viewHolder.getImageView().getLayoutParams();
        params.width = width;
        // Height equals width, so every cell is square.
        params.height = width;
        viewHolder.getImageView().setLayoutParams(params);
        // The position indexes the array directly; Glide loads the int as a resource id.
        Glide.with(mContext).load(localDataSet[position]).into(viewHolder.getImageView());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return localDataSet.length;
    }
}
