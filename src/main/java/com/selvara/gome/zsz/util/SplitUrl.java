/*
 * Parses URLs: SplitUrl keeps the part before the last "?", and SplitKey maps the query after it
 * to keys and values.
 */
package com.selvara.gome.zsz.util;

import android.text.TextUtils;

import java.util.HashMap;

public class SplitUrl {
    //去掉最后一个?及后面的字符串
    public static String SplitUrl(String url) {

        // Checked first, so any URL containing "c001" returns "c001" whether or not it has a "?".
        if (url.contains("c001")) {
            return "c001";
        }
        if (!url.contains("?")) {
            return "";
        } else {
            return url.substring(0, url.lastIndexOf("?"));
        }
    }


    //截取校验符后面的字符串
    public static HashMap SplitKey(String url) {
        //key=value
        HashMap hm = new HashMap();
        // With no "?" lastIndexOf gives -1, so the whole URL is parsed.
        String keystr = url.substring(url.lastIndexOf("?") + 1);

        if (TextUtils.isEmpty(keystr)) {
            //为空直接返回空
            return hm;
        }
        if (keystr.equals("null")) {
            return hm;
        }


        // Example: "x?a=1&b=&c" maps a to 1 and b to "", since split drops the trailing empty
        // part, then stops at c and returns.
        String namess[] = keystr.split("&");
        for (int i = 0; i < namess.length; i++) {
            // age=27
            if (namess[i].contains("=")) {
                String namess2[] = namess[i].split("=");
                if (namess2.length >= 2) {
                    hm.put(namess2[0], namess2[1]);
                } else {
                    hm.put(namess2[0], "");
                }
            } else {
                return hm;
            }
        }


        return hm;

    }
}
