/*
 * Declares an empty class with no members; Alipay launching is done in PayWxUtil.
 */
package com.elvitec.business.cashiersdk.util;

public class AliPayUtil {

}
