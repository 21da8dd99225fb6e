/*
 * Does arithmetic and comparisons on amounts held as strings through BigDecimal, returning plain
 * strings with two decimal places, and finds a pay item by its platform flag. The four arithmetic
 * methods return null instead of throwing when an input is null or not a number.
 */
package com.elvitec.business.cashiersdk.util;

import android.text.TextUtils;

import com.elvitec.business.cashiersdk.entity.PayItem;

import java.math.BigDecimal;
import java.util.List;

public class PayAmountUtil {

    @Deprecated
    public static String add(String value1, String value2) {
        try {
            BigDecimal bigDecimal1 = new BigDecimal(value1);
            BigDecimal bigDecimal2 = new BigDecimal(value2);
            BigDecimal result = bigDecimal1.add(bigDecimal2);
            // ROUND_HALF_DOWN rounds exact ties toward zero: "1.005" + "0" gives "1.00", and "1.2"
            // + "3" gives "4.20".
            return result.setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString();
        } catch (Exception e) {
            return null;
        }
    }

    @Deprecated
    public static String multiply(String value1, String value2) {
        try {
            BigDecimal bigDecimal1 = new BigDecimal(value1);
            BigDecimal bigDecimal2 = new BigDecimal(value2);
            BigDecimal result = bigDecimal1.multiply(bigDecimal2);
            // Example: "2.5" × "0.05" is 0.125, which rounds half-down to "0.12".
            return result.setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString();
        } catch (Exception e) {
            return null;
        }
    }

    @Deprecated
    public static String subtract(String value1, String value2) {
        try {
            BigDecimal bigDecimal1 = new BigDecimal(value1);
            BigDecimal bigDecimal2 = new BigDecimal(value2);
            BigDecimal result = bigDecimal1.subtract(bigDecimal2);
            return result.setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString();
        } catch (Exception e) {
            return null;
        }
    }

    @Deprecated
    public static String divide(String value1, String value2){
        try {

            BigDecimal bigDecimal1= new BigDecimal(value1);
            BigDecimal bigDecimal2= new BigDecimal(value2);

            // This divide rounds the quotient to 2 places directly. "1" / "3" gives
            // "0.33", and "10.00" / "3" gives "3.33". Division by zero returns null.
            BigDecimal result = bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_DOWN);
            return result.setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString();
        } catch (Exception e) {
            // Unlike the other arithmetic methods, a failure here prints a stack trace before
            // reaching the null return.
            e.printStackTrace();
        }
        return null;
    }

    //两个金额比较0 = 相等 -1 =后者大  1=前者大
    public static int stringAmountCompare(String value1, String value2) {
        // -2 is returned when either string is null or empty, so callers must check for it apart
        // from -1, 0 and 1.
        int result = -2;
        if (TextUtils.isEmpty(value1) || TextUtils.isEmpty(value2)) {
            return result;
        }
        BigDecimal bigDecimal1 = new BigDecimal(value1);
        BigDecimal bigDecimal2 = new BigDecimal(value2);
        // compareTo ignores scale, so "1.0" and "1.00" give 0. A non-empty, non-numeric string
        // throws NumberFormatException from the constructors above instead of returning -2.
        result = bigDecimal1.compareTo(bigDecimal2);
        return result;
    }

    public static PayItem getPayItemByPlatam(List<PayItem> payItemList, String plantForm){
        PayItem payItem = null;

        // Returns the first item whose is_platform equals plantForm, or null when none matches.
        // Items with a null is_platform never match, and plantForm itself must not be null.
        for (int i = 0; i < payItemList.size(); i++) {
            if(plantForm.equals(payItemList.get(i).is_platform)){
                payItem = payItemList.get(i);
                break;
            }
        }
        return payItem;
    }
}
