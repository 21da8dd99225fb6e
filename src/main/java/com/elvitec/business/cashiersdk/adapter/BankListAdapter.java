/*
 * Builds one RecyclerView row per SelectBankBean for a bank or payment-method picker.
 * onCreateViewHolder inflates the shared pay-item layout, and BankHolder caches the row's views
 * and sizes the trailing check icon. onBindViewHolder then works out the label text, the icon and
 * the check-icon state from the bean's fields and its itemType. A row tap goes first to the
 * listener set through setOnItemClickListener and then to the analytics click tracker. upDataList
 * swaps in a copy of a new list and rebinds the visible rows.
 */
package com.elvitec.business.cashiersdk.adapter;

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
import com.elvitec.business.cashiersdk.entity.SelectBankBean;
import com.elvitec.business.cashiersdk.util.GlideUtil;
import com.elvitec.business.cashiersdk.util.ScreenUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankHolder> {

    private List<SelectBankBean> list = new ArrayList<>();

    /**
     * The given list is held as is, not copied; upDataList replaces it with a copy of the given
     * list. A null list makes getItemCount throw.
     */
    public BankListAdapter(List<SelectBankBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public BankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.g_stand_pay_item, parent, false);
        return new BankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankHolder holder, int position) {
        // A null entry returns early, so a reused row keeps the text, icon and listener it showed
        // before.
        final SelectBankBean selectBankBean = list.get(position);
        if(selectBankBean == null){
            return;
        }
        // The label is set only when biz_id_desc is non-empty; otherwise the label is cleared.
        if(!TextUtils.isEmpty(selectBankBean.biz_id_desc)) {
            if(PayConstant.PAY_CHNNEL_ZSZ.equals(selectBankBean.pay_type)) {
                if(TextUtils.isEmpty(selectBankBean.account_number_alias)){
                    holder.tvPayWay.setText(selectBankBean.biz_id_desc);
                }else if(selectBankBean.account_number_alias.length() < 4) {
                    holder.tvPayWay.setText(selectBankBean.biz_id_desc);
                }else {
                    // For this channel the label ends with the last four characters of the alias.
                    // An alias "6222001234" has length 10, so substring(6, 10) gives "1234" and
                    // the label reads "desc(1234)". Empty aliases, or aliases shorter than four
                    // characters, show the description alone.
                    int length = selectBankBean.account_number_alias.length();
                    try {
                        String  acctNumber = selectBankBean.account_number_alias.substring(length-4, length);
                        holder.tvPayWay.setText(selectBankBean.biz_id_desc + "(" + acctNumber + ")");
                    }catch (Exception e){
                        e.printStackTrace();
                        holder.tvPayWay.setText(selectBankBean.biz_id_desc);
                    }
                }
            } else if(PayConstant.PAY_CHNNEL_MFB.equals(selectBankBean.pay_type)) {
                // For the balance channel the label adds the balance in parentheses, after a
                // currency sign.
                holder.tvPayWay.setText(selectBankBean.biz_id_desc + "(剩余¥" + selectBankBean.balance + ")");
            } else {
                holder.tvPayWay.setText(selectBankBean.biz_id_desc);
            }
        } else {
            holder.tvPayWay.setText("");
        }
        // This image is only the base icon: itemType 2 reloads it and itemType 3 replaces it
        // below.
        if(!TextUtils.isEmpty(selectBankBean.image_url)){
            GlideUtil.loadImageLoading(holder.imgPayWay.getContext(), selectBankBean.image_url, holder.imgPayWay, R.drawable.g_cashier_sdk_icon_payitem_default);
        } else {
            holder.imgPayWay.setImageResource(R.drawable.g_cashier_sdk_icon_payitem_default);
        }

        // itemType sets the trailing icon. Type 2 shows the selected mark only when isChoose is
        // set and reloads the image with the placeholder filled in. Type 3 turns the row into a
        // fixed add-card entry with a next-step arrow. Any other type hides the icon.
        if (selectBankBean.itemType == 2) {
            if(selectBankBean.isChoose) {
                holder.iCheckbox.setVisibility(View.VISIBLE);
                holder.iCheckbox.setImageResource(R.drawable.z_icon_bank_selected);
            }else {
                holder.iCheckbox.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(selectBankBean.image_url)){
                GlideUtil.loadImageLoading(holder.imgPayWay.getContext(), getPayItemPicture(selectBankBean.image_url), holder.imgPayWay, R.mipmap.g_cashier_sdk_icon_payitem_default);
            }
        }else if(selectBankBean.itemType == 3) {
            // This overwrites the label set above, so a type 3 row never shows biz_id_desc.
            holder.tvPayWay.setText("添加银行卡");
            holder.iCheckbox.setVisibility(View.VISIBLE);
            holder.iCheckbox.setImageResource(R.drawable.g_cashier_sdk_icon_next_step);
            holder.imgPayWay.setImageResource(R.drawable.z_add_bank_icon);
        }else {
            holder.iCheckbox.setVisibility(View.GONE);
        }

        // Each bind attaches a new listener, which hands back the position and the bean captured
        // at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onBankItemClick(v, position,selectBankBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in a copy only while the current list is non-null, then notifies so every visible row
     * rebinds.
     */
    public void upDataList(List<SelectBankBean> list){
        if(this.list != null){
            this.list = new ArrayList<>(list);
            this.notifyDataSetChanged();
        }
    }

    class BankHolder extends RecyclerView.ViewHolder{

        private ImageView iCheckbox;
        private ImageView imgPayWay;
        private TextView tvPayWay;

        public BankHolder(@NonNull View view) {
            super(view);
            // The check icon is forced to 22dp square in code. The cast needs the icon's parent in
            // the layout to be a RelativeLayout.
            iCheckbox = view.findViewById(R.id.i_checkbox);
            RelativeLayout.LayoutParams pam=((RelativeLayout.LayoutParams)iCheckbox.getLayoutParams());
            pam.height = ScreenUtil.dip2px(iCheckbox.getContext(),22f);
            pam.width = ScreenUtil.dip2px(iCheckbox.getContext(),22f);
            iCheckbox.setLayoutParams(pam);

            imgPayWay = view.findViewById(R.id.img_pay_way);
            tvPayWay = view.findViewById(R.id.tv_pay_way);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onBankItemClick(View v, int position, SelectBankBean selectBankBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    // Fills the platform placeholder in the image URL
    private String getPayItemPicture(String url){
        // String.replace swaps every "VERSION", so "/img/VERSION/a.png" becomes
        // "/img/Android_3/a.png". A URL without the placeholder is returned unchanged.
        if(url.contains("VERSION")){
            return url.replace("VERSION","Android_3");
        }else{
            return url;
        }
    }
}
