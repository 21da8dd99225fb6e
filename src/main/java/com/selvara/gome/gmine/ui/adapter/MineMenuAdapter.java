/*
 * Builds a menu list from MineMenuModel entries, one icon and title per row. It hands row clicks
 * to an optional listener registered through setOnItemClickLisener. ViewHolder finds the row's
 * views once so binding only sets values.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.MineMenuModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 菜单 adapter
 */

public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.ViewHolder> {


    private Context mContext;
    private List<MineMenuModel> mList;


    public MineMenuAdapter(Context mContext, List<MineMenuModel> mList) {
        this.mContext = mContext;
        // Kept by reference; getItemCount reads its size directly, so the list must not be null.
        this.mList = mList;
    }


    @Override
    public MineMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_mine_menu, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MineMenuAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.getIConIv().setImageResource(mList.get(position).getIcon());

        holder.getTitleTv().setText(mList.get(position).getTitle());


        // A new listener is set on each bind, replacing the old one, so it uses the position from
        // the latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener registered, a click is only recorded by analytics.
                if (onItemClickLisener != null) {
                    onItemClickLisener.onItemCLick(mList.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iConIv;
        private TextView titleTv;
        /**
         * Looked up and exposed as a public field, but not set during binding here.
         */
        public ImageView iconTip;

        public TextView getTitleTv() {
            return titleTv;
        }

        public ImageView getIConIv() {
            return iConIv;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            iConIv = (ImageView) itemView.findViewById(R.id.item_menu_img);
            titleTv = (TextView) itemView.findViewById(R.id.item_menu_title);
            iconTip = (ImageView) itemView.findViewById(R.id.item_menu_tip);
        }
    }


    /**
     * Null until setOnItemClickLisener is called; it may be set before or after items are bound,
     * since it is read at click time.
     */
    private OnItemClickLisener onItemClickLisener;

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    public interface OnItemClickLisener {

        /**
         * Receives the model at the clicked row's bound position.
         */
        void onItemCLick(MineMenuModel item);

    }
}
