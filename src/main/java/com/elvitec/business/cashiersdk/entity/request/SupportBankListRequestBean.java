package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

/**
 * BankListFragment fills account_type_code from its bankType argument, which defaults to "01".
 */
public class SupportBankListRequestBean extends BaseRequestBizParams {
    /**
     * 支持银行类型  00
     10：信用卡  20：存折 30：储蓄卡 36：智能通知快捷借记卡借记卡签约电子现金
     37：智能通知快捷准贷记卡借记卡签约电子现金
     40：电子现金 60：借记卡公务卡取现
     */
    public String account_type_code;
    public String user_id ;
}
