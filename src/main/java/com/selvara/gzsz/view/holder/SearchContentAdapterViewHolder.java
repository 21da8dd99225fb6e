/*
 * Caches the child views of one search result row, from the image and title through the price,
 * coupon and shop views, resolving each id once in the constructor. The fields are public, and the
 * getters return the same references for some of them; coupon_type, shopName, shopLogo,
 * search_item_root and the price symbol have no getter.
 */
package com.selvara.gzsz.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class SearchContentAdapterViewHolder extends RecyclerView.ViewHolder {
    public TextView old_price,quan,fanli,new_price,yuexiao,title,zhekou,coupon_type,shopName;
    public LinearLayout search_item_root;
    public ImageView imageView,shopLogo;
    public TextView item_search_content_new_price_symbol;
/**
 * Each field is assigned only here, so a field read directly and the same field read through its
 * getter give the same view, and a missing id leaves that field null.
 */
public SearchContentAdapterViewHolder(View itemView){
super(itemView);
        imageView= itemView.findViewById(R.id.item_search_content_iv);
        title=itemView.findViewById(R.id.item_search_content_title);
        old_price=itemView.findViewById(R.id.item_search_content_old_price);
        quan =itemView.findViewById(R.id.item_search_content_quan);
        fanli =itemView.findViewById(R.id.item_search_content_fan);
        new_price =itemView.findViewById(R.id.item_search_content_new_price);
        yuexiao =itemView.findViewById(R.id.item_search_content_xiaoliang);
        zhekou =itemView.findViewById(R.id.item_search_content_zhekou);
        search_item_root =itemView.findViewById(R.id.search_item_root);
        coupon_type =itemView.findViewById(R.id.coupon_type);
        shopName =itemView.findViewById(R.id.shop_name);
        shopLogo =itemView.findViewById(R.id.shop_logo);
        item_search_content_new_price_symbol =itemView.findViewById(R.id.item_search_content_new_price_symbol);


}

    /**
     * Returns the cached view itself, so any change made through it stays on the view when the row
     * is recycled.
     */
    public TextView getOld_price() {
        return old_price;
    }

    public TextView getQuan() {
        return quan;
    }

    public TextView getFanli() {
        return fanli;
    }

    public TextView getNew_price() {
        return new_price;
    }

    public TextView getYuexiao() {
        return yuexiao;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getZhekou() {
        return zhekou;
    }
}
