/*
 * Caches the views of a three-image row: one large image on the left and two stacked images on the
 * right, each set inside a left or right container. Every view is looked up once by id in the
 * constructor, so rebinding a recycled row skips the lookups.
 */
package com.selvara.gome.zsz.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvara.gome.zsz.R;

public class CpsOneViewHolder extends RecyclerView.ViewHolder {

    /**
     * 左大图
     */
    public ImageView left_iv;
    /**
     * 右上角
     */
    public ImageView right_up_iv;
    /**
     * 右下角
     */
    public ImageView right_down_iv;

    /**
     * The containers wrapping the left image and the right pair, kept public so binding code can
     * reach each whole column and not only its images.
     */
    public LinearLayout cpsone_left_layout,cpsone_right_layout;

    public CpsOneViewHolder(View itemView) {
        super(itemView);
        left_iv = (ImageView)itemView.findViewById(R.id.left_iv);
        right_down_iv = (ImageView)itemView.findViewById(R.id.right_down_iv);
        right_up_iv = (ImageView)itemView.findViewById(R.id.right_up_iv);
        cpsone_left_layout = (LinearLayout)itemView.findViewById(R.id.cpsone_left_layout);
        cpsone_right_layout = (LinearLayout)itemView.findViewById(R.id.cpsone_right_layout);
    }
}
