/*
 * Adds a single bank account string to the shared base request fields.
 */
package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

//银行卡识别
public class BankRecognizeRequest extends BaseRequestBizParams {
    public String bank_account;
}
