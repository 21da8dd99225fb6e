/*
 * Holds one cell of the two-column grid that CpsTwoViewHolder nests in its row: an image and the
 * LinearLayout that wraps it.
 */
package com.selvara.gome.zsz.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvara.gome.zsz.R;

public class CpsTwoItemViewHoder extends RecyclerView.ViewHolder{

    public ImageView item_cpstwo_iv;
    public  LinearLayout item_llayout;

    public CpsTwoItemViewHoder(View itemView) {
        super(itemView);
        // A layout lacking either id leaves that field null.
        item_cpstwo_iv = (ImageView)itemView.findViewById(R.id.item_cpstwo_iv);
        item_llayout = (LinearLayout)itemView.findViewById(R.id.item_llayout);
    }

}
