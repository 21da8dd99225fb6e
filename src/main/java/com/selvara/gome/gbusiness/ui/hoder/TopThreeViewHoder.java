/*
 * View holder for a coupon section that finds the section layout, the title, the more label and
 * the good_coupones list. It gives that list a vertical two-column grid and a spacing decoration
 * in the constructor, so each holder sets them up only once.
 */
package com.selvara.gome.gbusiness.ui.hoder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gcommon.util.DisplayUtils;
import com.selvara.gome.gbusiness.ui.view.GridItemDecoration;
import com.selvara.gome.zsz.ui.view.MyRecyclerView;

public class TopThreeViewHoder extends RecyclerView.ViewHolder {
    public LinearLayout itemCouponsLayout;
    public TextView title_tv,tv_more;
    public MyRecyclerView  good_coupones;
    public TopThreeViewHoder(View itemView) {
        super(itemView);
        itemCouponsLayout  = itemView.findViewById(R.id.item_coupons_layout);
        good_coupones = itemView.findViewById(R.id.good_coupones);
        title_tv = itemView.findViewById(R.id.title_tv);
        tv_more = itemView.findViewById(R.id.tv_more);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.VERTICAL, false);
        // The spacing comes from DisplayUtils.dip2px for 7. At 14px, the first column gets left 0
        // and right 7, and the second gets left 7 and right 0.
        RecyclerView.ItemDecoration decoration = new GridItemDecoration(2, DisplayUtils.dip2px(itemView.getContext(), 7), false);
        good_coupones.addItemDecoration(decoration);
        good_coupones.setLayoutManager(gridLayoutManager);
    }

}
