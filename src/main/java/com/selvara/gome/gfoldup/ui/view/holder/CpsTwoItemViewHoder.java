/*
 * Caches the image and the enclosing LinearLayout of one list item, found once by id in the
 * constructor so binding code can set the image.
 */
package com.selvara.gome.gfoldup.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvara.gome.gfoldup.R;

public class CpsTwoItemViewHoder extends RecyclerView.ViewHolder {
    public ImageView item_cpstwo_iv;
    public LinearLayout item_llayout;
    public CpsTwoItemViewHoder(View itemView) {
        super(itemView);
        item_cpstwo_iv=itemView.findViewById(R.id.item_cpstwo_iv);
        item_llayout=itemView.findViewById(R.id.item_llayout);
    }
}
