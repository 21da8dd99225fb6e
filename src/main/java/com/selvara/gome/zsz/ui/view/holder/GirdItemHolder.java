/*
 * Holds one grid cell: a rounded image, a name label and the LinearLayout around them, each looked
 * up once by id so rebinding reuses the same views.
 */
package com.selvara.gome.zsz.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.zsz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GirdItemHolder extends RecyclerView.ViewHolder {

    public RoundedImageView title_im_view;
    public TextView iv_name;
    public LinearLayout item_llayout;

    public GirdItemHolder(View itemView) {
        super(itemView);
        // A view of another type under this id throws ClassCastException here.
        title_im_view = (RoundedImageView)itemView.findViewById(R.id.title_im_view);
        iv_name = (TextView) itemView.findViewById(R.id.iv_name);
        item_llayout = (LinearLayout)itemView.findViewById(R.id.item_llayout);
    }
}
