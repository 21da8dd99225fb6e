/*
 * Caches three images and two layouts from one row view, each found once by id when the holder is
 * built.
 */
package com.selvara.gome.gfoldup.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvara.gome.gfoldup.R;

public class CpsOneViewHolder extends RecyclerView.ViewHolder {
    public ImageView left_iv;
    public ImageView right_down_iv;
    public ImageView right_up_iv;
    public LinearLayout cpsone_left_layout;
    public LinearLayout cpsone_right_layout;
    /**
     * findViewById returns null for any id that the inflated layout lacks, so this row's layout
     * has to contain all five ids or the matching field stays null.
     */
    public CpsOneViewHolder(View itemView) {
        super(itemView);
        left_iv=itemView.findViewById(R.id.left_iv);
        right_down_iv=itemView.findViewById(R.id.right_down_iv);
        right_up_iv=itemView.findViewById(R.id.right_up_iv);
        cpsone_left_layout=itemView.findViewById(R.id.cpsone_left_layout);
        cpsone_right_layout=itemView.findViewById(R.id.cpsone_right_layout);
    }
}
