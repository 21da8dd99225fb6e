/*
 * Feeds a ListView-style list of PayItem rows through the inherited GBaseLvAdapter, which supplies
 * mList and mContext. getItemViewType returns each item's itemType, so a recycled convertView
 * comes from an item of the same type. getExView inflates a layout and builds a ViewHolder only
 * when no view is offered, then binds the row by its type. The types cover selectable channels,
 * fixed wallet rows, login or bind-card prompts, a balance-card row, a switch-method row and a
 * grey divider. getSelectedItem lets the screen read back the first chosen item.
 */
package com.elvitec.business.cashiersdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.ghttp.common.GBaseLvAdapter;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.entity.PayItem;
import com.elvitec.business.cashiersdk.util.GlideUtil;
import com.elvitec.business.cashiersdk.util.ScreenUtil;

public class OnlinePayAdapter extends GBaseLvAdapter<PayItem> {

    /**
     * getViewTypeCount reports this value, and the list needs every itemType to lie in 0..7.
     * Adding a type above 7 needs this raised.
     */
    private int ITEMCOUNT = 8;
    public OnlinePayAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        PayItem item = mList.get(position);
        int itemType = item.itemType;
        ViewHolder holder;
        // Types 0, 1, 2 and 3 share the standard pay-item layout. Types 6 and 7 use the bind-card
        // layout with two extra text views. Type 5 is a divider whose holder keeps no views.
        if(convertView == null){
            holder = new ViewHolder();
            if (itemType == 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.g_stand_pay_item, parent, false);
                holder.iCheckbox = (ImageView) convertView.findViewById(R.id.i_checkbox);
                holder.imgPayWay = (ImageView) convertView.findViewById(R.id.img_pay_way);
                holder.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);
                convertView.setTag(holder);
            } else if (itemType == 1) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.g_stand_pay_item, parent, false);
                holder.iCheckbox = (ImageView) convertView.findViewById(R.id.i_checkbox);
                holder.imgPayWay = (ImageView) convertView.findViewById(R.id.img_pay_way);
                holder.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);
                convertView.setTag(holder);
            } else if(itemType == 6 || itemType == 7){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.g_stand_pay_item_bindcard, parent, false);
                holder.iCheckbox = (ImageView) convertView.findViewById(R.id.i_checkbox);
                holder.imgPayWay = (ImageView) convertView.findViewById(R.id.img_pay_way);
                holder.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);
                holder.tvBindCard = (TextView) convertView.findViewById(R.id.tv_bind_bank);
                holder.tvBindHint = (TextView) convertView.findViewById(R.id.tv_bind_bank_hint);
                convertView.setTag(holder);
            } else if (itemType == 2) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.g_stand_pay_item, parent, false);
                holder.iCheckbox = (ImageView) convertView.findViewById(R.id.i_checkbox);
                holder.imgPayWay = (ImageView) convertView.findViewById(R.id.img_pay_way);
                holder.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);
                convertView.setTag(holder);
            } else if (itemType == 3) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.g_stand_pay_item, parent, false);
                holder.iCheckbox = (ImageView) convertView.findViewById(R.id.i_checkbox);
                holder.imgPayWay = (ImageView) convertView.findViewById(R.id.img_pay_way);
                holder.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);
                convertView.setTag(holder);
            } else if (itemType == 5) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.z_gray_line_view,parent,false);
                // The divider still gets a tag, so a reused divider view yields a holder on the
                // else branch. The binding below never touches it.
                convertView.setTag(holder);
            }
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Type 0 is a selectable channel. Its name is set only when non-empty, its logo goes
        // through getPayItemPicture, and isChoose switches between the selected and unselected
        // check icons.
        if (itemType == 0) {
            if(!TextUtils.isEmpty(item.pay_channel_name)) {
                holder.tvPayWay.setText(item.pay_channel_name);
            }
            if(!TextUtils.isEmpty(item.pay_logo)) {
                GlideUtil.loadImageLoading(mContext, getPayItemPicture(item.pay_logo), holder.imgPayWay, R.mipmap.g_cashier_sdk_icon_payitem_default);
            }else {
                holder.imgPayWay.setImageResource(R.mipmap.g_cashier_sdk_icon_payitem_default);
            }
            if(item.isChoose) {
                holder.iCheckbox.setImageResource(R.drawable.g_cashier_sdk_icon_select_red);
            }else {
                holder.iCheckbox.setImageResource(R.drawable.g_cashier_sdk_icon_unselect);
            }
        } else if (itemType == 1) {
            // Types 1, 6 and 7 use built-in icons and fixed labels rather than item fields. Types
            // 6 and 7 also reveal the hint and action texts, and type 7 replaces both texts with
            // login prompts.
            holder.imgPayWay.setImageResource(R.drawable.g_cashier_sdk_icon_pay_mfbpay);
            holder.tvPayWay.setText("美付宝");
        } else if (itemType == 6) {
            holder.imgPayWay.setImageResource(R.drawable.g_cashier_sdk_icon_pay_mfbpay);
            holder.tvPayWay.setText("美付宝");
            holder.tvBindHint.setVisibility(View.VISIBLE);
            holder.tvBindCard.setVisibility(View.VISIBLE);
        } else if (itemType == 7) {
            holder.imgPayWay.setImageResource(R.drawable.g_cashier_sdk_icon_pay_zsz);
            holder.tvPayWay.setText("折上折");
            holder.tvBindHint.setVisibility(View.VISIBLE);
            holder.tvBindCard.setVisibility(View.VISIBLE);
            holder.tvBindCard.setText("立即登录");
            holder.tvBindHint.setText("登录后使用更多支付方式");
        } else if (itemType == 2) {
            // Type 2 shifts the icon 20dp right through its RelativeLayout params. Its label
            // follows the same rule as the bank list. For the card channel, an alias of length 10
            // gives substring(6, 10), the last four characters. Shorter or empty aliases give the
            // description alone, and the balance channel adds the balance in parentheses.
            RelativeLayout.LayoutParams pam=((RelativeLayout.LayoutParams)holder.imgPayWay.getLayoutParams());
            pam.leftMargin = ScreenUtil.dip2px(convertView.getContext(),20f);
            holder.imgPayWay.setLayoutParams(pam);
            if(!TextUtils.isEmpty(item.biz_id_desc)) {
                if(PayConstant.PAY_CHNNEL_ZSZ.equals(item.pay_type)) {
                    if(TextUtils.isEmpty(item.account_number_alias)){
                        holder.tvPayWay.setText(item.biz_id_desc);
                    }else if(item.account_number_alias.length() < 4) {
                        holder.tvPayWay.setText(item.biz_id_desc);
                    }else {
                        int length = item.account_number_alias.length();
                        try {
                            String  acctNumber = item.account_number_alias.substring(length-4, length);
                            holder.tvPayWay.setText(item.biz_id_desc + "(" + acctNumber + ")");
                        }catch (Exception e){
                            e.printStackTrace();
                            holder.tvPayWay.setText(item.biz_id_desc);
                        }
                    }
                } else if(PayConstant.PAY_CHNNEL_MFB.equals(item.pay_type)) {
                    holder.tvPayWay.setText(item.biz_id_desc + "(剩余¥" + item.balance + ")");
                } else {
                    holder.tvPayWay.setText(item.biz_id_desc);
                }
            }
            if(item.isChoose) {
                holder.iCheckbox.setImageResource(R.drawable.g_cashier_sdk_icon_select_red);
            }else {
                holder.iCheckbox.setImageResource(R.mipmap.g_cashier_sdk_icon_unselect);
            }
            if(!TextUtils.isEmpty(item.image_url)){
                GlideUtil.loadImageLoading(mContext, getPayItemPicture(item.image_url), holder.imgPayWay, R.mipmap.g_cashier_sdk_icon_payitem_default);
            }else {
                holder.imgPayWay.setImageResource(R.mipmap.g_cashier_sdk_icon_payitem_default);
            }
        } else if (itemType == 3) {
            // INVISIBLE hides the icon but keeps its space, so the grey label stays aligned with
            // the other rows. The trailing icon becomes a next-step arrow.
            holder.imgPayWay.setVisibility(View.INVISIBLE);
            holder.tvPayWay.setText("切换其他支付方式");
            holder.tvPayWay.setTextColor(Color.parseColor("#666666"));
            holder.iCheckbox.setImageResource(R.drawable.g_cashier_sdk_icon_next_step);
        }

        return convertView;
    }

    /**
     * Scans in list order and returns the first item whose isChoose is set. It returns null when
     * the list is null or nothing is chosen, so callers must handle null.
     */
    public PayItem getSelectedItem(){
        if(getList() != null){
            for (PayItem item : getList()) {
                if (item.isChoose) {
                    return item;
                }
            }
        }
        return null;
    }

    private class ViewHolder{
        private ImageView iCheckbox;
        private ImageView imgPayWay;
        private TextView tvPayWay;
        private TextView tvBindCard;
        private TextView tvBindHint;
    }

    // Fills the platform placeholder in the image URL
    private String getPayItemPicture(String originUrl){
        // String.replace swaps every occurrence, so "/logo/VERSION/a.png" becomes
        // "/logo/Android_3/a.png". Callers check for an empty URL before calling, since a null URL
        // would throw here.
        if(originUrl.contains("VERSION")){
            return originUrl.replace("VERSION","Android_3");
        }else{
            return originUrl;
        }
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must return a value below getViewTypeCount, which is 8, or the list cannot
        // recycle its row.
        return mList.get(position).itemType;
    }

    @Override
    public int getViewTypeCount() {
        return ITEMCOUNT;
    }
}
