/*
 * View holder for a goods row: the constructor looks up each child view once by id and exposes it
 * as a public field for the binding code to fill. The only setup it does itself is to draw
 * tv_real_value with a line through its text.
 */
package com.selvara.gome.gbusiness.ui.hoder;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gbusiness.R;

public class GoodGoodsViewHoder extends RecyclerView.ViewHolder {
     public   RelativeLayout item_rlayout;
     public   TextView cp_name;
     public   TextView title_name;//标题名称

     public   TextView pay_type;

     public   TextView right_tv;
     public   TextView cp_price;
     public   ImageView cp_img;
     public   LinearLayout item_llaout;
     public   TextView tv_real_value;

    public GoodGoodsViewHoder(@NonNull View itemView) {
        super(itemView);
        item_rlayout = itemView.findViewById(R.id.item_rlayout);
        cp_name = itemView.findViewById(R.id.cp_name);
        title_name = itemView.findViewById(R.id.title_name);
        pay_type = itemView.findViewById(R.id.pay_type);
        right_tv = itemView.findViewById(R.id.right_tv);
        cp_price = itemView.findViewById(R.id.cp_price);
        cp_img = itemView.findViewById(R.id.cp_img);
        item_llaout = itemView.findViewById(R.id.item_llaout);
        tv_real_value = itemView.findViewById(R.id.tv_real_value);
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // stay on, and any flag set earlier on this paint is cleared.
        tv_real_value.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
    }
}
