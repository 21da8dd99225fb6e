/*
 * Shows supported banks in a RecyclerView, one row per SupportBank inflated from
 * z_lay_item_support_bank_. Each row has the bank's small icon, falling back to the default
 * payitem icon when the URL is empty. It also shows the bank's name and a line combining the
 * per-transaction and daily limits. The list comes only through the constructor, and the adapter
 * has no method to replace it.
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

import java.util.ArrayList;
import java.util.List;

public class SupportBankAdapter extends RecyclerView.Adapter<SupportBankAdapter.BankViewHolder> {

    private List<SupportBank> list = new ArrayList<>();


    /**
     * Keeps the caller's list itself; a null list gives zero rows in getItemCount.
     */
    public SupportBankAdapter(List<SupportBank> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_lay_item_support_bank_, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        SupportBank bean = list.get(position);
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.bank_icon_small)) {
            GlideUtil.loadImageLoading(holder.ivBankIcon.getContext(), bean.bank_icon_small, holder.ivBankIcon, R.drawable.g_cashier_sdk_icon_payitem_default);
        } else {
            holder.ivBankIcon.setImageResource(R.drawable.g_cashier_sdk_icon_payitem_default);
        }
        if (!TextUtils.isEmpty(bean.bank_name)) {
            holder.bankName.setText(bean.bank_name);
        } else {
            holder.bankName.setText("");
        }
        String time_quota_limit = "";
        // An empty value or "-1" means no limit. For time "5000" and daily "-1", the info line
        // reads 单笔限额5000,单日无限额.
        if (!TextUtils.isEmpty(bean.time_quota_limit) && !"-1".equals(bean.time_quota_limit)) {
            time_quota_limit = "单笔限额" + bean.time_quota_limit;
        } else {
            time_quota_limit = "单笔无限额";
        }

        String daily_quota_limit = "";
        if (!TextUtils.isEmpty(bean.daily_quota_limit) && !"-1".equals(bean.daily_quota_limit)) {
            daily_quota_limit = "单日限额" + bean.daily_quota_limit;
        } else {
            daily_quota_limit = "单日无限额";
        }
        // The two limit texts are joined with an ASCII comma and no space.
        holder.bankInfo.setText(time_quota_limit + "," + daily_quota_limit);

    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }


    /**
     * Holds the icon, name and info views, found once per inflated row.
     */
    public class BankViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBankIcon;//银行图标
        TextView bankName;
        TextView bankInfo;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBankIcon = itemView.findViewById(R.id.iv_bank);
            bankName = itemView.findViewById(R.id.tv_bank_name);
            bankInfo = itemView.findViewById(R.id.tv_bank_info);
        }
    }
}
