/*
 * Caches one grid item's rounded image, name text and enclosing layout, each found once by id when
 * the holder is created.
 */
package com.selvara.gome.gfoldup.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gfoldup.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GirdItemHolder extends RecyclerView.ViewHolder {
    /**
     * RoundedImageView comes from the makeramen library, so the layout must declare that view type
     * under this id.
     */
    public RoundedImageView title_im_view;
    public TextView iv_name;
    public LinearLayout item_llayout;
    public GirdItemHolder(View itemView) {
        super(itemView);
        title_im_view=itemView.findViewById(R.id.title_im_view);
        iv_name=itemView.findViewById(R.id.iv_name);
        item_llayout=itemView.findViewById(R.id.item_llayout);
    }
}
