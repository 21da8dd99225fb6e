package com.selvara.gome.ghttp.network2.callback;

/**
 * What OkHttpTask reports on the main looper: start, then a response (the reply's code and body)
 * or a failure, then requestFinish.
 */
public abstract class GBaseCallBack {

    public abstract void start();

    public abstract void response(String code, String body);

    public abstract void failure(String msg, Exception e);

    public abstract void requestFinish();
}
