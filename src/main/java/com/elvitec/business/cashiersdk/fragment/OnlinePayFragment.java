/*
 * Loads an order's payment options from the JSON in the fragment arguments and shows them in a
 * list with an optional coupon header, a countdown and a pay button, then carries the chosen
 * payment through to a result. queryPayInfo posts the order. setPayInfo then fills the pay list,
 * the bank-card dialog entries, the coupon header, the button amount and a countdown that ticks
 * once per second. checkPay chooses the zero-amount, password, WeChat or quick-sign path from the
 * order state and the selected item. Results arrive through onPayResponse, onActivityResult, the
 * WeChat broadcast receiver or a trade-status query, and success is handed to payResult on the
 * host ZCashierActivity. Merchant, user and order identifiers are shared through static fields on
 * ZConstants, which later requests read.
 */
package com.elvitec.business.cashiersdk.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;
import com.elvitec.business.cashiersdk.CashierItemBuilder;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.activity.ZCashierActivity;
import com.elvitec.business.cashiersdk.activity.ZOneKeyBindCardListActivity;
import com.elvitec.business.cashiersdk.activity.ZTicketSelectActivity;
import com.elvitec.business.cashiersdk.adapter.BankListAdapter;
import com.elvitec.business.cashiersdk.adapter.OnlinePayAdapter;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.entity.OrderResponseBean;
import com.elvitec.business.cashiersdk.entity.PayItem;
import com.elvitec.business.cashiersdk.entity.SelectBankBean;
import com.elvitec.business.cashiersdk.entity.request.PayInfoRequest;
import com.elvitec.business.cashiersdk.entity.request.SelectTicketRequest;
import com.elvitec.business.cashiersdk.entity.request.TradeStatusQueryRequest;
import com.elvitec.business.cashiersdk.entity.response.OnPayResponse;
import com.elvitec.business.cashiersdk.entity.response.PayOrderInfo;
import com.elvitec.business.cashiersdk.entity.response.PayStatusResponse;
import com.elvitec.business.cashiersdk.gapi.GCommonApi;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;
import com.elvitec.business.cashiersdk.util.PayAmountUtil;
import com.elvitec.business.cashiersdk.util.PayWxUtil;
import com.elvitec.business.cashiersdk.util.WapJumpUtil;
import com.elvitec.business.cashiersdk.view.HeadView;
import com.elvitec.business.cashiersdk.view.dialog.BankSelectDialog;
import com.elvitec.business.cashiersdk.view.dialog.ConfirmDialog;
import com.elvitec.business.cashiersdk.view.dialog.InputPassDialog;
import com.elvitec.business.cashiersdk.view.dialog.TipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 在线支付页面
 */

public class OnlinePayFragment extends ZBaseLazyFragment implements BankListAdapter.OnItemClickListener,
        CheckOnlinePayFragment.ITransferPayResponse, TipDialog.CallBack {

    // 待付款
    public static final String PAY_STATUS_WAIT_PAY = "01";
    // 支付中
    public static final String PAY_STATUS_DEALING = "02";

    //一键绑卡结果码
    public static final int REQUEST_CODE_ADDCARD = 100;
    // 绑定银行卡 实名认证code
    public static final int REQUEST_CODE_ADDCARD_REALNAME = 101;
    //选择优惠券的code
    public static final int REQUEST_CODE_SELECT_TICKET = 102;

    //快捷支付开通
    public static final int REQUEST_CODE_QUICK_SIGN_PAY = 103;
    //折上折会员登录
    public static final int REQUEST_CODE_ZSZ_LOGIN = 104;

    /**
     * Raw order JSON from the "data_json" argument, kept so that every reload (after card binding,
     * real-name binding or login) can post the same order again.
     */
    private String data_json;

    private OnlinePayAdapter onlinepayAdapter;

    /**
     * The one list instance shown by the adapter and read by OnLinePayItemClickListener. It is
     * cleared and refilled in place rather than replaced, so both keep seeing the current items.
     */
    private List<PayItem> payItemList = new ArrayList<>();

    /**
     * Channel of the item last submitted by checkPay. dealPayChannel reads it to decide whether a
     * successful response ends the flow. It stays empty until a non-zero payment is started.
     */
    private String mCurrentPayChannel = "";

    /**
     * Latest order returned by the server. checkPay, the ticket header, the password dialog and
     * payResult read its amounts, and a returned ticket selection writes new amounts into it.
     */
    PayOrderInfo orderInfo;
    /**
     * Set by onActivityResult before a reload. It makes setPayInfo reselect items with pay_type
     * "04" and restart the countdown, and nothing in this class clears it again.
     */
    boolean isRefresh = false;

    /**
     * Consumed once: setPayInfo clears it before opening the bank dialog.
     */
    boolean isRefreshShowBankList = false; // 刷新列表时 显示银行卡列表

    /**
     * Order status copied in setPayInfo. "00" blocks checkPay, "01" allows choosing coupons, and
     * both "01" and "02" update the pay button. requestTradeStatus writes only orderInfo.status,
     * so this copy changes only on the next setPayInfo.
     */
    String status = "";

    /**
     * Replaced on each load where coupons apply and by the result of ZTicketSelectActivity. When
     * it is non-empty, the amounts come from receipt_amount instead of total_amount.
     */
    private List<PayItem> selectTickets = new ArrayList<>(); // 已选取的优惠券
    /**
     * Entries for BankSelectDialog, rebuilt on each load with an extra itemType 3 entry at the
     * end, which onBankItemClick treats as adding a card.
     */
    private List<SelectBankBean> mBankList = new ArrayList<>();
    /**
     * The bank selection dialog opened by showUserBankList and dismissed by onBankItemClick, which
     * only that dialog calls.
     */
    private BankSelectDialog dialog;

    /**
     * Time in milliseconds when the order was last shown. onResume compares it with expire_date to
     * detect expiry, and zero (not yet loaded) disables that check.
     */
    long mCurrentTime = 0;
    /**
     * Guards unregisterReceiver in onDestroy so it is called only after initView registered the
     * receiver.
     */
    boolean isReceiverRegister = false;

    private HeadView headView;

    /**
     * Kept so that onPayResponse can dismiss the password dialog however the payment ends.
     */
    private InputPassDialog inputPassDialog;

    @Override
    protected void initView(View v) {
        // The item click listener gets the same payItemList instance, so the positions it indexes
        // match the rows the adapter shows.
        payListView = (ListView) findViewById(R.id.pay_lv);
        tv_merchant_name = (TextView) findViewById(R.id.merchant_name);
        tvPayAmount = (TextView) findViewById(R.id.tv_pay_amount);
        tv_pay_total = (TextView) findViewById(R.id.tv_pay_total);
        timeView = (TextView) findViewById(R.id.time_tv);

        onlinepayAdapter = new OnlinePayAdapter(mContext);
        payListView.setAdapter(onlinepayAdapter);
        OnLinePayItemClickListener listener = new OnLinePayItemClickListener(payItemList);
        payListView.setOnItemClickListener(listener);

        // The pay button runs checkPay, which picks the payment path from the order status, the
        // amount and the selected item.
        tv_pay_total.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                checkPay();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Receives the WeChat mini-program pay result broadcast. isReceiverRegister records the
        // registration so onDestroy only unregisters what was registered.
        if (null != wxminiReceiver && getActivity() != null) {
            getActivity().registerReceiver(wxminiReceiver, new IntentFilter("wxPayMiniResult_action"));
            isReceiverRegister = true;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments no order is loaded and the page stays empty.
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args != null) {
                data_json = args.getString("data_json");
                dealWithFromData();
            }
        }
    }

    @Override
    public int getResource() {
        return R.layout.z_fragment_online_pay;
    }

    /**
     * Reload entry point, used on first show and after each activity result that changes the
     * order. It does nothing when no JSON was passed.
     */
    private void dealWithFromData() {
        if (null != data_json) {
            queryPayInfo();
        }
    }

    /**
     * An order JSON that cannot be parsed finishes the host activity, since there is nothing to
     * pay.
     */
    private void queryPayInfo() {
        OrderResponseBean t = JsonUtils.jsonToBean(data_json, OrderResponseBean.class);
        if (t == null) {
            if (getActivity() != null) getActivity().finish();
            return;
        }
        // A user id obtained earlier, for example from the login page result, replaces the one in
        // the original JSON, so the reloaded list belongs to that user.
        if (!TextUtils.isEmpty(ZConstants.currentUserId)) {
            t.user_id = ZConstants.currentUserId;
        }
        // On success, the merchant, user, order and password-settings URL are stored in ZConstants
        // before the view is filled, because toAddBank and other requests read those statics. Any
        // failure shows the server message, if present, and closes the page.
        GcommonRequest.requestPayList(mContext, t, new GLoadingCallBack<PayOrderInfo>(mContext) {
            @Override
            public void onSuccess(String requestPath, PayOrderInfo payOrderInfo) {
                if (payOrderInfo != null) {
                    ZConstants.merchantNum = payOrderInfo.merchant_number;
                    ZConstants.currentUserId = payOrderInfo.user_id;
                    ZConstants.currentOrderId = payOrderInfo.order_id;
                    ZConstants.pwd_conf_url = payOrderInfo.pwd_conf_url; // 支付密码设置url

                    setPayInfo(payOrderInfo);
                }
            }

            @Override
            public void onFailure(String requestPath, String errorCode, String errMsg, Exception e) {
                if (null != errMsg) {
                    GMethodUtils.myToast(mContext, errMsg);
                }
                if (getActivity() != null) getActivity().finish();
            }
        });
    }

    /**
     * Returns the adapter's current choice, or null before initView has run. checkPay and
     * showUserBankList rely on it.
     */
    public PayItem getSelectedPayItem() {
        if (onlinepayAdapter != null) {
            return onlinepayAdapter.getSelectedItem();
        }
        return null;
    }

    /**
     * The step order matters. orderInfo and status are stored first because the header and
     * setBottomView read them. The bank entries, coupons and pay list follow, then the countdown,
     * and the button text is set last, once selectTickets is final.
     */
    private void setPayInfo(PayOrderInfo payOrderInfo) {
        orderInfo = payOrderInfo;
        status = payOrderInfo.status;
        if (!TextUtils.isEmpty(payOrderInfo.total_amount))
            tvPayAmount.setText("¥" + payOrderInfo.total_amount);
        if (!TextUtils.isEmpty(payOrderInfo.merchant_name)) {
            tv_merchant_name.setText(payOrderInfo.merchant_name);
            tv_merchant_name.setVisibility(View.VISIBLE);
        } else {
            tv_merchant_name.setVisibility(View.GONE);
        }

        // 初始化银行卡列表
        mBankList.clear();
        mBankList.addAll(CashierItemBuilder.buildSelectBankList(orderInfo));
        // This trailing itemType 3 entry is the add-card row; choosing it in the dialog opens
        // ZOneKeyBindCardListActivity.
        SelectBankBean bean = new SelectBankBean();
        bean.itemType = 3;
        mBankList.add(bean);

        //处理优惠券
        needShowTickets = CashierItemBuilder.hasPayChannel(payOrderInfo, "04");
        if (needShowTickets) {
            if (payListView.getHeaderViewsCount() == 0) {
                addHeadView();
            }

            if (headView != null) {
                // Coupons preselected by the server replace any earlier selection on each load.
                selectTickets = CashierItemBuilder.buildCouponPayItems(payOrderInfo, false);
                headView.bindTickets(selectTickets, orderInfo);
            }
        }

        List<PayItem> newPayItemList = CashierItemBuilder.buildPayItems(payOrderInfo);
        // Cleared and refilled in place so the adapter and the item click listener keep the same
        // list reference.
        if (payItemList != null) {
            payItemList.clear();
        }
        payItemList.addAll(newPayItemList);
        onlinepayAdapter.appendToList(payItemList);
        onlinepayAdapter.notifyDataSetChanged();
        // After a reload triggered by an activity result, every item with pay_type "04" is marked
        // chosen and all others are cleared. Then, if a card binding asked for it, the bank dialog
        // opens once.
        if (isRefresh && GMethodUtils.isListNoEmpty(payItemList)) { // 新增成功后
            for (PayItem item : payItemList) {
                item.isChoose = false;
                if (TextUtils.equals("04", item.pay_type)) {
                    item.isChoose = true;
                }
            }
            onlinepayAdapter.refresh(payItemList);
            onlinepayAdapter.notifyDataSetChanged();

            if (isRefreshShowBankList) {
                isRefreshShowBankList = false;
                showUserBankList();
            }
        }

        // Stored for the expiry check in onResume.
        mCurrentTime = System.currentTimeMillis();
        // On reloads the old timer is cancelled and seconds are reset, so only one timer feeds the
        // handler. expire_date, in minutes, restarts the countdown from the full time: 30 shows
        // 29:59 on the first tick. When expire_date is zero or less, no new timer is created.
        if (isRefresh) { // 新增跳转回来也需要走倒计时
            minute = payOrderInfo.expire_date;
            if (minute > 0) { // > 0表示需要倒计时
                second = 0;
                if (null != timer) {
                    timer.cancel();
                    timer = null;
                }
                if (null != timerTask) {
                    timerTask = null;
                }

                // The task runs on the Timer's background thread and only posts message 0; the
                // text update happens in handler. A delay of 0 and a period of 1000 give one tick
                // per second, starting at once.
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(timerTask, 0, 1000);
                isTickFinish = false;
            }
        } else {
            // First load: no earlier timer exists, so one is started directly, with second still 0
            // from its initializer. isTickFinish is cleared even when no countdown runs.
            minute = payOrderInfo.expire_date;
            if (minute > 0) { // > 0表示需要倒计时
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(timerTask, 0, 1000);
            }
            isTickFinish = false;
        }

        setBottomView();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and pending handler messages are removed so that no tick reaches
        // showTimeView after destruction. Setting minute and second to -1 keeps the finished check
        // in onResume false.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask = null;
        }
        minute = -1;
        second = -1;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // The receiver is unregistered only if initView registered it, and the field is then
        // dropped.
        if (getActivity() != null) {
            if (null != wxminiReceiver && isReceiverRegister) {
                getActivity().unregisterReceiver(wxminiReceiver);
                isReceiverRegister = false;
                wxminiReceiver = null;
            }
        }

        super.onDestroy();
    }

    /**
     * Sets the button text and mPayMoney, the amount that checkPay and payResult use. Both "02"
     * and "01" pick receipt_amount when coupons are selected and that amount is present, otherwise
     * total_amount. For example, total 100.00 with a coupon making receipt 80.00 shows
     * "确认支付¥80.00". Any other status, or an empty pay list, leaves the button and mPayMoney
     * unchanged.
     */
    private void setBottomView() {
        if (GMethodUtils.isListEmpty(payItemList)) return;

        if (PAY_STATUS_DEALING.equals(status)) {
            if (orderInfo != null) {
                if (GMethodUtils.isListNoEmpty(selectTickets)) {
                    if (!TextUtils.isEmpty(orderInfo.receipt_amount)) {
                        mPayMoney = orderInfo.receipt_amount;
                        tv_pay_total.setText("确认支付¥" + mPayMoney);
                    } else if (!TextUtils.isEmpty(orderInfo.total_amount)) {
                        mPayMoney = orderInfo.total_amount;
                        tv_pay_total.setText("确认支付¥" + mPayMoney);
                    }
                } else {
                    if (!TextUtils.isEmpty(orderInfo.total_amount)) {
                        mPayMoney = orderInfo.total_amount;
                        tv_pay_total.setText("确认支付¥" + mPayMoney);
                    }
                }
            }
        } else if (PAY_STATUS_WAIT_PAY.equals(status)) {
            if (orderInfo != null) {
                if (GMethodUtils.isListNoEmpty(selectTickets)) {
                    if (!TextUtils.isEmpty(orderInfo.receipt_amount)) {
                        mPayMoney = orderInfo.receipt_amount;
                        tv_pay_total.setText("确认支付¥" + mPayMoney);
                    } else if (!TextUtils.isEmpty(orderInfo.total_amount)) {
                        mPayMoney = orderInfo.total_amount;
                        tv_pay_total.setText("确认支付¥" + mPayMoney);
                    }
                } else {
                    if (!TextUtils.isEmpty(orderInfo.total_amount)) {
                        mPayMoney = orderInfo.total_amount;
                        tv_pay_total.setText("确认支付¥" + mPayMoney);
                    }
                }
            }
        }
    }

    /**
     * 优惠券 或 兑换券
     */
    private void addHeadView() {
        // The header is inflated without a parent and added to the ListView ahead of every pay
        // row. That is why OnLinePayItemClickListener subtracts the header count.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.z_pay_item_head_view_, null);
        headView = (HeadView) view.findViewById(R.id.head_view);

        headView.setClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only the more-tickets area opens ZTicketSelectActivity, and only while the order
                // is waiting for payment. The current coupons and amounts go along as
                // "selectTickets" when any are selected, and the result returns under
                // REQUEST_CODE_SELECT_TICKET.
                if (v.getId() == R.id.rl_more_ticket) {
                    if (PAY_STATUS_WAIT_PAY.equals(status)) {
                        Intent intent = new Intent(mContext, ZTicketSelectActivity.class);
                        if (GMethodUtils.isListNoEmpty(selectTickets)) {
                            SelectTicketRequest request = new SelectTicketRequest();
                            request.user_id = ZConstants.currentUserId;
                            request.coupon_discount_list = selectTickets;
                            request.discount_amount = orderInfo.discount_amount;
                            request.receipt_amount = orderInfo.receipt_amount;
                            request.total_amount = orderInfo.total_amount;
                            request.merchant_number = orderInfo.merchant_number;
                            request.order_id = orderInfo.order_id;

                            intent.putExtra("selectTickets", request);
                        }
                        intent.putExtra("orderInfo", orderInfo);
                        startActivityForResult(intent, REQUEST_CODE_SELECT_TICKET);
                    } else {
                        GMethodUtils.myToast(mContext, "支付中，不能再选择券");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        view.setVisibility(View.VISIBLE);
        payListView.addHeaderView(view);
    }

    private void checkPay() {
        // Status "00" is a paid order, so no second payment starts.
        if ("00".equals(status)) {
            GMethodUtils.myToast(mContext, "已支付，请勿重复支付");
            return;
        }

        // An amount equal to "0.00" skips channel selection. If the order has is_excess "1", its
        // excess tip must first be confirmed in a dialog that cannot be cancelled; otherwise the
        // zero-amount payment is sent at once. An empty mPayMoney, as before setBottomView has
        // run, goes to the channel path.
        if (!TextUtils.isEmpty(mPayMoney) && PayAmountUtil.stringAmountCompare(mPayMoney, "0.00") == 0) {
            if ("1".equals(orderInfo.is_excess)) {
                String dialogTip = orderInfo.excess_tip;
                if (TextUtils.isEmpty(dialogTip)) {
                    dialogTip = "";
                }
                ConfirmDialog.DialogConfig config = new ConfirmDialog.DialogConfig();
                config.imgRes = -1;
                config.content = dialogTip;
                config.title = "";
                config.gravity = Gravity.CENTER;
                final ConfirmDialog dialog = new ConfirmDialog(mContext, config);
                dialog.setCallBack(new ConfirmDialog.CallBack() {
                    @Override
                    public void onDismissCallback(boolean isConfirm) {
                        if (isConfirm) {
                            payWithAmountZero();
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                //实际支付为零元
                payWithAmountZero();
            }
        } else {
            // Channel path: the selected item's channel is stored for dealPayChannel. itemType 2
            // opens the password dialog, and itemType 0 with channel "01" or "02" hands off to
            // PayWxUtil, while "08" opens the quick-sign page. Any other combination starts
            // nothing.
            PayItem selectedPayItem = getSelectedPayItem();
            if (selectedPayItem == null) {
                GMethodUtils.myToast(mContext, "请选择支付方式");
                return;
            }
            if (TextUtils.isEmpty(selectedPayItem.pay_channel)) return;
            mCurrentPayChannel = selectedPayItem.pay_channel;
            if (selectedPayItem.itemType == 2) {
                showInputPassDialog(selectedPayItem);
            } else if (selectedPayItem.itemType == 0) {
                if ("02".equals(selectedPayItem.pay_channel)
                        || "01".equals(selectedPayItem.pay_channel)) { // 微信支付
                    PayWxUtil.payWx(mContext, selectedPayItem, selectTickets, orderInfo);

                } else if ("08".equals(selectedPayItem.pay_channel)) {
                    payQuickSignPay(mContext, selectedPayItem, orderInfo);
                }
            }
        }
    }

    /**
     * 实际支付为0元
     */
    private void payWithAmountZero() {
        // Sends the combined request with the selected coupons and the receipt amount. Both
        // callbacks pass the callback's request code to onPayResponse as the result code, so only
        // "000000" or "900001" reach dealPayChannel; on failure the error code and message are
        // also passed.
        PayInfoRequest request = PayWxUtil.combinedPayInfoRequest(orderInfo, selectTickets);
        request.receipt_amount = orderInfo.receipt_amount;

        GcommonRequest.requestPay(mContext, request, new GLoadingCallBack<OnPayResponse>(getActivity(), true) {
            @Override
            public void onSuccess(String requestCode, OnPayResponse onPayResponse) {
                onPayResponse(requestCode, onPayResponse, null, "成功");
            }

            @Override
            public void onFailure(String requestCode, String errCode, String errMsg, Exception e) {
                onPayResponse(requestCode, null, errCode, errMsg);
            }
        });
    }

    /**
     * 快捷支付的签约
     *
     * @param context
     * @param selectedPayItem
     * @param payOrderInfo
     */
    private void payQuickSignPay(Context context, PayItem selectedPayItem, PayOrderInfo payOrderInfo) {
        // Only items with a pay_url open a web page. The merchant number, order id, total amount
        // and a timestamp go as JSON in the "data_json" extra, and onActivityResult treats an
        // is_back of "000" in the returned result as paid.
        if (!TextUtils.isEmpty(selectedPayItem.pay_url)) {
            String pay_url = selectedPayItem.pay_url;
            Map<String, String> map = new HashMap<>();
            map.put("merchant_number", payOrderInfo.merchant_number);
            map.put("order_id", payOrderInfo.order_id);
            map.put("total_amount", payOrderInfo.total_amount);
            map.put("timestamp", GMethodUtils.getTimestamp());

            String data_json = JsonUtils.jsonString(map);
            Intent intent = WapJumpUtil.getWebIntent(context, pay_url + "", "");
            intent.putExtra("data_json", data_json);
            startActivityForResult(intent, REQUEST_CODE_QUICK_SIGN_PAY);
        }
    }

    /**
     * 直接输入密码支付
     */
    private void showInputPassDialog(PayItem selectedPayItem) {
        // Without a loaded order no dialog is shown.
        if (orderInfo == null) return;
        PayInfoRequest request = PayWxUtil.combinedPayInfoRequest(orderInfo, selectTickets);

        PayInfoRequest.PayData data = new PayInfoRequest.PayData();
        data.sign_id = selectedPayItem.sign_id;
        data.bank_id = selectedPayItem.bank_id;
        data.pay_type = selectedPayItem.pay_type;
        // The charged amount follows the same rule as setBottomView: receipt_amount when coupons
        // are selected, otherwise total_amount. It is written to both the pay data and the
        // request.
        if (GMethodUtils.isListNoEmpty(selectTickets)) {
            data.pay_amount = orderInfo.receipt_amount;
            request.receipt_amount = orderInfo.receipt_amount;
        } else {
            data.pay_amount = orderInfo.total_amount;
            request.receipt_amount = orderInfo.total_amount;
        }
        data.discount_amount = "0";
        data.channel_code = selectedPayItem.channel_code;
        data.biz_id = selectedPayItem.biz_id;
        data.card_type = selectedPayItem.card_type;

        request.data.add(data);

        // InputPassDialog hosts a CheckOnlinePayFragment built from the same request, which
        // reports the outcome back through onPayResponse. Its title back button only dismisses the
        // dialog.
        inputPassDialog = new InputPassDialog();
        inputPassDialog.setData(request);

        CheckOnlinePayFragment onlinePayFragment = new CheckOnlinePayFragment();
        onlinePayFragment.setData(request);

        onlinePayFragment.setOnTitleLeftClick(new BasePassInputFragment.OnTitleLeftClick() {
            @Override
            public void onTitleLeftClick(View v) {
                inputPassDialog.dismiss();
            }
        });
        onlinePayFragment.setiTransferPayResponse(OnlinePayFragment.this);

        inputPassDialog.setBusinessFragment(onlinePayFragment);

        inputPassDialog.show(getChildFragmentManager(), "inputPay");
    }

    @Override
    public void onBankItemClick(View v, int position, SelectBankBean bean) {
        if (bean != null) {
            dialog.dismiss();
            if (bean.itemType == 2) { // 更换银行卡
                PayItem selectedItem = onlinepayAdapter.getSelectedItem();
                if (selectedItem != null && "03".equals(selectedItem.pay_channel)) {
                    boolean isPayListContainsBiz = false;
                    // A card with an empty biz_id never matches, so it takes the copy branch.
                    if (!TextUtils.isEmpty(bean.biz_id)) {
                        for (int i = 0; i < payItemList.size(); i++) {
                            if (bean.biz_id.equals(payItemList.get(i).biz_id)) {
                                isPayListContainsBiz = true;
                                break;
                            }
                        }
                    }
                    if (isPayListContainsBiz) { // 已经有这张卡
                        for (PayItem item : payItemList) {
                            item.isChoose = false;
                            if (bean.biz_id.equals(item.biz_id)) {
                                item.isChoose = true;
                            }
                        }
                        onlinepayAdapter.notifyDataSetChanged();
                    } else {
                        for (PayItem item : payItemList) {
                            item.isChoose = false;

                            if (TextUtils.equals("04", item.pay_type)) {
                                item.isChoose = true;
                                item.biz_id = bean.biz_id;
                                item.image_url = bean.image_url;
                                item.biz_id_desc = bean.biz_id_desc;
                                item.account_number_alias = bean.account_number_alias;
                                item.sign_id = bean.sign_id;
                                item.bank_id = bean.bank_id;
                                item.card_type = bean.card_type;
                            }
                        }
                        onlinepayAdapter.notifyDataSetChanged();
                    }
                }

            } else if (bean.itemType == 3) { // 添加银行
                if (mContext != null && getActivity() != null) {
                    startActivityForResult(new Intent(getActivity(), ZOneKeyBindCardListActivity.class), REQUEST_CODE_ADDCARD);
                }
            }
        }
    }

    @Override
    public void onPayResponse(String code, OnPayResponse response, String errCode, String msg) {
        if (headView != null) headView.hideMoreTicket();
        if ("000000".equals(code)) {
            if (inputPassDialog != null) {
                inputPassDialog.dismiss();
            }

            dealPayChannel(mCurrentPayChannel, response, Activity.RESULT_OK);

        } else if ("900001".equals(code)) {
            if (inputPassDialog != null) {
                inputPassDialog.dismiss();
            }

            dealPayChannel(mCurrentPayChannel, response, 1);

        } else {
            if (inputPassDialog != null) {
                inputPassDialog.dismiss();
            }

            //不是调用成功、也不是支付中
            String realMsg = msg;
            if (TextUtils.isEmpty(msg)) {
                realMsg = "支付失败";
            }

            GMethodUtils.myToast(mContext, realMsg);
        }
    }

    @Override
    public void onDismissCallback() {
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * Only channel "03" or an empty channel reports a result to the host, and the response object
     * is not read. A zero-amount payment made before any channel was tried still has an empty
     * channel, so it reaches payResult.
     */
    private void dealPayChannel(String payChannel, OnPayResponse response, int resCde) {
        if ("03".equals(payChannel)) {
            payResult(resCde);
        } else if (TextUtils.isEmpty(payChannel)) {
            payResult(resCde);
        }
    }

    /**
     * Passes the button amount, the result code and the merchant name (empty without an order) in
     * a Bundle to the host activity.
     */
    private void payResult(int resCde) {
        if (getActivity() != null) {

            // The host activity must be ZCashierActivity, or this cast throws ClassCastException.
            // The outcome (RESULT_OK paid, 1 in progress) goes on as the result code, which the
            // result page shows.
            ZCashierActivity activity = ((ZCashierActivity) getActivity());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("pay_amount", mPayMoney);
            bundle.putInt("resultCde", resCde);
            String merchantName;
            if (orderInfo == null) {
                merchantName = "";
            } else {
                merchantName = orderInfo.merchant_name;
            }

            bundle.putString("merchant_name", merchantName);
            intent.putExtras(bundle);
            activity.onPayResult(intent, resCde);
        }
    }

    /**
     * 折上折登录
     */
    private void toAppLogin() {
        // Needs a login_url from the order. The returned user_id is handled under
        // REQUEST_CODE_ZSZ_LOGIN.
        if (orderInfo == null || TextUtils.isEmpty(orderInfo.login_url))
            return;
        startActivityForResult(WapJumpUtil.getWebIntent(mContext, orderInfo.login_url, "折上折"), REQUEST_CODE_ZSZ_LOGIN);
    }

    /**
     * 商户实名认证绑卡
     */
    private void toAddBank() {
        // Builds the binding page URL from the H5 base, the bind-card path and query values read
        // from ZConstants, so queryPayInfo must have stored the merchant and user first.
        // isRealName is always 0 here.
        String myUrl = GCommonApi.H5_BASE_URL
                + GCommonApi.URL_BIND_CARD
                + "merchant_number=" + ZConstants.merchantNum + "&"
                + "user_id=" + ZConstants.currentUserId + "&"
                + "isRealName=" + 0;
        startActivityForResult(WapJumpUtil.getWebIntent(mContext, myUrl, ""), REQUEST_CODE_ADDCARD_REALNAME);
    }

    private void showUserBankList() {
        // No dialog opens without an order or when orderInfo.data is empty. This fragment is
        // registered as the dialog's item listener, and the dialog field is kept for
        // onBankItemClick to dismiss.
        if (orderInfo == null) return;
        if (!GMethodUtils.isListNoEmpty(orderInfo.data)) return;

        if (mBankList == null) return;
        PayItem selectedPayItem = getSelectedPayItem();
        dialog = new BankSelectDialog();
        dialog.setData(mBankList, selectedPayItem);
        dialog.setRecItemClickListener(this);
        dialog.show(getChildFragmentManager(), "banklt");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A newly bound card reloads the order and reopens the card list once the new data is
        // shown.
        if (requestCode == REQUEST_CODE_ADDCARD) { // 银行卡绑定
            if (resultCode == Activity.RESULT_OK) { // 刷新列表
                isRefresh = true;
                isRefreshShowBankList = true;
                dealWithFromData();
            }
        } else if (requestCode == REQUEST_CODE_SELECT_TICKET) {
            // A returned coupon selection replaces selectTickets and copies the new amounts and
            // excess flags into orderInfo. An empty selection clears the coupons but keeps the old
            // amounts, and setBottomView then falls back to total_amount. Either way, the header
            // and button are redrawn without a reload.
            if (data != null && resultCode == Activity.RESULT_OK) {
                SelectTicketRequest request = (SelectTicketRequest) data.getSerializableExtra("selectTickets");
                if (request != null) {
                    if (GMethodUtils.isListNoEmpty(request.coupon_discount_list)) {
                        selectTickets.clear();
                        selectTickets.addAll(request.coupon_discount_list);
                        orderInfo.receipt_amount = request.receipt_amount;
                        orderInfo.discount_amount = request.discount_amount;
                        orderInfo.is_excess = request.is_excess;
                        orderInfo.excess_tip = request.excess_tip;
                    } else {
                        selectTickets = new ArrayList<>();
                    }

                    if (headView != null) {
                        headView.bindTickets(selectTickets, orderInfo);
                    }

                    setBottomView();
                }
            }
        } else if (requestCode == REQUEST_CODE_ADDCARD_REALNAME) { // 商户采集 身份认证 绑卡
            // Real-name card binding reloads the order without reopening the card list.
            if (resultCode == Activity.RESULT_OK) { // 刷新列表
                isRefresh = true;
                dealWithFromData();
            }
        } else if (requestCode == REQUEST_CODE_QUICK_SIGN_PAY) { // 快捷签约
            // Only a successful page result whose JSON carries is_back "000" counts as paid; other
            // results leave the page as it is.
            if (resultCode == Activity.RESULT_OK && data != null
                    && data.getStringExtra("result") != null) {
                String result = data.getStringExtra("result");
                String isBack = JsonUtils.getJsonVaule(result, "is_back");
                if ("000".equals(isBack)) {
                    payResult(Activity.RESULT_OK);
                }
            }
        } else if (requestCode == REQUEST_CODE_ZSZ_LOGIN) { // 折上折登录
            // The returned user id replaces the shared one, and the order is reloaded under it
            // because queryPayInfo copies it into the request.
            if (resultCode == Activity.RESULT_OK && data != null
                    && data.getStringExtra("result") != null) {
                String result = data.getStringExtra("result");
                String userId = JsonUtils.getJsonVaule(result, "user_id");
                if (!TextUtils.isEmpty(userId)) {
                    ZConstants.currentUserId = userId;
                    isRefresh = true;
                    dealWithFromData();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orderInfo != null) {
            int expireDate = orderInfo.expire_date; // 过期时间 分
            boolean isTimeOut = false;
            // Expiry is judged in whole minutes, one minute early. With expire_date 30, an elapsed
            // time of 29 minutes 10 seconds gives 29, which is at least 29, so it counts as timed
            // out.
            if (0 != mCurrentTime && 0 != expireDate) {
                long minutes = (System.currentTimeMillis() - mCurrentTime) / 1000 / 60;
                if (minutes >= (expireDate - 1)) {
                    isTimeOut = true;
                }
            }
            // A finished countdown (both counters at zero) or the elapsed-time check shows the
            // timeout dialog; otherwise a pending trade-status check may run.
            if ((isTickFinish && minute == 0 && second == 0) || isTimeOut) {
                if (timeView != null)
                    timeView.setText("00:00");
                showTimeOutDialog();
            } else {
                queryTradeStatus();
            }
        }
    }

    /**
     * 查询交易状态
     */
    private void queryTradeStatus() {
        // Runs only when ZConstants.payStatus is non-empty, and clears it before querying, so one
        // non-empty value leads to one query across repeated resumes.
        if (TextUtils.isEmpty(ZConstants.payStatus))
            return;

        ZConstants.payStatus = "";

        requestTradeStatus();
    }

    private void requestTradeStatus() {
        // Queries the "pay" transaction using the merchant number and
        // ZConstants.currentOrderNumber, without a loading indicator.
        TradeStatusQueryRequest request = new TradeStatusQueryRequest();
        request.merchant_number = ZConstants.merchantNum;
        request.order_number = ZConstants.currentOrderNumber;
        request.trans_type = "pay";

        GcommonRequest.requestTradeQuery(mContext, request, new GLoadingCallBack<PayStatusResponse>(mContext, false) {
            @Override
            public void onSuccess(String requestCode, PayStatusResponse payStatusResponse) {
                // "00" reports success to the host, and "02" hides the coupon selector. Only
                // orderInfo.status is updated, not the status field that checkPay and the ticket
                // header read. Errors only show a toast.
                if (payStatusResponse != null && !TextUtils.isEmpty(payStatusResponse.status)) {
                    orderInfo.status = payStatusResponse.status;

                    if ("00".equals(payStatusResponse.status)) {
                        payResult(Activity.RESULT_OK);
                    } else if (PAY_STATUS_DEALING.equals(payStatusResponse.status)) {
                        if (headView != null) headView.hideMoreTicket();
                    }
                }
            }

            @Override
            public void onFailure(String requestCode, String errCode, String errMsg, Exception e) {
                if (null != errMsg) {
                    GMethodUtils.myToast(mContext, errMsg);
                }
            }
        });
    }

    class OnLinePayItemClickListener implements AdapterView.OnItemClickListener {
        List<PayItem> payItemList;

        public OnLinePayItemClickListener(List<PayItem> payItemList) {
            this.payItemList = payItemList;
        }

        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // ListView positions include header rows, so a tap on the header gives a negative
            // index and is only tracked.
            int realPos = position - payListView.getHeaderViewsCount();
            if (realPos < 0) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            PayItem payItem = payItemList.get(realPos);
            // Row types: 3 opens the bank dialog, 6 opens real-name binding, 7 opens login, and 2
            // or 0 becomes the single chosen item. Other types are only tracked.
            if (payItem.itemType == 3) { // 选择银行卡
                showUserBankList();
            } else if (payItem.itemType == 6) {
                toAddBank();
            } else if (payItem.itemType == 7) {
                toAppLogin();

            } else if (payItem.itemType == 2 || payItem.itemType == 0) {
                for (int i = 0; i < payItemList.size(); i++) {
                    payItemList.get(i).isChoose = false;
                }
                payItemList.get(realPos).isChoose = true;
                onlinepayAdapter.refresh(payItemList);
                onlinepayAdapter.notifyDataSetChanged();
            }

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    }

    TextView tvPayAmount;
    TextView tv_merchant_name;
    private ListView payListView;
    private TextView tv_pay_total;

    TextView timeView;
    /**
     * Replaced on each countdown start and cancelled when time runs out or in onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;

    //订单默认时间30分钟
    private int minute = 30;
    private int second = 0;
    /**
     * Set when the countdown reaches zero and cleared whenever a new one starts.
     */
    private boolean isTickFinish = false;//可用于在onresume判断是否再次倒计时

    /**
     * Bound to the Looper of the thread that constructs the fragment. Message 0 is one countdown
     * tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null && msg.what == 0)
                showTimeView();
        }
    };

    /**
     * Each tick lowers the time by one second and shows it as mm:ss with leading zeros: minute 30,
     * second 0 becomes 29:59, and minute 9, second 5 becomes 09:04. When both counters are already
     * zero, the text is cleared, the timer stopped, isTickFinish set and the timeout dialog shown,
     * so 00:00 stays visible for one tick first.
     */
    private void showTimeView() {
        if (minute == 0 && second == 0) {
            timeView.setText("");
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
            if (null != timerTask) {
                timerTask = null;
            }

            isTickFinish = true;

            showTimeOutDialog();

        } else if (minute == 0) {
            second = second - 1;
            if (second >= 10) {
                timeView.setText("0" + minute + ":" + second);
            } else {
                timeView.setText("0" + minute + ":" + "0" + second);
            }
        } else {
            if (second == 0) {
                second = 59;
                minute = minute - 1;
                if (minute >= 10) {
                    timeView.setText(minute + ":" + second);
                } else {
                    timeView.setText("0" + minute + ":" + second);
                }

            } else {
                second = second - 1;
                if (second >= 10) {
                    if (minute >= 10) {
                        timeView.setText(minute + ":" + second);
                    } else {
                        timeView.setText("0" + minute + ":" + second);
                    }

                } else {
                    if (minute >= 10) {
                        timeView.setText(minute + ":" + "0" + second);
                    } else {
                        timeView.setText("0" + minute + ":" + "0" + second);
                    }

                }
            }
        }
    }

    TipDialog tipDialog;

    private void showTimeOutDialog() {
        // The dialog is built once and reused. The isShowing check stops a tick and onResume from
        // opening it twice. Because it cannot be cancelled, only its callback, onDismissCallback,
        // leaves the page.
        if (tipDialog == null) {
            TipDialog.DialogConfig config = new TipDialog.DialogConfig();
            config.imgRes = -1;
            config.content = "您的订单已超过支付时间，请重新下单支付";
            config.title = "";
            config.gravity = Gravity.CENTER;
            tipDialog = new TipDialog(mContext, config);

        }
        tipDialog.setCallBack(OnlinePayFragment.this);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Set in setPayInfo from whether the order offers pay channel "04"; it decides whether the
     * coupon header is added.
     */
    private boolean needShowTickets = false;
    /**
     * Amount on the pay button, written only by setBottomView. checkPay tests it against zero and
     * payResult reports it. It is empty until the first setBottomView.
     */
    String mPayMoney = "";

    /**
     * Registered in initView and set to null in onDestroy after unregistering. Intents whose
     * action differs, compared without case, are ignored.
     */
    public BroadcastReceiver wxminiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                String action = intent.getAction();
                if ("wxPayMiniResult_action".equalsIgnoreCase(action)) {
                    String resp = intent.getStringExtra("resp");
                    dealWxPayResult(resp);
                }
            }
        }
    };

    /**
     * Parses resp as key=value pairs joined by "&". A pair without exactly one "=" is skipped, so
     * "errCode=0&errStr=" keeps only errCode. errCode "0" is confirmed by a trade-status query,
     * and "-1" shows a failure toast. Any other value, a missing key, or a null resp (caught as an
     * exception) shows nothing.
     */
    private void dealWxPayResult(String resp) {
        try {
            Map<String, String> map = new HashMap<>();
            String[] data = resp.split("&");
            for (String temp : data) {
                String[] temp1 = temp.split("=");
                if (temp1 != null && temp1.length == 2) {
                    map.put(temp1[0], temp1[1]);
                }
            }

            String errCode = map.get("errCode");
            if (errCode != null) {
                if ("0".equals(errCode)) {
                    requestTradeStatus();
                } else if ("-1".equals(errCode)) {
                    GMethodUtils.myToast(mContext, "微信支付失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
