/*
 * Stand-in for JD Kepler (the JD shopping SDK, an outside service and app that can't be had). Starting succeeds when an app key and secret are given (there is no server to check them); a page opens in the
 * JD app when it is installed, otherwise the caller is told "not installed" (status 3) and opens the web page itself.
 */
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final String JD_PACKAGE = "com.jingdong.app.mall";
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static void asyncInitSdk(Application application, String appKey, String keySecret, AsyncInitListener listener) {
        boolean ok = !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(keySecret);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) listener.onSuccess();
            else listener.onFailure();
        });
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        try {
            context.getPackageManager().getPackageInfo(JD_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            action.onStatus(3, "未安装京东");
            return;
        }
        action.onStatus(1, "start");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(JD_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        action.onStatus(0, "ok");
    }
}
