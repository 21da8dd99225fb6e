/*
 * Caches the child views of one goods row, using the same ids as the coupon row plus tv_money and
 * a plain ImageView. Besides the lookups, the constructor sets the starting visibility so that the
 * price text shows and the money text is hidden.
 */
package com.selvara.gzsz.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class GoodGoodsViewHoder extends RecyclerView.ViewHolder {
   public TextView cp_name;
   public TextView title_name;
   public TextView pay_type;
   public TextView right_tv;
   public TextView cp_price;
   public ImageView cp_img;
   public LinearLayout item_llaout;
   public RelativeLayout item_rlayout;
    public TextView pos_tv;
    public TextView tv_money;
    public GoodGoodsViewHoder(@NonNull View itemView) {
        super(itemView);
        item_rlayout =itemView.findViewById(R.id.item_rlayout);
        cp_name =itemView.findViewById(R.id.cp_name);
        title_name =itemView.findViewById(R.id.title_name);
        pay_type =itemView.findViewById(R.id.pay_type);
        right_tv =itemView.findViewById(R.id.right_tv);
        cp_price =itemView.findViewById(R.id.cp_price);
        cp_img =itemView.findViewById(R.id.cp_img);
        item_llaout =itemView.findViewById(R.id.item_llaout);
        tv_money =itemView.findViewById(R.id.tv_money);
        pos_tv =itemView.findViewById(R.id.pos_tv);
       // These visibility calls run only when the holder is created, not on each bind, so if
       // binding code changes them, a recycled holder keeps whatever was set last.
       tv_money.setVisibility(View.GONE);
       cp_price.setVisibility(View.VISIBLE);
    }
}
