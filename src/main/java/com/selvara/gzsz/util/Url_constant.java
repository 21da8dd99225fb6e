/*
 * Holds two fixed base web addresses as public string constants, one for the test environment and
 * one for release.
 */
package com.selvara.gzsz.util;

public class Url_constant {
    public static final String URL_TEST = "http://test-notify.app.example:18080/web/index.html#/";
    //    正式环境
    public static final String URL_RELEASE = "http://h5.app.example/www_c/pages/mkt/html";
}
