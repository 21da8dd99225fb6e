/*
 * Stand-in for XUpdate (com.xuexiang.xupdate, an outside library not served on Maven Central): keeps the app's settings and its IUpdateHttpService, and downloads a file through that service into the
 * chosen folder, reporting to an OnFileDownloadListener. Update checks (the settings debug, Wi-Fi only, GET, auto
 * mode and the common parameters) are kept but never run: the app checks for updates through its own backend.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private final Map<String, Object> params = new HashMap<>();
    private IUpdateHttpService httpService;
    private Application application;
    private boolean debug;
    private boolean wifiOnly;
    private boolean get;
    private boolean autoMode;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        wifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        get = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        autoMode = isAutoMode;
        return this;
    }

    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String dir) {
            apkCacheDir = dir;
            return this;
        }

        public Builder build() {
            return this;
        }

        /** Downloads url (file name: its last path segment) through the app's service. */
        public void download(String url, final OnFileDownloadListener listener) {
            IUpdateHttpService service = INSTANCE.httpService;
            if (service == null) {
                listener.onError(new IllegalStateException("XUpdate: no IUpdateHttpService set"));
                return;
            }
            String dir = apkCacheDir != null ? apkCacheDir : context.getCacheDir().getPath();
            String name = Uri.parse(url).getLastPathSegment();
            service.download(url, dir, name == null ? "update.apk" : name, new IUpdateHttpService.DownloadCallback() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onProgress(float progress, long total) {
                    listener.onProgress(progress, total);
                }

                @Override
                public void onSuccess(File file) {
                    if (listener.onCompleted(file)) _XUpdate.startInstallApk(context, file);
                }

                @Override
                public void onError(Throwable throwable) {
                    listener.onError(throwable);
                }
            });
        }
    }
}
