/*
 * Shows a RecyclerView list of SupportBank entries, each built from its own item layout. A row
 * shows a bank name and either a bank icon or a bind-other entry. onBindViewHolder picks which of
 * those two views is visible from isAddBankEnter, and loads the small icon when a URL is given. A
 * tap goes to the listener set through setOnItemClickListener and then to the analytics click
 * tracker.
 */
package com.elvitec.business.cashiersdk.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.entity.SupportBank;
import com.elvitec.business.cashiersdk.util.GlideUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class OnekeyListAdapter extends RecyclerView.Adapter<OnekeyListAdapter.ViewHolder> {

    /**
     * The constructor replaces this default with its argument and keeps it without copying. A null
     * list makes getItemCount throw.
     */
    private List<SupportBank> list = new ArrayList<>();

    public OnekeyListAdapter(List<SupportBank> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.g_item_onekey, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns early and leaves the recycled row as it was.
        final SupportBank supportBank = list.get(position);
        if(supportBank == null){
            return;
        }
        // The name is set only when non-empty; otherwise the name is cleared.
        if(!TextUtils.isEmpty(supportBank.bank_name)){
            holder.tvPayway.setText(supportBank.bank_name);
        }else {
            holder.tvPayway.setText("");
        }
        // Both branches toggle the two views together, so a recycled row ends up showing exactly
        // one of them.
        if(supportBank.isAddBankEnter) {
                holder.tvBindOther.setVisibility(View.VISIBLE);
                holder.ivPayWay.setVisibility(View.GONE);
        }else {
                holder.tvBindOther.setVisibility(View.GONE);
                holder.ivPayWay.setVisibility(View.VISIBLE);
            // Without a URL the default icon is shown.
            if (!TextUtils.isEmpty(supportBank.bank_icon_small)) {
                GlideUtil.loadImageLoading(holder.ivPayWay.getContext(), supportBank.bank_icon_small, holder.ivPayWay, R.drawable.g_cashier_sdk_icon_payitem_default);
            } else {
                holder.ivPayWay.setImageResource(R.drawable.g_cashier_sdk_icon_payitem_default);
            }
        }

        // The listener captures the position and the bank from this bind, and each rebind replaces
        // it with a new one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, supportBank);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvBindOther;
        TextView tvPayway;
        ImageView ivPayWay;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvBindOther = view.findViewById(R.id.tv_bind_other);
            tvPayway = view.findViewById(R.id.tv_pay_way);
            ivPayWay = view.findViewById(R.id.img_pay_way);
        }
    }

    /**
     * While this is null, taps are only passed to the tracker.
     */
    OnekeyListAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View v, int position, SupportBank bank);
    }

    public void setOnItemClickListener(OnekeyListAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
