package com.selvara.gzsz.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gzsz.R;

/**
 * Base of the web pages: a WebView in fl_webContainer under a title bar (hidden until a page
 * shows it), an error view for a page that fails, and the page title handed to setWvTitle.
 * Subclasses load mWebUrl in initData.
 */
public abstract class BaseWebActivity extends BaseCommonActivity {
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
                hideOrShowWeb(isPageError);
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

    /**
     * Shows the error view instead of the page when isError.
     */
    public void hideOrShowWeb(boolean isError) {
        webErrorView.setVisibility(isError ? View.VISIBLE : View.GONE);
        wv.setVisibility(isError ? View.GONE : View.VISIBLE);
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
