/*
 * Header of a payment screen with a vertical coupon RecyclerView, a tip with a coupon count, a
 * discount total and a "more coupons" row. bindTickets refills the list held by the adapter and
 * then updates both labels. Clicks on the "more" row are forwarded to a listener set from outside
 * and are also reported through the Sensors Data tracking helper.
 */
package com.elvitec.business.cashiersdk.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.ghttp.util.GMethodUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.adapter.SuperTicketSelectAdapter;
import com.elvitec.business.cashiersdk.entity.PayItem;
import com.elvitec.business.cashiersdk.entity.response.PayOrderInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HeadView extends LinearLayout implements View.OnClickListener {
    RecyclerView ticketList;
    SuperTicketSelectAdapter adapter;
    /**
     * The same list instance is passed to adapter.setData, so bindTickets changes it in place and
     * then calls notifyDataSetChanged instead of handing over a new list.
     */
    List<PayItem> tickets = new ArrayList<>();
    RelativeLayout moreTicketLayout;
    private TextView payTipView;
    private TextView totalMoneyView;

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.z_item_head_view, this);

        ticketList = findViewById(R.id.rec_ticket);
        moreTicketLayout = findViewById(R.id.rl_more_ticket);
        payTipView = findViewById(R.id.tv_pay_select_tip) ;
        totalMoneyView = findViewById(R.id.tv_total_money) ;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false){
        };
        ticketList.setLayoutManager(layoutManager);

        adapter = new SuperTicketSelectAdapter();
        // Stable IDs let RecyclerView match items across a full notifyDataSetChanged.
        adapter.setHasStableIds(true);
        adapter.setData(tickets);
        ticketList.setAdapter(adapter);

        moreTicketLayout.setOnClickListener(this);
    }

    /**
     * Null until setClickListener is called; until then onClick only records the tracking event.
     */
    View.OnClickListener clickListener ;

    public final void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(clickListener !=null){
            clickListener.onClick(v);
        }
        // Runs whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void bindTickets(List<PayItem> items , PayOrderInfo orderInfo) {
        // A null list leaves the current tickets and visibility unchanged, while a non-null empty
        // list clears them and hides the RecyclerView.
        if(items != null) {
            if (GMethodUtils.isListNoEmpty(items)) {
                ticketList.setVisibility(View.VISIBLE);
                tickets.clear();
                tickets.addAll(items);
                adapter.notifyDataSetChanged();
            } else {
                tickets.clear();
                adapter.notifyDataSetChanged();
                ticketList.setVisibility(View.GONE);
            }
        }

        // Read after the list update, so the tip reflects the new contents.
        int selectedCount = adapter.getItemCount() ;
        payTipView.setText("已选择"+selectedCount+"张优惠券");
        // orderInfo is read only in this branch; a missing discount_amount falls back to "0.00",
        // giving "-¥0.00".
        if(GMethodUtils.isListNoEmpty(items)) {
            String discount_amount = orderInfo.discount_amount;
            if(TextUtils.isEmpty(discount_amount)){
                discount_amount = "0.00" ;
            }
            totalMoneyView.setText("-¥" + discount_amount);
        }else{
            totalMoneyView.setText("-¥0.00");
        }
    }

    /**
     * Nothing in this class shows the row again.
     */
    public final void hideMoreTicket(){
        moreTicketLayout.setVisibility(View.GONE);
    }
}
