package com.selvara.gome.ghttp.util;

import java.security.MessageDigest;

public class Md5Utils {

    /**
     * The MD5 of text in the given charset, as 32 hex digits (upper case when upperCase is set).
     * Returns "" when the charset or MD5 is not available.
     */
    public static String MD5Encode(String text, String charsetName, boolean upperCase) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charsetName));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            GMethodUtils.e(e.toString());
            return "";
        }
    }
}
