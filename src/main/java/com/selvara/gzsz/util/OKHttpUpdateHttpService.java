/*
 * Implements XUpdate's download call with OkHttp. onStart fires at once on the caller's thread.
 * OkHttp then fetches the URL on its own thread, and the body is streamed in 8 KB chunks into
 * fileName under path, creating the folder when needed. Every later callback (progress, success or
 * error) is posted through a Handler on the main looper, so listeners may touch views.
 */
package com.selvara.gzsz.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate's network service done with OkHttp: downloads a file into path/fileName and reports
 * start, progress, the file or the error on the main thread.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp runs onFailure and onResponse on its worker threads, so each callback is posted here
     * to reach the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void download(String url, final String path, final String fileName, final DownloadCallback callback) {
        // Called directly, before the request is queued, so it runs on whatever thread called
        // download.
        callback.onStart();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an IOException carrying the
                    // status code, which the catch below turns into onError. Try-with-resources
                    // closes the body in every case.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(path);
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + path);
                    }
                    final File file = new File(dir, fileName);
                    // OkHttp reports -1 when the server sends no length. In that case no progress
                    // is posted, only the final success.
                    final long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // A fraction from 0 to 1: 4096 of 16384 bytes gives 0.25. One post
                                // is made for every chunk read.
                                final float progress = done / (float) total;
                                mainHandler.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    // Reached only after both streams have closed, so the file is complete when
                    // onSuccess receives it.
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (final IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }
}
