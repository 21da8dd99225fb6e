/*
 * Feeds a RecyclerView with rows inflated from item_single_middle_conpones and always reports
 * three items. onBindViewHolder writes nothing into the holder, so all three rows show the layout
 * exactly as inflated, and the tag image and text the holder looks up are never set by this class.
 */
package com.selvara.gzsz.view.tabselectview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class CouponItemAdapter extends RecyclerView.Adapter<CouponItemAdapter.itemAdapterHoder> {



    private Context mContext;

    public CouponItemAdapter(Context context) {
        mContext =context;
    }

    @NonNull
    @Override
    public CouponItemAdapter.itemAdapterHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_middle_conpones, parent, false);

        return new itemAdapterHoder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CouponItemAdapter.itemAdapterHoder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The class takes no item data, so the row count is a constant.
        return 3;
    }


    public class itemAdapterHoder extends RecyclerView.ViewHolder {

        ImageView coupon_tag_iv;
        TextView coupon_tag_tv;

        public itemAdapterHoder(@NonNull View itemView) {
            super(itemView);
            coupon_tag_iv=itemView.findViewById(R.id.coupon_tag_iv);
            coupon_tag_tv=itemView.findViewById(R.id.coupon_tag_tv);
        }
    }
}
