/*
 * Caches the title text, item image and root RelativeLayout of one list row, so that an adapter
 * can bind data without looking the views up again.
 */
package com.selvara.gzsz.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class BigBrandViewHoder extends RecyclerView.ViewHolder {

   public TextView title_tv;
   public ImageView item_img;
   public RelativeLayout big_root_rlayout;
    /**
     * Each lookup returns null if the inflated layout lacks that id.
     */
    public BigBrandViewHoder(@NonNull View itemView) {
        super(itemView);
        title_tv =itemView.findViewById(R.id.title_tv);
        item_img =itemView.findViewById(R.id.item_img);
        big_root_rlayout =itemView.findViewById(R.id.big_root_rlayout);
    }

}
