/*
 * Shows a web page in a WebView under a simple title bar. initView reads the "title" and "url"
 * extras, sets the title when it is present and loads the url. It then colors the status bar and
 * configures the WebView settings. These settings are applied after loadUrl has been called within
 * the same method.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.glogin.R;
import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WebActivity extends BaseCommonActivity {
    // 返回按钮
    ImageView im_back;
    // 标题文字
    TextView title;
    // 传入标题
    private String title_text;
    // web 显示内容
    WebView web_view;
    // 传入 url
    private String url;

    @Override
    protected int getContentViewId() {
        return R.layout.glogin_web_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        title_text = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // Logs the incoming url through MethodUtils before anything is loaded.
        MethodUtils.e("实名认证=" + url);
        im_back = (ImageView) findViewById(R.id.im_back);
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        title = findViewById(R.id.title_tv);
        if (MethodUtils.isNotEmpty(title_text)) {
            title.setText(title_text);
        }

        web_view = findViewById(R.id.web_view);
        // With a missing or empty url nothing is loaded and the page stays blank. When a page is
        // loaded, the analytics helper is told about the same url.
        if (MethodUtils.isNotEmpty(url)) {
            web_view.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(web_view, url);
        }

        //改变状态栏的颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //状态栏图片和状态栏文字颜色整体调整为黑色或者白色的
        StatusBarUtil.setLightMode(this);

        web_view.getSettings().setBuiltInZoomControls(false);
        //设置不允许缩放
        web_view.getSettings().setSupportZoom(false);
        // Wide viewport together with overview mode fits the page to the screen width.
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        // Scales page text to 220 percent of its normal size.
        web_view.getSettings().setTextZoom(220);
        // 设置与Js交互的权限
        web_view.getSettings().setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        web_view.getSettings().setDomStorageEnabled(true);
        // Caps the application cache at 8388608 bytes, which is 8 MiB.
        web_view.getSettings().setAppCacheMaxSize(8388608L);
        //不允许访问文件
        web_view.getSettings().setAllowFileAccess(false);
        //开启应用缓存
        web_view.getSettings().setAppCacheEnabled(true);
        //设置缓存模式:不使用缓存,始终从网络加载
        web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.getSettings().setBlockNetworkImage(false);//默认为false
        //设置缓存路径
        String cacheDirPath = web_view.getContext().getCacheDir().getAbsolutePath();
        web_view.getSettings().setAppCachePath(cacheDirPath);
        web_view.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//LOLLIPOP为5.0
            // Blocks http content inside https pages. This setting exists only from API 21 on,
            // hence the version check.
            web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Remote debugging of the page is enabled only when the app carries the debuggable flag.
        // In builds without that flag it stays off.
        web_view.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    }
}
