/*
 * Shows a list of PayItem tickets in a RecyclerView and reports taps on them. setData stores the
 * list, the row layout and a flag that hides the expiry line; upDataList swaps in a copy of a list
 * and refreshes the view. onCreateViewHolder inflates the chosen layout, and onBindViewHolder
 * fills each row's texts, formats its end date and styles it as usable or unusable. A tap on a row
 * is passed, with its position and item, to the listener set through setOnItemClickListener.
 */
package com.elvitec.business.cashiersdk.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.entity.PayItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:券列表适配器
 */
public class TicketSelectAdapter extends RecyclerView.Adapter<TicketSelectAdapter.TickViewHolder> {

    /**
     * Looks up the row's views once by id, so binding can reuse them without searching the layout
     * again.
     */
    class TickViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ex_time, tv_ticket_limit, tv_ticket_money, tv_ticket_name;
        ImageView i_checkbox,img_tip;
        RelativeLayout layoutContainer;

        public TickViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutContainer = (RelativeLayout) itemView.findViewById(R.id.rl_container);
            tv_ex_time = (TextView) itemView.findViewById(R.id.tv_ex_time);
            tv_ticket_limit = (TextView) itemView.findViewById(R.id.tv_ticket_limit);
            tv_ticket_money = (TextView) itemView.findViewById(R.id.tv_ticket_money);
            tv_ticket_name = (TextView) itemView.findViewById(R.id.tv_ticket_name);
            i_checkbox = (ImageView) itemView.findViewById(R.id.i_checkbox);
            img_tip = (ImageView) itemView.findViewById(R.id.img_tip);

        }
    }

    private List<PayItem> mData = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    /**
     * Zero means no layout was given, and onCreateViewHolder then falls back to g_ticket_item.
     */
    int layoutResId = 0;// 默认用 g_ticket_item 布局
    boolean isAllSelected = false;

    public void setData(List<PayItem> mData) {
        // Uses g_ticket_item and sets isAllSelected to true, so rows bound after this call hide
        // their expiry line.
        setData(mData, R.layout.g_ticket_item, true);
    }

    /**
     * @param mData
     * @param layoutId       布局id
     * @param isAllSelected  true 时不显示有效期
     */
    public void setData(List<PayItem> mData, int layoutId, boolean isAllSelected) {
        // Keeps the caller's list itself, unlike upDataList, and does not call
        // notifyDataSetChanged, so the view only changes at its next bind or refresh.
        this.mData = mData;
        this.layoutResId = layoutId;
        this.isAllSelected = isAllSelected;
    }

    @NonNull
    @Override
    public TickViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        int layoutId = layoutResId == 0 ? R.layout.g_ticket_item : layoutResId;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new TickViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final TickViewHolder holder, final int position) {
        // A null entry returns at once and leaves whatever the reused holder showed before.
        final PayItem payItem = mData.get(position);
        if (payItem == null) {
            return;
        }
        // Views are recycled, so the background is reset on each bind before the branches below
        // may change it.
        holder.layoutContainer.setBackgroundResource(R.drawable.z_bg_shape_ticket);
        holder.tv_ticket_name.setText(TextUtils.isEmpty(payItem.biz_id_desc) ? "" : payItem.biz_id_desc);
        holder.tv_ticket_limit.setText(TextUtils.isEmpty(payItem.discount_msg) ? "" : payItem.discount_msg);
        holder.tv_ticket_money.setText(TextUtils.isEmpty(payItem.show_info) ? "" : payItem.show_info);
        // With isAllSelected set, binding ends here: the usability colours, checkbox, platform tip
        // and click listener below are not applied to this row.
        if (isAllSelected) {
            holder.tv_ex_time.setVisibility(View.GONE);
            return;
        }
        holder.tv_ex_time.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(payItem.end_time)) {
            holder.tv_ex_time.setVisibility(View.GONE);
        } else {
            // The end date is read as yyyyMMdd and written as yyyy-MM-dd. If parsing throws, the
            // raw string is shown as it is.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            String newEndTime;
            try {
                newEndTime = sdf2.format(sdf.parse(payItem.end_time));//转换成yyyy-MM-dd
            } catch (ParseException e) {
                e.printStackTrace();
                newEndTime = payItem.end_time;//转换失败使用原值
            }
            holder.tv_ex_time.setText("有效期至：" + newEndTime);
            holder.tv_ex_time.setVisibility(View.VISIBLE);
        }
        // Only the exact string "1" counts as usable. Any other value, including null, takes the
        // greyed branch, which hides the checkbox and the tip.
        if ("1".equals(payItem.is_usable)) {//可用
            holder.layoutContainer.setBackgroundResource(R.drawable.z_bg_shape_ticket);
            holder.tv_ticket_money.setTextColor(Color.parseColor("#ff8109"));
            holder.tv_ticket_name.setTextColor(Color.parseColor("#000000"));
            holder.i_checkbox.setVisibility(View.VISIBLE);
            // The checkbox image follows isChoose. Nothing in this adapter changes that flag, so
            // the listener's owner must update it and rebind.
            if (payItem.isChoose) {
                // 勾选
                holder.i_checkbox.setImageResource(R.drawable.g_cashier_sdk_icon_select);
            } else {
                // 未勾选
                holder.i_checkbox.setImageResource(R.drawable.g_cashier_sdk_icon_unselect);
            }
            // The tip icon shows only for usable tickets whose is_platform is "1".
            if("1".equals(payItem.is_platform)) {
                holder.img_tip.setVisibility(View.VISIBLE);
            }else{
                holder.img_tip.setVisibility(View.GONE);
            }

        } else {//不可用
            holder.layoutContainer.setBackgroundResource(R.drawable.z_bg_shape_ticket_unuse);
            holder.tv_ticket_money.setTextColor(Color.parseColor("#cccccc"));
            holder.tv_ticket_name.setTextColor(Color.parseColor("#cccccc"));
            holder.i_checkbox.setVisibility(View.GONE);
            holder.img_tip.setVisibility(View.GONE);
        }

        // The listener is read when the tap happens, so one set after binding still gets the tap.
        // The position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, payItem);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list, which setData can store, counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * A null argument is ignored. Otherwise the adapter's list is replaced with a copy of the
     * given list.
     */
    public void upDataList(List<PayItem> mData) {
        // A null argument leaves the current list and skips the refresh. A list passed here is
        // copied, so later changes the caller makes to it are not seen.
        if (mData != null) {
            this.mData = new ArrayList<>(mData);
            this.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, PayItem payItem);
    }

}
