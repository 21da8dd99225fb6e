/*
 * Holds the child views of one coupon row: name, title, payment type, right-hand label, price,
 * position text, a rounded image and two container layouts. The constructor resolves each id once,
 * so binding only sets values on these public fields.
 */
package com.selvara.gzsz.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.view.RoundImageView;
import com.selvara.gzsz.R;

public class GoodCouponsViewHoder extends RecyclerView.ViewHolder {
   public TextView cp_name;
   public TextView title_name;
   public TextView pay_type;
   public TextView right_tv;
   public TextView cp_price;
   /**
    * findViewById casts its result to this field's type, so the view behind cp_img must be a
    * RoundImageView or a ClassCastException is thrown.
    */
   public RoundImageView cp_img;
   public LinearLayout item_llaout;
   public RelativeLayout item_rlayout;
    public TextView pos_tv;

    public GoodCouponsViewHoder(@NonNull View itemView) {
        super(itemView);
        item_rlayout =itemView.findViewById(R.id.item_rlayout);
        cp_name =itemView.findViewById(R.id.cp_name);
        title_name =itemView.findViewById(R.id.title_name);
        pay_type =itemView.findViewById(R.id.pay_type);
        right_tv =itemView.findViewById(R.id.right_tv);
        cp_price =itemView.findViewById(R.id.cp_price);
        cp_img =itemView.findViewById(R.id.cp_img);
        item_llaout =itemView.findViewById(R.id.item_llaout);
        pos_tv =itemView.findViewById(R.id.pos_tv);
    }
}
