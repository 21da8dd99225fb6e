package com.elvitec.business.cashiersdk.util;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebBankUtil {

    /**
     * Settings of the bank and sign pages: JavaScript (their bridge), DOM storage, pages fitted to
     * the screen, no cache.
     */
    public static void setWeb(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}
