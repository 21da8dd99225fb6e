/*
 * Caches the views of one item in the nested shop list: a main image, a top image, the name, a tag
 * text and the root layout that contains the row.
 */
package com.selvara.gzsz.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class GoodShopViewItemHoder extends RecyclerView.ViewHolder {
    public ImageView img_view;
    public ImageView top_iv;
    public TextView titlt_name;
    public TextView shoptag_tv;
    public RelativeLayout root_llayout;

    public GoodShopViewItemHoder(@NonNull View itemView) {
        super(itemView);
        img_view =itemView.findViewById(R.id.img_view);
        top_iv =itemView.findViewById(R.id.top_iv);
        titlt_name =itemView.findViewById(R.id.titlt_name);
        shoptag_tv =itemView.findViewById(R.id.shoptag_tv);
        // The view with this id must be a RelativeLayout, since the assignment casts to the
        // field's type.
        root_llayout =itemView.findViewById(R.id.root_llayout);
    }


}
