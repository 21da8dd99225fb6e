/*
 * Appends a parameter map to a URL as a query string, in the map's iteration order.
 */
package com.selvara.gome.ghttp.network2.util;

import com.selvara.gome.ghttp.util.GMethodUtils;

import java.util.Map;

public class UrlEncodeUtils {

    /**
     * url with params as its query, each value URL-encoded when encode is set:
     * ("http://h/p", {a=1}, true) gives "http://h/p?a=1".
     */
    public static String getFullUrl(String url, Map<String, String> params, boolean encode) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            // Null values become empty, so {a=null} adds "a=". Keys are never encoded.
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(entry.getKey()).append('=').append(encode ? GMethodUtils.getEncode(value) : value);
        }
        return sb.toString();
    }
}
