/*
 * Holds direct references to the child views of one brand coupon row, looked up once by resource
 * id when the holder is built. Binding a recycled row can then set text and images without
 * searching the view tree again. The constructor is the only code here: it fills every field, and
 * nothing here reassigns them afterwards.
 */
package com.selvara.gome.gcommon.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.view.RoundImageView;

/**
 * Each field is public so binding code can write to the views directly. A field is null when the
 * inflated layout has no view with that id.
 */
public class SupperBrandCouponsViewHolder extends RecyclerView.ViewHolder {

    public  ImageView coupon_background;
    public  TextView coupon_tag_tv1;
    public  TextView money_mark;
    public  TextView price_or_discount;
    public  TextView type1;
    public  TextView price;
    public  TextView price_mark;
    public  TextView surplus_num;
    public  ImageView coupon_tag_iv;
    public  RoundImageView brand_logo;
    public  TextView brand_name;
    public  TextView coupon_name;
    public  TextView buy;
    public  LinearLayout gotoDetail;
    public  LinearLayout type2;
    public ImageView coupon_logo;;

    /**
     * The casts must match the view types in the layout. A view of another type at one of these
     * ids makes construction throw ClassCastException.
     */
    public SupperBrandCouponsViewHolder(View itemView) {
        super(itemView);
        price_mark=(TextView)itemView.findViewById(R.id.price_mark);
        gotoDetail=(LinearLayout) itemView.findViewById(R.id.gotoDetail);
        coupon_tag_iv=(ImageView)itemView.findViewById(R.id.coupon_tag_iv);
        brand_logo=(RoundImageView) itemView.findViewById(R.id.brand_logo);
        coupon_logo=(ImageView) itemView.findViewById(R.id.coupon_logo);
        coupon_tag_tv1=(TextView)itemView.findViewById(R.id.coupon_tag_tv1);
        brand_name=(TextView)itemView.findViewById(R.id.brand_name);
        coupon_background=(ImageView)itemView.findViewById(R.id.coupon_background);
        coupon_name=(TextView)itemView.findViewById(R.id.coupon_name);
        money_mark=(TextView)itemView.findViewById(R.id.money_mark);
        price_or_discount=(TextView)itemView.findViewById(R.id.price_or_discount);
        type1=(TextView)itemView.findViewById(R.id.type1);
        price=(TextView) itemView.findViewById(R.id.price);
        buy=(TextView)itemView.findViewById(R.id.buy);
        type2=(LinearLayout) itemView.findViewById(R.id.type2);
        surplus_num=(TextView)itemView.findViewById(R.id.surplus_num);
    }
}
