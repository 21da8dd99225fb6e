/*
 * Shows a web page in the shared web-view screen, with a visible title bar whose left button
 * closes the screen. initView takes the "title" extra, falling back to a fixed default, and sets
 * up the web view's scaling. initData takes the "url" extra and loads it only when the network is
 * up; otherwise it calls hideOrShowWeb. Back steps through the web history before leaving the
 * screen.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.web.GCommonWebViewActivity;

public class MineWebActivity extends GCommonWebViewActivity {

    private String title;
    private boolean isShowTitle = false;
    @Override
    protected void initData() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a "url" extra, mWebUrl stays unset and nothing is loaded, even when online.
        if (getIntent()!=null){
            mWebUrl=getIntent().getStringExtra("url");
        }
        if (MethodUtils.isNetworkConnect(this)){
            if (!TextUtils.isEmpty(mWebUrl)){
                wv.loadUrl(mWebUrl);
            }
        }else {
            // The override below ignores this argument and only re-applies the title.
            hideOrShowWeb(true);
        }

    }

    @Override
    protected void setStatusBar() {
    }
    public static Intent obtain(Context context) {
        Intent intent = new Intent(context, MineWebActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "折上折";
        }
        mTitleBar.setTitle(title);
        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        // Text zoom is a percentage, so 240 draws page text at 2.4 times its default size.
        wv.getSettings().setTextZoom(240);
    }

    @Override
    public void onBackPressed() {
        if (wv.canGoBack()){
            wv.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void hideOrShowWeb(boolean isShow) {
        // The "isShow" extra (default false) can force the bar visible. When the bar is visible,
        // the title is re-applied, and any title containing "http", such as a bare link, is
        // replaced by the default text.
        isShowTitle = getIntent().getBooleanExtra("isShow", false);
        if (isShowTitle) mTitleBar.setVisibility(View.VISIBLE);
        if (mTitleBar.getVisibility() == View.VISIBLE) {
            if (MethodUtils.isNotEmpty(title)) {
                if (title.contains("http")) {
                    mTitleBar.setTitle("折上折");
                } else {
                    mTitleBar.setTitle(title);
                }
            }else {
                mTitleBar.setTitle("折上折");
            }
        }
    }

}
