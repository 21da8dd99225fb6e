/*
 * Lets the user pick discount coupons for an order and hands the choice back to the calling
 * screen. initData builds coupon rows from the PayOrderInfo in the intent and marks those already
 * in the earlier SelectTicketRequest. onItemClick toggles rows in selectPayList and keeps at most
 * one coupon per is_platform value. The submit button runs selectTickets, which asks the server to
 * price the selection, and handleResult merges the reply into the request. Every exit path ends in
 * toSelectTicketResult, which finishes with RESULT_OK and a SelectTicketRequest under
 * "selectTickets", empty when nothing could be priced.
 */
package com.elvitec.business.cashiersdk.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.elvitec.business.cashiersdk.CashierItemBuilder;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.adapter.SuperTicketSelectAdapter;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.entity.PayItem;
import com.elvitec.business.cashiersdk.entity.request.SelectTicketRequest;
import com.elvitec.business.cashiersdk.entity.response.PayOrderInfo;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;
import com.elvitec.business.cashiersdk.util.PayAmountUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZTicketSelectActivity extends GBaseCommonActivity implements SuperTicketSelectAdapter.OnItemClickListener {

    /**
     * Coupons currently chosen, newest first. Entries are matched to rows by biz_id, not by
     * identity, and after initData this can be the same list object as the incoming request's
     * coupon_discount_list.
     */
    List<PayItem> selectPayList = new ArrayList<>();
    /**
     * The adapter is given this exact list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<PayItem> adapterList = new ArrayList<>();

    SuperTicketSelectAdapter adapter;

    private RecyclerView recyclerView;

    SelectTicketRequest selectTicketBean;
    PayOrderInfo orderInfo;//订单信息
    /**
     * Last tapped usable coupon; it is only written and read inside onItemClick.
     */
    PayItem mSelectPayItem;

    @Override
    protected void initView() {
        findViewById(R.id.ll_btn_container).setVisibility(View.VISIBLE);
        Button tv_submit = (Button) findViewById(R.id.btn_next);
        titleBar.setTitle("折上折优惠券")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        recyclerView = (RecyclerView) findViewById(R.id.rec_ticket);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SuperTicketSelectAdapter();
        adapter.setHasStableIds(true);
        adapter.setData(adapterList, R.layout.g_ticket_item_large, false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectTickets();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    private void selectTickets() {
        // Without order info there is nothing to price, so the screen closes at once with an empty
        // result.
        if (orderInfo == null) {
            toSelectTicketResult(null);
            return;
        }
        final SelectTicketRequest request = new SelectTicketRequest();
        request.user_id = ZConstants.currentUserId;
        request.order_id = orderInfo.order_id;
        request.merchant_number = orderInfo.merchant_number;
        request.total_amount = orderInfo.total_amount;
        // The flag is "1" when the order carries a non-empty comments list and "0" otherwise.
        request.exist_good = GMethodUtils.isListNoEmpty(orderInfo.comments) ? "1" : "0";
        request.coupon_discount_list = new ArrayList<>();
        // With no coupon chosen, the request is returned unpriced with an empty coupon list, and
        // no network call is made.
        if (GMethodUtils.isListEmpty(selectPayList)) {
            toSelectTicketResult(request);
            return;
        }
        request.coupon_discount_list.addAll(selectPayList);
        // Errors only show a toast, so on failure the screen stays open and the user can submit
        // again.
        GcommonRequest.requestSelectTicket(mContext, request, new GLoadingCallBack<SelectTicketRequest>(mContext) {
            @Override
            public void onSuccess(String msg, SelectTicketRequest simpleResEntity) {
                if (simpleResEntity != null) {
                    handleResult(request,simpleResEntity);
                } else {
                    GMethodUtils.myToast(mContext, "请求错误");
                }
            }

            @Override
            public void onFailure(String code, String tag, String errorMsg, Exception e) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    GMethodUtils.myToast(mContext, errorMsg);
                }
            }
        });
    }

    private void handleResult(SelectTicketRequest request, SelectTicketRequest simpleResEntity) {
        // A missing piece, or an empty coupon list in the reply, is treated as no coupon applying,
        // and the screen closes with an empty result.
        if (request == null || simpleResEntity == null || GMethodUtils.isListEmpty(simpleResEntity.coupon_discount_list)) {
            toSelectTicketResult(null);
            return;
        }
        request.receipt_amount = simpleResEntity.receipt_amount;
        request.discount_amount = simpleResEntity.discount_amount;
        request.is_excess = simpleResEntity.is_excess;
        request.excess_tip = simpleResEntity.excess_tip;
        // When the server kept every coupon, each local entry takes the discount_amount of the
        // reply entry with the same biz_id; entries without a biz_id keep their old amount.
        if (request.coupon_discount_list.size() == simpleResEntity.coupon_discount_list.size()) {
            for (PayItem newItem : simpleResEntity.coupon_discount_list) {
                for (PayItem oldItem : request.coupon_discount_list) {
                    if (!TextUtils.isEmpty(newItem.biz_id)&& !TextUtils.isEmpty(oldItem.biz_id)&&newItem.biz_id.equals(oldItem.biz_id)) {
                        oldItem.discount_amount = newItem.discount_amount;
                    }
                }
            }
        } else {//只保留接口返回的第一张券
            // Otherwise the local list is cut down to entries matching the reply's first biz_id.
            // For example, sending A and B and getting back only B removes A and copies B's
            // discount onto the entry that is left.
            PayItem el = simpleResEntity.coupon_discount_list.get(0);
            if (el == null || el.biz_id == null) {
                toSelectTicketResult(null);
                return;
            }
            for (Iterator<PayItem> iterator = request.coupon_discount_list.iterator(); iterator.hasNext(); ) {
                PayItem oldItem = iterator.next();
                if (!el.biz_id.equals(oldItem.biz_id)) {
                    iterator.remove();
                }
            }
            request.coupon_discount_list.get(0).discount_amount = el.discount_amount;
        }
        toSelectTicketResult(request);
    }

    /**
     * Every result path goes through here, so the caller always gets RESULT_OK and a non-null
     * extra, because a null request becomes a fresh SelectTicketRequest.
     */
    private void toSelectTicketResult(SelectTicketRequest request) {
        if (request == null) {
            request = new SelectTicketRequest();
        }
        Intent intent = new Intent();
        intent.putExtra("selectTickets", request);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Both extras are optional; selectTicketBean carries the earlier choice when the
            // screen is opened again.
            selectTicketBean = (SelectTicketRequest) getIntent().getSerializableExtra("selectTickets");
            orderInfo = (PayOrderInfo) getIntent().getSerializableExtra("orderInfo");
            List<PayItem> couponPay = CashierItemBuilder.buildCouponPayItems(orderInfo, true);
            if (GMethodUtils.isListNoEmpty(couponPay)) {
                if (selectTicketBean !=null && GMethodUtils.isListNoEmpty(selectTicketBean.coupon_discount_list)) {
                    // The incoming coupon list becomes the working selection, so its entries start
                    // out chosen.
                    selectPayList = selectTicketBean.coupon_discount_list;
                    // Rows are marked by equal biz_id, not by identity; a row or an entry with a
                    // null biz_id is never marked.
                    for (int i = 0; i < couponPay.size(); i++) {
                        for (int m = 0; m < selectTicketBean.coupon_discount_list.size(); m++) {
                            if (couponPay.get(i) != null && selectPayList.get(m) != null && couponPay.get(i).biz_id != null && selectPayList.get(m).biz_id != null) {
                                if (couponPay.get(i).biz_id.equals(selectPayList.get(m).biz_id)) {
                                    couponPay.get(i).isChoose = true;
                                }
                            }
                        }
                    }
                }
                // This needs the adapter created in initView; the list is refilled in place so the
                // adapter keeps the same reference.
                adapterList.clear();
                adapterList.addAll(couponPay);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.z_activity_lay_list;
    }

    @Override
    public void onItemClick(View view, int position, PayItem item) {
        // Only rows with is_usable "1" and a non-empty biz_id react to taps; all others are
        // ignored.
        if (item != null && "1".equals(item.is_usable) && !TextUtils.isEmpty(item.biz_id)) {
            mSelectPayItem = item;
            // The first pick into an empty selection is simply marked and added.
            if (!GMethodUtils.isListNoEmpty(selectPayList)) {
                mSelectPayItem.isChoose = true;
                selectPayList.add(mSelectPayItem);
                adapter.notifyDataSetChanged();
                return;
            }
            // A tap on a coupon already in the selection (same biz_id) unselects it and removes
            // every entry with that biz_id.
            boolean hasAdd = false;
            for (PayItem payItem : selectPayList) {
                if (mSelectPayItem.biz_id.equals(payItem.biz_id)) {
                    hasAdd = true;
                    break;
                }
            }
            if (hasAdd) {//取消选中
                mSelectPayItem.isChoose = false;
                for (Iterator<PayItem> iterator = selectPayList.iterator(); iterator.hasNext(); ) {
                    PayItem oldItem = iterator.next();
                    if (mSelectPayItem.biz_id.equals(oldItem.biz_id)) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // A new pick first evicts any selected coupon with the same is_platform value. For
            // example, with X selected and X.is_platform equal to the tapped Y's, the list becomes
            // [Y].
            if (null != PayAmountUtil.getPayItemByPlatam(selectPayList, mSelectPayItem.is_platform)) {//同一平台类型的券只保留一张
                for (Iterator<PayItem> iterator = selectPayList.iterator(); iterator.hasNext(); ) {
                    PayItem oldItem = iterator.next();
                    if (mSelectPayItem.is_platform.equals(oldItem.is_platform)) {
                        iterator.remove();
                    }
                }
            }
            // New picks go to the front of the selection.
            selectPayList.add(0,mSelectPayItem);
            // All row flags are reset and rebuilt from selectPayList by biz_id instead of toggling
            // single rows, which also clears the flag of any evicted coupon.
            for (int j = 0; j < adapterList.size(); j++) {
                adapterList.get(j).isChoose = false;
            }
            if (GMethodUtils.isListNoEmpty(selectPayList)) {
                for (int i = 0; i < adapterList.size(); i++) {
                    for (int m = 0; m < selectPayList.size(); m++) {
                        if (adapterList.get(i) != null && selectPayList.get(m) != null&&adapterList.get(i).biz_id!=null&&selectPayList.get(m).biz_id!=null) {
                            if (adapterList.get(i).biz_id.equals(selectPayList.get(m).biz_id)) {
                                adapterList.get(i).isChoose = true;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
