/*
 * Hosts a WebView for a card-binding page and passes its outcome back to the caller. initData
 * loads inline HTML from "form_data" or a page from "url", and keeps "data_json" for later
 * signing. The page reports back either by navigating to the bind result URL, which ZWebClient
 * hands to toSignResult, or through the JavaScript bridge. The bridge's back_Home returns a string
 * result, and its pay_for_saas signs data_json and passes it to a page function whose name is held
 * in the shared static ZConstants.KEY_METHOD_VALUE. onDestroy tears the WebView down.
 */
package com.elvitec.business.cashiersdk.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selvara.gome.ghttp.signutil.MacHash256Util;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.util.ScreenUtil;
import com.elvitec.business.cashiersdk.util.WebBankUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ZWebSignActivity extends GBaseCommonActivity {
    private String form_data;
    private WebView wv;
    /**
     * Starts empty, but initData overwrites it with the extra, which may be null; in that case
     * pay_for_saas skips signing.
     */
    public String data_json = "";
    private String url;
    private ProgressBar pb;

    @Override
    protected void initView() {
        wv = (WebView) findViewById(R.id.web);
        pb = (ProgressBar) findViewById(R.id.pb);
        wv.setVisibility(View.VISIBLE);
        WebBankUtil.setWeb(this, wv);
        // Bridge object exposed to page scripts under this name; any page loaded in this view can
        // call its annotated methods.
        wv.addJavascriptInterface(new ZwebJS(), "elvitec");
        wv.setWebViewClient(new ZWebClient());
        wv.setWebChromeClient(new ZWebChromeClient());
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // The extra close icon and the history-aware back arrow are only installed when a
            // title extra is present.
            if (getIntent().getStringExtra("title") != null) {
                titleBar.setTitle(getIntent().getStringExtra("title"));
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.drawable.g_cashier_sdk_icon_nav_close);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = ScreenUtil.dip2px(mContext, 50);
                params.topMargin = ScreenUtil.dip2px(mContext, 11);
                params.bottomMargin = ScreenUtil.dip2px(mContext, 10);
                imageView.setLayoutParams(params);
                titleBar.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // The back arrow steps back through web history first and closes the screen only
                // when there is no history left, matching onBackPressed.
                titleBar.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (wv != null && wv.canGoBack()) {
                            wv.goBack();
                        } else {
                            finish();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            form_data = getIntent().getStringExtra("form_data");
            if (!TextUtils.isEmpty(form_data)) {
                // A null base URL loads the form as inline HTML; if both form_data and url are
                // given, the url load is issued afterwards.
                wv.loadDataWithBaseURL(null, form_data, "text/html", "utf-8", null);
                SensorsDataAutoTrackHelper.loadData2(wv, form_data, "text/html", "utf-8");
            }
            data_json = getIntent().getStringExtra("data_json");
            url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                GMethodUtils.e(url);
                wv.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(wv, url);
            }
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.z_activity_web_sign;
    }

    private void toSignResult(String sign_params) {
        // The result URL is searched as plain text for "status=00", and -1 equals
        // Activity.RESULT_OK. Any other result shows a failure toast and leaves the result unset,
        // and the screen closes either way.
        if (sign_params.contains("status=00")) {
            setResult(-1);
        } else {
            GMethodUtils.myToast(mContext, "绑卡失败");
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeWeb(wv);
    }

    /**
     * The view is detached from its parent before destroy, and destroy is wrapped so that a
     * failure during teardown does not escape onDestroy.
     */
    private void removeWeb(WebView webView) {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.clearCache(true);
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (wv != null && wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    class ZWebClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {//证书校验失败时不继续加载
            handler.cancel();

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The newer overload forwards the URL string, so both API paths share one set of
            // rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            GMethodUtils.e(url);
            // Every navigation returns true, so the WebView never follows links on its own: the
            // result URL ends the screen, http and https links are loaded explicitly, and any
            // other scheme is dropped.
            if (url.contains("https://zszzszurl/bindresult")) {//绑卡结果回调
                toSignResult(url);
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
            return true;
        }
    }

    class ZWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar stays visible and tracks progress until a load reports 100, then it hides.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            } else {
                pb.setVisibility(View.VISIBLE);
                pb.setProgress(newProgress);
            }
        }
    }

    private class ZwebJS {
        /**
         * Bridge methods run on a WebView background thread, not the UI thread. The page's string
         * comes back as the "result" extra with RESULT_OK.
         */
        @JavascriptInterface
        public void back_Home(String result) {
            GMethodUtils.e("back_Home" + result);
            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(-1, intent);
            finish();
        }

        @JavascriptInterface
        public void pay_for_saas(String jsonData) {
            GMethodUtils.e("pay_for_saas" + jsonData);
            if (!TextUtils.isEmpty(jsonData) && jsonData.contains("back_command_name")) {
                // The name is stored before it is checked, so an empty value still replaces the
                // earlier static value before the method returns.
                ZConstants.KEY_METHOD_VALUE = JsonUtils.getJsonVaule(jsonData, "back_command_name");
                if (TextUtils.isEmpty(ZConstants.KEY_METHOD_VALUE) || data_json == null) {
                    return;
                }
                // Signing runs on the bridge thread; only the WebView access moves to the UI
                // thread, because WebView methods such as getUrl must be called there.
                final String signedData = MacHash256Util.signStr(data_json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a page of the site this screen opened gets the signed data.
                        if (GMethodUtils.isSameOrigin(wv.getUrl(), url)) {
                            loadJsMethod(signedData);
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GMethodUtils.myToast(mContext, "方法名不可为null");
                    }
                });
            }
        }
    }

    /**
     * 调用页面中的js方法
     *
     * @param signedData 签名后的数据
     */
    private void loadJsMethod(String signedData) {
        // For example, a method name cb and signed text s give javascript:cb('s'), which runs cb
        // in the page currently shown.
        String secondData = "javascript:" + ZConstants.KEY_METHOD_VALUE + "('" + signedData + "')";
        GMethodUtils.e(TAG, "onActivityResult: --------->" + secondData);
        wv.loadUrl(secondData);
        SensorsDataAutoTrackHelper.loadUrl2(wv, secondData);
    }
}
