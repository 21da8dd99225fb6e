/*
 * Runs one HTTP request on OkHttp and relays its outcome to a GBaseCallBack on the main thread.
 * execute posts start, then either posts a connectivity failure or builds the Request from method,
 * URL, params and headers. It enqueues that Request with this object as the OkHttp Callback.
 * onResponse logs the body, extracts its code with JsonUtils.getResultCode and posts
 * response(code, body), while HTTP errors and IOExceptions post failure with a localized message.
 * Handler posts run in order, so on the offline, failure and non-null response paths the callback
 * sees start, then the result, then requestFinish.
 */
package com.selvara.gome.ghttp.network2.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selvara.gome.ghttp.R;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gome.ghttp.network2.constants.GMethod;
import com.selvara.gome.ghttp.network2.util.UrlEncodeUtils;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class OkHttpTask implements Callback {

    private OkHttpClient mOkHttpClient = null;

    private Context mContext;
    /**
     * 请求方法类型
     */
    private GMethod method;

    private RequestParams params;

    private String url;

    private GBaseCallBack callback;

    /**
     * Bound to the main Looper so posted callbacks run on the UI thread, whichever OkHttp worker
     * thread delivers the result.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public OkHttpTask(final Context context, final GMethod method, RequestParams httpRequestParams, String url, OkHttpClient mOkHttpClient, final GBaseCallBack callback) {
        super();
        this.mContext = context;

        this.method = method;
        if (httpRequestParams != null) {
            GMethodUtils.getDecode(JsonUtils.jsonString(httpRequestParams.getParmams()));
        }

        this.url = url;
        this.callback = callback;
        // A null params object becomes an empty RequestParams, so later getParmams, getHeaders and
        // getRequestBody calls have a target.
        if (httpRequestParams == null) {
            this.params = new RequestParams();
        } else {
            this.params = httpRequestParams;
        }

        this.mOkHttpClient = mOkHttpClient;
    }

    /**
     * Behaves the same as the other constructor, with url and params in swapped positions in the
     * signature.
     */
    public OkHttpTask(final Context context, final GMethod method, final String url, RequestParams httpRequestParams, final OkHttpClient okClient, final GBaseCallBack callback) {
        super();
        this.mContext = context;

        this.method = method;
        this.url = url;
        if (httpRequestParams != null) {
            GMethodUtils.getDecode(JsonUtils.jsonString(httpRequestParams.getParmams()));
        }
        this.callback = callback;
        if (httpRequestParams == null) {
            this.params = new RequestParams();
        } else {
            this.params = httpRequestParams;
        }

        this.mOkHttpClient = okClient;
    }

    public String getUrl(){
        return url;
    }

    protected void execute() {
        // start is posted rather than called, so even on the main thread it runs after execute
        // returns, possibly after the request is already enqueued.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.start();
                }
            }
        });

        // When offline, no request is made, and failure and then requestFinish are posted in that
        // order.
        if (!GMethodUtils.isNetworkConnect(mContext)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.failure(mContext.getString(R.string.elvitec_b_sdk_text_conn_error), new Exception(mContext.getString(R.string.elvitec_b_sdk_text_conn_error)));// 网络不可用
                    }
                }
            });

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.requestFinish();
                    }
                }
            });

        } else {
            run();
        }
    }

    /**
     * 创建异步请求
     */
    protected void run() {
        Request request = prepareBuilder();
        mOkHttpClient.newCall(request).enqueue(this);
    }

    private Request prepareBuilder(){
        Request.Builder builder = new Request.Builder();

        GMethodUtils.d("HTTPINFO-URL: " + url );
        GMethodUtils.d("HTTPINFO-REQUEST: "+ JsonUtils.jsonString(params.getParmams()));

        // handlerMethod must run before builder.url(url) below, because for GET, DELETE and HEAD
        // it rewrites the url field to include the params as a query string.
        handlerMethod(builder);
        handlerHeaders(builder);

        Request request = builder.url(url).build();
        return request;
    }

    private void handlerMethod(Request.Builder builder){
        switch (method){
            case POST:
                RequestBody body = params.getRequestBody();
                // With a null body no method is set, so OkHttp's builder keeps its default GET.
                if(body != null){
                    builder.post(body);
                }
                break;

            case GET:
                // The params go into the URL, and isUrlEncoder decides whether they are encoded.
                url = UrlEncodeUtils.getFullUrl(url, params.getParmams(), params.isUrlEncoder());
                builder.get();
                break;

            case PUT:
                RequestBody body1 = params.getRequestBody();
                if(body1 != null){
                    builder.put(body1);
                }
                break;

            case DELETE:
                url = UrlEncodeUtils.getFullUrl(url, params.getParmams(), params.isUrlEncoder());
                builder.delete();
                break;

            case HEAD:
                url = UrlEncodeUtils.getFullUrl(url, params.getParmams(), params.isUrlEncoder());
                builder.head();
                break;

            case PATCH:
                RequestBody body2 = params.getRequestBody();
                if(body2 != null){
                    builder.patch(body2);
                }
                break;

            default:
                break;
        }
    }

    private void handlerHeaders(Request.Builder builder){
        Map<String, String> headers = params.getHeaders();
        if(headers == null || headers.isEmpty()){
            return;
        }

        for (String key : headers.keySet()){
            String s = headers.get(key);
            // Null or empty values are sent as empty strings because OkHttp's header() rejects
            // null. header() also replaces any earlier value for the same name.
            if(GMethodUtils.isEmpty(s)){
                s = "";
            }
            builder.header(key, s);
        }
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        //请求失败
        GMethodUtils.e("error " + e.toString());

        GMethodUtils.d("HTTPINFO-ERROR: " + e.toString());

        // SocketTimeoutException is a subclass of InterruptedIOException, so it must be tested
        // first to get the timeout message.
        if ((e instanceof SocketTimeoutException)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.failure(mContext.getString(R.string.elvitec_b_sdk_notice_error_net_timeout), e);// 连接超时
                    }
                }
            });

        } else if(e instanceof InterruptedIOException){

            // Other interrupted IO counts as a timeout only when its message is exactly timeout;
            // everything else gets the generic network error.
            if ("timeout".equals(e.getMessage())) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.failure(mContext.getString(R.string.elvitec_b_sdk_notice_error_net_timeout), e);// 连接超时
                        }
                    }
                });
            }else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.failure(mContext.getString(R.string.elvitec_b_sdk_notice_error_net_error), e);
                        }
                    }
                });
            }
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.failure(mContext.getString(R.string.elvitec_b_sdk_notice_error_net_error), e);// 网络不可用
                    }
                }
            });
        }

        // Posted after the failure, so requestFinish follows it on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.requestFinish();
                }
            }
        });

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        //请求成功
        if (response == null) {
            callback.failure(mContext.getString(R.string.elvitec_b_sdk_text_conn_error), new Exception(mContext.getString(R.string.elvitec_b_sdk_text_conn_error)));
            return;
        }

        // isSuccessful covers HTTP 200 to 299, and string() reads the whole body into memory and
        // closes it.
        if (response.isSuccessful()) {
            final String result = response.body().string();

            // 分段打印返回数据，每段最多3000个字符
            final int MAX_LENGTH = 3000;
            final int LEN = result.length();
            int start = 0;
            int end = MAX_LENGTH;

            // Logs the body in 3000-character pieces. For a 7000-character body, pieces 0–3000 and
            // 3000–6000 are logged, then 6000–7000, and the loop stops. At most 100 pieces are
            // logged, so text past 300000 characters is not printed.
            for (int i = 0; i < 100; i++) {

                if (LEN <= end) {
                    GMethodUtils.d("HTTPINFO-RESPONSE:", result.substring(start, LEN));
                    break;
                } else {
                    GMethodUtils.d("HTTPINFO-RESPONSE:" + i, result.substring(start, end));
                    start = end;
                    end = end + MAX_LENGTH;
                }
            }

            // The code is parsed on the OkHttp thread; only the callback itself runs on the main
            // thread.
            final String resultCode = JsonUtils.getResultCode(result);

            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (callback != null) {
                        callback.response(resultCode, result);
                    }
                }
            });
        } else {
            GMethodUtils.d("HTTPINFO-RESPONSE-FAIL:" + response.code());
            handlerStatusCode(response.code());
            // Closes the unread response to release its connection; on the success path string()
            // has already closed the body.
            response.close();
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.requestFinish();
                }
            }
        });
    }

    /**
     * Posts a network error whose exception message ends with the HTTP status, for example "
     * statusCode:404".
     */
    private void handlerStatusCode(final int statusCode){
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.failure(mContext.getString(R.string.elvitec_b_sdk_notice_error_net_error), new Exception(mContext.getString(R.string.elvitec_b_sdk_notice_error_net_error) + " statusCode:" + statusCode));
                }
            }
        });
    }
}
