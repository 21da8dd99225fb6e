/*
 * Supported-bank list response; BankListFragment copies data into its adapter's list.
 */
package com.elvitec.business.cashiersdk.entity.response;

import com.elvitec.business.cashiersdk.entity.SupportBank;

import java.util.List;

public class SupportBankListResponse {
    public String merchant_number;
    public List<SupportBank> data;
}
