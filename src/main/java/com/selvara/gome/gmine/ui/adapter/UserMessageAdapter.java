/*
 * Shows user messages as rows with a time and a title, using a plain RecyclerView adapter over a
 * list it holds by reference. ViewHolder looks up the head image, title, time, content and detail
 * views once when it is created. Binding fills in only the time and title; the other views are
 * reachable through getters for callers that hold a holder.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.UserMessageModel;

import java.util.List;

public class UserMessageAdapter extends RecyclerView.Adapter<UserMessageAdapter.ViewHolder> {


    private Context mContext;
    private List<UserMessageModel> mList;

    public UserMessageAdapter(Context mContext, List<UserMessageModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it, since RecyclerView attaches it.
        View inflate = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_user_message, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the public time field, not a getter, and message_title likewise below.
        holder.getTimeTv().setText(mList.get(position).time);
        holder.getTitleTv().setText(mList.get(position).message_title);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, and its size is read each time so changes show after a
        // notify.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Found once per holder, so binding never calls findViewById again.
         */
        private final ImageView headIv;
        private final TextView titleTv;
        private final TextView timeTv;
        private final TextView  contentTv;
        private final RelativeLayout detailsLay;

        public TextView getTitleTv() {
            return titleTv;
        }

        public TextView getTimeTv() {
            return timeTv;
        }

        public TextView getContentTv() {
            return contentTv;
        }

        public RelativeLayout getDetailsLay() {
            return detailsLay;
        }

        public ImageView getHeadIv() {
            return headIv;
        }

        /**
         * Each lookup casts to the view type, so the row layout must declare these ids with
         * matching types.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.item_user_message_head);
            titleTv = (TextView) itemView.findViewById(R.id.item_user_message_title_tv);
            timeTv = (TextView) itemView.findViewById(R.id.item_user_message_time);
            contentTv = (TextView) itemView.findViewById(R.id.item_user_message_content);
            detailsLay = (RelativeLayout) itemView.findViewById(R.id.item_user_message_to_detail);
        }
    }
}
