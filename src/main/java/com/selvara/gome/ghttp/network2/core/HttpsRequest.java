/*
 * Holds one OkHttpClient shared by every request, with a 15-second connect timeout and 30-second
 * read and write timeouts, and starts one OkHttpTask per call.
 */
package com.selvara.gome.ghttp.network2.core;

import android.content.Context;

import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gome.ghttp.network2.constants.GMethod;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sends requests through one shared OkHttpClient; the callback hears of them on the main looper.
 */
public class HttpsRequest {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void post(Context context, String url, RequestParams params, GBaseCallBack callBack) {
        // Only POST is offered here; each call builds and executes a new OkHttpTask with the
        // shared client.
        new OkHttpTask(context, GMethod.POST, params, url, client, callBack).execute();
    }
}
