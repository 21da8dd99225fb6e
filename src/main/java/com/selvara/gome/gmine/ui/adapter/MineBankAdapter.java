/*
 * Lists bank cards with name, limit, masked number, card type and issuer icon. It offers a
 * quick-pay button only on cards where isQuickSign is true. Pressing that button opens a web page
 * whose URL ends in the card's asset id, then reports the click for analytics.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.base.BaseEmptyAdapter;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.MineBankBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 银行卡
 */

public class MineBankAdapter extends BaseEmptyAdapter<MineBankBean.BankBean> {


    public MineBankAdapter(@Nullable List<MineBankBean.BankBean> data) {
        super(R.layout.item_bank_list, data);
    }

    @Override
    protected void convertHolder(BaseViewHolder holder, MineBankBean.BankBean item) {
        //卡名
        holder.setText(R.id.item_bank_name, item.getIssue_bank_name());
        //限额
        holder.setText(R.id.item_bank_limit, item.getBankLimit());
        //卡号
        holder.setText(R.id.item_bank_no, item.getAccount_number_name());
        //卡类型
        holder.setText(R.id.item_bank_type,item.getBankCardType());

        //是否开启 isQuickSign = true 显示 否则 不显示
        holder.setVisible(R.id.item_bank_open,item.isQuickSign());
        GlideUtil.loadImageLoading(mContext,item.getAccount_number_icon(),(ImageView)holder.getView(R.id.item_bank_icon),
                R.mipmap.glide_square_default,R.mipmap.glide_square_default);

        //开启快捷支付
        holder.setOnClickListener(R.id.item_bank_open, v -> {
            MethodUtils.e("去开通快捷支付");
                // The asset id is appended directly to the base path, with no separator added
                // here.
                String url = GCommonApi.BANK_QUICK_SIGN + item.asset_id;
                JumpToWebViewUtil.jumpCarBin(holder.itemView.getContext(), url);
                // Analytics is recorded after the web page has been opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
