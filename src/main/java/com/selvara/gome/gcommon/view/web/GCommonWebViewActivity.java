package com.selvara.gome.gcommon.view.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.view.TitleBar;

/**
 * Base of the web pages: a WebView in fl_webContainer under a title bar (hidden until a page
 * shows it), an error view while isPageError (no network, or a page that fails; a tap on it
 * loads mWebUrl again), and the page title handed to setWvTitle. Subclasses load mWebUrl in
 * initData; hideOrShowWeb is their hook once the page's state is known.
 */
public abstract class GCommonWebViewActivity extends BaseCommonActivity {
    protected WebView wv;
    protected String mWebUrl;
    protected TitleBar mTitleBar;
    protected boolean isPageError;
    protected FrameLayout fl_webContainer;
    private View webErrorView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isPageError) {
            showPageState();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        mTitleBar = titleBar;
        fl_webContainer = findViewById(R.id.fl_webContainer);
        wv = findViewById(R.id.web_view);
        webErrorView = findViewById(R.id.web_error_view);
        webErrorView.setOnClickListener(v -> {
            isPageError = false;
            if (mWebUrl != null) {
                wv.loadUrl(mWebUrl);
            }
        });
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isPageError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    isPageError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showPageState();
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setWvTitle(title);
            }
        });
    }

    /** The error view instead of the page while isPageError; then the subclass's hook. */
    private void showPageState() {
        webErrorView.setVisibility(isPageError ? View.VISIBLE : View.GONE);
        wv.setVisibility(isPageError ? View.GONE : View.VISIBLE);
        hideOrShowWeb(isPageError);
    }

    /**
     * Called once the page's state is known (loaded, failed, or no network); isError is
     * isPageError.
     */
    public void hideOrShowWeb(boolean isError) {
    }

    protected void setWvTitle(String title) {
        mTitleBar.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        if (wv != null) {
            wv.destroy();
        }
        super.onDestroy();
    }
}
