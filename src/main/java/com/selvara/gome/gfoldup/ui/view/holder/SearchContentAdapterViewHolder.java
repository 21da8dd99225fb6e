/*
 * Caches the image and the seven text views of one search result row, each found once by id when
 * the holder is built. The fields are private and exposed only through getters, so binding code
 * can set what the views show but cannot replace the references. Each view is reached by its
 * getter.
 */
package com.selvara.gome.gfoldup.ui.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gfoldup.R;

public class SearchContentAdapterViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;

    private TextView title;

    private TextView old_price;
    private TextView quan;
    private TextView fanli;
    private TextView new_price;
     /**
      * yuexiao is bound below to the id ending in xiaoliang, so the field and id names differ.
      */
     private TextView yuexiao ,zhekou;
    public SearchContentAdapterViewHolder(View itemView) {
        super(itemView);
        // Each cast throws ClassCastException if the view found under that id is not of the cast
        // type.
        imageView=(ImageView) itemView.findViewById(R.id.item_search_content_iv);
        title=(TextView)itemView.findViewById(R.id.item_search_content_title);
        old_price=(TextView)itemView.findViewById(R.id.item_search_content_old_price);

        quan=(TextView)itemView.findViewById(R.id.item_search_content_quan);
          fanli=(TextView)itemView.findViewById(R.id.item_search_content_fan);
          new_price=(TextView)itemView.findViewById(R.id.item_search_content_new_price);
          yuexiao=(TextView)itemView.findViewById(R.id.item_search_content_xiaoliang);

        zhekou=(TextView)itemView.findViewById(R.id.item_search_content_zhekou);
    }

    /**
     * Getters return the cached view itself; changes made through it show in the row at once.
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
