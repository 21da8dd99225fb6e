package com.selvara.gome.ghttp.signutil;

import java.util.Map;
import java.util.TreeMap;

public class SortParamsUtil {

    /**
     * The text that is signed: "key=value" pairs joined by '&' in key order, leaving out the sign
     * itself and empty values. {b=2, a=1, c=} gives "a=1&b=2".
     */
    public static String sortMap(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(params).entrySet()) {
            Object value = entry.getValue();
            if ("sign".equals(entry.getKey()) || value == null || value.toString().length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(value);
        }
        return sb.toString();
    }
}
