/*
 * Lays out nearby-shop coupon rows from the item_data_conpones layout, with a ViewHolder that
 * looks up its image and text views once per inflated view. The row count comes from
 * getItemCount's constant, not from the list.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.NearbyQuanResponesBean;

import java.util.List;

/**
 *  周边商家优惠券Adapter
 * */
public class NearShopTicketAdapter extends RecyclerView.Adapter<NearShopTicketAdapter.ViewHolder> {

    private Context mContext;
    private List<NearbyQuanResponesBean> mList;

    public NearShopTicketAdapter(List<NearbyQuanResponesBean> photoFileList, Context context) {
        mList=photoFileList;
        mContext=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the root's layout parameters suit the
        // RecyclerView, which adds the view itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_conpones, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at five, so a null or empty list given to the constructor still yields five rows.
        return 5;
    }

    public static  class  ViewHolder extends RecyclerView.ViewHolder{
        public ImageView near_iv;
        public TextView near_title;
        public TextView near_date;
        public TextView near_reduction;
        /**
         * Private, unlike the other four views, so code outside NearShopTicketAdapter cannot reach
         * it.
         */
        private TextView near_name;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            near_iv=itemView.findViewById(R.id.near_iv);
            near_title=itemView.findViewById(R.id.near_title);
            near_date=itemView.findViewById(R.id.near_date);
            near_reduction=itemView.findViewById(R.id.near_reduction);
            near_name=itemView.findViewById(R.id.near_name);



        }
    }

}
