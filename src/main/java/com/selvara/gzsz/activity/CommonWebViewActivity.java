/*
 * Detail-page web host that always shows the title bar with a fixed title and loads the "url"
 * extra when a network is available.
 */
package com.selvara.gzsz.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.selvara.gome.gcommon.util.MethodUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommonWebViewActivity extends BaseWebActivity {

    /**
     * Returns an Intent without the "url" extra; callers must add it, or initData loads nothing.
     */
    public static Intent obtain(Context context) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        return intent;
    }

    @Override
    protected void initData() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through page history first and finishes only when there is nothing to
                // go back to.
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (getIntent() != null) {
            mWebUrl = getIntent().getStringExtra("url");
        }
        if (MethodUtils.isNetworkConnect(CommonWebViewActivity.this)) {//判断有没有网络
            if (!TextUtils.isEmpty(mWebUrl)) {
                wv.loadUrl(mWebUrl);
                SensorsDataAutoTrackHelper.loadUrl2(wv, mWebUrl);
            }
        } else {
            // Offline only sets the error flag for the base class; nothing is loaded.
            isPageError = true;
        }
    }

    @Override
    protected void setWvTitle(String title) {
        super.setWvTitle(title);
        // The fixed title is set after the base handling, so the page's own title never stays
        // shown.
        mTitleBar.setTitle("详情页");
    }

    @Override
    public void hideOrShowWeb(boolean isError) {
        super.hideOrShowWeb(isError);
        // Keeps the bar visible after the base error handling, whatever isError is.
        mTitleBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }
}
