/*
 * Turns a gateway PayOrderInfo into the flat lists the cashier screens show. buildPayItems makes
 * the main payment list, buildSelectBankList the bank picker entries, buildCouponPayItems the
 * coupon list, and hasPayChannel checks whether a channel is present. Each builder scans
 * orderInfo.data for channels by their pay_channel code ("03", "04", or "01"/"02"/"08") and then
 * walks each channel's PayTypeBean list. Entries taken from the response lists are PayItem objects
 * changed in place and added directly, so the same objects inside orderInfo keep the pay_channel,
 * pay_type, itemType and isChoose values written by whichever builder ran last.
 * buildSelectBankList and buildCouponPayItems return an empty list, never null, when orderInfo or
 * its data is missing, while buildPayItems still returns its two type-5 entries.
 */
package com.elvitec.business.cashiersdk;

import android.text.TextUtils;

import com.selvara.gome.ghttp.util.GMethodUtils;
import com.elvitec.business.cashiersdk.entity.OnlinePayItem;
import com.elvitec.business.cashiersdk.entity.PayChannelBean;
import com.elvitec.business.cashiersdk.entity.PayItem;
import com.elvitec.business.cashiersdk.entity.PayTypeBean;
import com.elvitec.business.cashiersdk.entity.SelectBankBean;
import com.elvitec.business.cashiersdk.entity.response.PayOrderInfo;

import java.util.ArrayList;
import java.util.List;

public final class CashierItemBuilder {

    /**
     * 根据网关数据给集合添加item
     *
     * @param orderInfo
     */
    public static List<PayItem> buildPayItems(PayOrderInfo orderInfo) {
        List<PayItem> itemList = new ArrayList<PayItem>();

        // The result always starts with a type-5 item and has a second type-5 item between the
        // channel-03 block and the online channels, even when both blocks add nothing; for a null
        // orderInfo the list is exactly those two entries.
        addSeparator(itemList);
        //添加网关返回的通道 03 数据
        addBankChannelItems(orderInfo, itemList);

        addSeparator(itemList);

        //添加网关返回的线上支付通道数据
        addOnlineChannelItems(orderInfo, itemList);

        return itemList;
    }

    /**
     * Appends an item whose only set field is itemType 5, with no payment data.
     */
    private static void addSeparator(List<PayItem> itemList) {
        PayItem item = new PayItem();
        item.itemType = 5;
        itemList.add(item);
    }

    /**
     * 添加网关返回的线上支付通道
     *
     * @param orderInfo
     * @param itemList
     */
    private static void addOnlineChannelItems(PayOrderInfo orderInfo, List<PayItem> itemList) {
        // Nothing is added when there is no order or no channel list.
        if (orderInfo == null || !GMethodUtils.isListNoEmpty(orderInfo.data)) {
            return;
        }

        List<PayChannelBean> channels = orderInfo.data;
        // Channels keep the gateway's order, and within each matching channel every non-null
        // PayTypeBean becomes its own type-0 row; for example, a channel "01" with two pay types
        // yields two rows, both carrying that channel's name and logo.
        for (PayChannelBean channelBean : channels) {
            //只处理通道 01、02、08
            if ("01".equals(channelBean.pay_channel)
                    || "02".equals(channelBean.pay_channel)
                    || "08".equals(channelBean.pay_channel)) {

                if (channelBean == null || !GMethodUtils.isListNoEmpty(channelBean.data)) {
                    continue;
                }

                List<PayTypeBean> payTypeBeans = channelBean.data;
                for (PayTypeBean typeBean : payTypeBeans) {
                    if (typeBean == null) {
                        continue;
                    }
                    //存入线上支付方式和及其信息
                    PayItem payItem = new PayItem();
                    payItem.itemType = 0;
                    payItem.pay_channel = channelBean.pay_channel;
                    payItem.pay_channel_name = channelBean.pay_channel_name;
                    payItem.pay_type = typeBean.pay_type;
                    // The logo comes from the channel, while the app id, channel code, interface
                    // type and pay URL come from the individual pay type.
                    payItem.pay_logo = channelBean.pay_logo;

                    payItem.bank_isp_appid = typeBean.bank_isp_appid;
                    payItem.channel_code = typeBean.channel_code;
                    payItem.interface_type = typeBean.interface_type;
                    payItem.pay_url = typeBean.pay_url;

                    itemList.add(payItem);
                }
            }
        }
    }

    /**
     * 添加通道 03 的数据，需要登录或未实名时只添加对应提示项
     */
    private static void addBankChannelItems(PayOrderInfo orderInfo, List<PayItem> itemList) {
        if (orderInfo == null || !GMethodUtils.isListNoEmpty(orderInfo.data)) {
            return;
        }
        //需要登录
        if ("1".equals(orderInfo.is_need_login)) {
            PayItem payItem = new PayItem();
            payItem.itemType = 7;
            itemList.add(payItem);
            return;
        }

        if ("0".equals(orderInfo.is_real)) {
            PayItem payItem = new PayItem();
            payItem.itemType = 6;
            itemList.add(payItem);
            return;

        }
        //网关返回的通道 03 数据
        List<PayChannelBean> channels = orderInfo.data;
        PayChannelBean target = null;
        // If several channels have code "03", the loop keeps overwriting target, so the last one
        // wins.
        for (PayChannelBean channelBean : channels) {
            if ("03".equals(channelBean.pay_channel)) {
                target = channelBean;
            }
        }

        // Without a channel "03" the method adds nothing, not even the title or the closing item.
        if (target == null) {
            return;
        }
        //添加标题
        PayItem titleItem = new PayItem();
        titleItem.pay_logo = target.pay_logo;
        titleItem.pay_channel_name = target.pay_channel_name;
        titleItem.itemType = 1;
        itemList.add(titleItem);
        if (target.data != null && GMethodUtils.isListNoEmpty(target.data)) {
            List<PayTypeBean> payTypeBeans = target.data;
            for (PayTypeBean typeBean : payTypeBeans) {
                if (typeBean == null || typeBean.data == null) {
                    continue;
                }
                // Pay type "04" contributes at most its first entry, while every other pay type
                // contributes all of its non-null entries.
                if ("04".equals(typeBean.pay_type)) {
                    //最多只添加一项
                    int loopSize = typeBean.data.size() > 1 ? 1 : typeBean.data.size();
                    for (int i = 0; i < loopSize; i++) {
                        //存入已绑定信息
                        PayItem target2 = typeBean.data.get(i);
                        target2.pay_channel = target.pay_channel;
                        target2.pay_type = typeBean.pay_type;
                        target2.channel_code = typeBean.channel_code;
                        target2.itemType = 2;

                        itemList.add(target2);
                    }
                } else {
                    List<? extends OnlinePayItem> loopList = typeBean.data;
                    for (OnlinePayItem item : loopList) {
                        if (item == null) {
                            continue;
                        }
                        PayItem payItem = (PayItem) item;
                        payItem.pay_channel = target.pay_channel;
                        payItem.pay_type = typeBean.pay_type;
                        payItem.channel_code = typeBean.channel_code;
                        payItem.itemType = 2;
                        // Only rows from pay types other than "04" are marked isChoose here; the
                        // "04" row keeps whatever isChoose it already had.
                        payItem.isChoose = true;
                        itemList.add(payItem);
                    }

                }

            }
        }
        //添加列表末尾项
        PayItem item = new PayItem();
        item.itemType = 3;
        itemList.add(item);

    }

    /**
     * @param orderInfo
     * @return 构建弹窗列表数据
     */
    public static List<SelectBankBean> buildSelectBankList(final PayOrderInfo orderInfo) {
        // Unlike addBankChannelItems, this ignores the login and real-name flags and takes every
        // entry of pay type "04", not just the first.
        List<SelectBankBean> selectBankBeanList = new ArrayList<>();
        if (orderInfo == null || !GMethodUtils.isListNoEmpty(orderInfo.data)) {
            return selectBankBeanList;
        }

        //网关返回的通道 03 数据
        List<PayChannelBean> channels = orderInfo.data;
        PayChannelBean target = null;
        // As in addBankChannelItems, the last channel with code "03" is the one used.
        for (PayChannelBean channelBean : channels) {
            if ("03".equals(channelBean.pay_channel)) {
                target = channelBean;
            }
        }

        if (target == null) {
            return selectBankBeanList;
        }

        if (target.data == null || !GMethodUtils.isListNoEmpty(target.data)) {
            return selectBankBeanList;
        }

        List<PayTypeBean> payTypeBeans = target.data;
        for (PayTypeBean typeBean : payTypeBeans) {
            if (typeBean == null || typeBean.data == null) {
                continue;
            }

            if ("04".equals(typeBean.pay_type)) {
                int loopSize = typeBean.data.size();
                for (int i = 0; i < loopSize; i++) {
                    //存入已绑定信息
                    PayItem payItem = typeBean.data.get(i);
                    payItem.pay_channel = target.pay_channel;
                    payItem.pay_type = typeBean.pay_type;
                    payItem.itemType = 2;

                    SelectBankBean selectBankBean = new SelectBankBean();
                    selectBankBean.pay_type = payItem.pay_type;
                    selectBankBean.itemType = 2;
                    selectBankBean.bank_id = payItem.bank_id;
                    selectBankBean.biz_id = payItem.biz_id;
                    selectBankBean.biz_id_desc = payItem.biz_id_desc;
                    selectBankBean.card_type = payItem.card_type;
                    selectBankBean.image_url = payItem.image_url;
                    selectBankBean.balance = payItem.balance;
                    selectBankBean.sign_id = payItem.sign_id;
                    selectBankBean.account_number_alias = payItem.account_number_alias;

                    selectBankBeanList.add(selectBankBean);
                }
            } else {
                List<? extends OnlinePayItem> loopList = typeBean.data;
                for (OnlinePayItem item : loopList) {
                    if (item == null) {
                        continue;
                    }
                    // The fields copied match the "04" branch; this branch also skips null
                    // entries, and neither branch writes channel_code.
                    PayItem payItem = (PayItem) item;
                    payItem.pay_channel = target.pay_channel;
                    payItem.pay_type = typeBean.pay_type;
                    payItem.itemType = 2;

                    SelectBankBean selectBankBean = new SelectBankBean();
                    selectBankBean.pay_type = payItem.pay_type;
                    selectBankBean.itemType = 2;
                    selectBankBean.balance = payItem.balance;

                    selectBankBean.bank_id = payItem.bank_id;
                    selectBankBean.biz_id = payItem.biz_id;
                    selectBankBean.biz_id_desc = payItem.biz_id_desc;
                    selectBankBean.card_type = payItem.card_type;
                    selectBankBean.image_url = payItem.image_url;
                    selectBankBean.sign_id = payItem.sign_id;
                    selectBankBean.account_number_alias = payItem.account_number_alias;

                    selectBankBeanList.add(selectBankBean);
                }

            }


        }


        return selectBankBeanList;
    }


    /**
     * 构建红包和优惠券列表数据
     *
     * @param orderInfo
     * @param bRedPack  false 时只返回在优惠列表中有优惠金额的项
     * @return
     */
    public static List<PayItem> buildCouponPayItems(PayOrderInfo orderInfo, boolean bRedPack) {

        // With bRedPack true, every coupon found under channel "04" is returned; with false, only
        // those matched in coupon_discount_list are returned, and that list may be empty.
        List<PayItem> itemList = new ArrayList<PayItem>();
        if (orderInfo == null) {
            return itemList;
        }

        if (orderInfo == null || !GMethodUtils.isListNoEmpty(orderInfo.data)) {
            return itemList;
        }

        //网关返回的通道 04 数据
        List<PayChannelBean> channels = orderInfo.data;

        // Every channel with code "04" contributes, not just the first, and pay types with a null
        // or empty list are skipped.
        for (PayChannelBean channelBean : channels) {
            if ("04".equals(channelBean.pay_channel)) {


                if (channelBean.data == null || !GMethodUtils.isListNoEmpty(channelBean.data)) {
                    continue;
                }

                List<PayTypeBean> payTypeBeans = channelBean.data;
                for (PayTypeBean typeBean : payTypeBeans) {
                    if (typeBean.data == null || !GMethodUtils.isListNoEmpty(typeBean.data)) {
                        continue;
                    }

                    int redpackSize = typeBean.data.size();
                    for (int i = 0; i < redpackSize; i++) {
                        //存入已绑定信息
                        PayItem payItem = typeBean.data.get(i);
                        payItem.channel_code = typeBean.channel_code;
                        payItem.pay_channel = channelBean.pay_channel;
                        payItem.pay_type = typeBean.pay_type;
                        // isChoose is reset to false on every call, so a selection left on these
                        // shared response objects does not carry over into the full list.
                        payItem.isChoose = false;

                        itemList.add(payItem);
                    }
                }
            }
        }


        List<PayItem> payItemList = itemList;

        // Matching is by biz_id, and discount entries whose biz_id is null are ignored. For
        // example, coupons with biz_id "a" and "b" and a discount list holding only "b" with
        // amount 5 return just the "b" coupon, with discount_amount 5 and isChoose true. A coupon
        // matched by two discount entries is added twice and keeps the amount from the later
        // entry.
        if (!bRedPack) {
            if (GMethodUtils.isListNoEmpty(orderInfo.coupon_discount_list)) {
                List<PayItem> discountItems = new ArrayList<PayItem>();
                for (int i = 0; i < payItemList.size(); i++) {
                    for (int j = 0; j < orderInfo.coupon_discount_list.size(); j++) {
                        if (orderInfo.coupon_discount_list.get(j).biz_id != null && orderInfo.coupon_discount_list.get(j).biz_id.equals
                                (payItemList.get(i).biz_id)) {
                            payItemList.get(i).discount_amount = orderInfo.coupon_discount_list.get(j).discount_amount;
                            payItemList.get(i).isChoose = true;
                            discountItems.add(payItemList.get(i));
                        }
                    }
                }
                return discountItems;
            } else {
                // With no discount list, the filtered result is empty even when coupons exist.
                return new ArrayList<>();
            }

        } else {
            return itemList;
        }

    }

    //判断订单数据中是否包含指定支付通道
    public static boolean hasPayChannel(PayOrderInfo orderInfo, String payChannel) {
        // Returns false for a null order, a null channel list, or a null or empty payChannel; null
        // channel entries are skipped rather than failing.
        if (orderInfo != null) {
            if (orderInfo.data != null) {
                for (PayChannelBean channelBean : orderInfo.data) {
                    if (channelBean != null && !TextUtils.isEmpty(payChannel) && payChannel.equals(channelBean.pay_channel)) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

}
