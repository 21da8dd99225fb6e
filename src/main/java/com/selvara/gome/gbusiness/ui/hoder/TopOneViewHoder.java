/*
 * Holds the two image views of one list row, looked up once when the holder is made, so binding
 * code can set both pictures directly.
 */
package com.selvara.gome.gbusiness.ui.hoder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvara.gome.gbusiness.R;

/**
 * The two-image row (cate "3"): a left and a right picture.
 */
public class TopOneViewHoder extends RecyclerView.ViewHolder {
    public ImageView img_left;
    public ImageView img_right;

    public TopOneViewHoder(View itemView) {
        super(itemView);
        img_left = itemView.findViewById(R.id.img_left);
        img_right = itemView.findViewById(R.id.img_right);
    }
}
