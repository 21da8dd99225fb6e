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
import com.selvara.gzsz.entity.HomeRecommendTestData;

import java.util.List;

/**
 * 首页推荐
 * */
public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.ViewHolder> {
    /**
     * Held by reference; the caller's list is the adapter's data.
     */
    private List<HomeRecommendTestData> mList;
    private Context mContext;
    /**
     * Both values are subtracted from the screen width before it is split into two columns.
     */
    private int rowSpacing=14;
    private int viewMargin=20;


    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.vlayout_home_recmommend_iv);
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * Initialize the dataset of the Adapter.
     *
     * @param dataSet List<HomeRecommendTestData> containing the data to populate
     *                views to be used by RecyclerView.
     */
    public HomeRecommendAdapter(Context context, List<HomeRecommendTestData> dataSet) {
        mList = dataSet;
        this.mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_item, viewGroup, false);

        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        ViewGroup.LayoutParams params = viewHolder.getImageView().getLayoutParams();
        // The integer division happens before the float is assigned, e.g. (1080 - 14 - 20) / 2 =
        // 523.
        float wdith= (ScreenUtil.getScreenWidth(mContext)-rowSpacing-viewMargin)/2;
        params.width=(int)wdith;
        // Scales the image to the column width while keeping its aspect ratio. For a 1000x1500
        // image and a 523 column: radio ≈ 1.912, height ≈ 784.
        float radio = mList.get(position).getWidth() / wdith;
        // If the item width is 0, radio is 0 and the height becomes Infinity or NaN. The int cast
        // turns these into Integer.MAX_VALUE or 0.
        float height = mList.get(position).getHeight()/ radio;
        params.height=(int)height;
        viewHolder.getImageView().setLayoutParams(params);
        //TODO 使用 glide 可 保持图片比例，需要知道 ImageView的宽度，进行计算出 高度
        Glide.with(mContext).load(mList.get(position).getUri()).into(viewHolder.getImageView());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mList.size();
    }
}
