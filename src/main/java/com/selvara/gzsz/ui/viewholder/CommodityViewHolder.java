/*
 * Holds the views of one RecyclerView card: the product image, title, share text, new and old
 * price, quan price, and shop name and logo. The constructor looks each view up once by ID in the
 * inflated item view. Binding code can then set them on every rebind without searching the view
 * tree again.
 */
package com.selvara.gzsz.ui.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class CommodityViewHolder extends RecyclerView.ViewHolder {

    public CardView root_home_cardview;

    /**
     * Only the image, title, share and the two price views have getters; the quan price and shop
     * views are reached through their public fields.
     */
    public ImageView getCommodityIv() {
        return commodityIv;
    }

    public ImageView commodityIv;

    public TextView getComcmoditytitle() {
        return comcmoditytitle;
    }

    public TextView comcmoditytitle;

    public TextView getComcmodityShare() {
        return comcmodityShare;
    }

    public TextView comcmodityShare;

    public TextView getComcmodityNewPrice() {
        return comcmodityNewPrice;
    }

    public TextView comcmodityNewPrice;

    public TextView getComcmodityOldPrice() {
        return comcmodityOldPrice;
    }

    public TextView comcmodityOldPrice;

    public TextView comcmodityQuanPrice;

    public TextView comcmodityShopName;

    public ImageView comcmodityShopLogo;

    public CommodityViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the ID is absent from the inflated layout, so any of
        // these fields can be null if the holder is given a different layout.
        root_home_cardview = itemView.findViewById(R.id.root_home_cardview);
        commodityIv = itemView.findViewById(R.id.viewholder_home_like_commodityiv);
        comcmoditytitle = itemView.findViewById(R.id.viewholder_home_like_comcmoditytitle);
        comcmodityShare = itemView.findViewById(R.id.viewholder_home_like_comcmodityshare);
        comcmodityNewPrice = itemView.findViewById(R.id.viewholder_home_like_comcmoditynewprice);
        comcmodityOldPrice = itemView.findViewById(R.id.viewholder_home_like_comcmodityoldprice);
        comcmodityQuanPrice = itemView.findViewById(R.id.viewholder_home_like_quan);
        // The shop logo and name IDs lack the viewholder_home_like_ prefix used above, so the item
        // layout must declare shop_logo and shop_name under exactly these names.
        comcmodityShopLogo = itemView.findViewById(R.id.shop_logo);
        comcmodityShopName = itemView.findViewById(R.id.shop_name);
    }
}
