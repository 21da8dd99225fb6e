/*
 * Adds a loading dialog around GJsonCallBack. start shows it when isShowLoging is set and the
 * context is a non-finishing Activity. success and failure dismiss it, then call onSuccess or
 * onFailure directly. Results and the finish hook are skipped whenever isFinish is true.
 */
package com.selvara.gome.ghttp.network2.callback;

import android.app.Activity;
import android.content.Context;

import com.selvara.gome.ghttp.util.GNetLoadingDialog;

/**
 * <P>
 * 描述：带有Loading进度框的请求回调
 * </P>
 */
public abstract class GLoadingCallBack<T> extends GJsonCallBack<T> {
    private boolean isFinish;
    private boolean isShowLoging;// 是否显示loading信息

    private Context mContext;

    private GNetLoadingDialog loadingDialog;

    public GLoadingCallBack(Context context) {
        // Shows the loading dialog by default.
        this(context, true);
    }

    public GLoadingCallBack(Context context, boolean isShowLoging) {
        super(context);
        this.isShowLoging = isShowLoging;
        mContext = context;
    }

    /**
     * 请求开始
     */
    @Override
    public void start() {
        // The dialog is shown before super.start, so it is already visible when onStart runs.
        if (isShowLoging) {
            showDialog();
        }
        super.start();
    }

    /**
     * 请求失败
     * @param resultCode 请求错误码，需要解析的值
     * @param result 返回结果
     * @param errMsg 错误消息，用来展示
     */
    @Override
    public void failure(String resultCode, String result, String errMsg, Exception e) {
        if (isFinish) {
            return;
        }

        if (isShowLoging) {
            dismissDialog();
        }
        onFailure(resultCode, result, errMsg, e);
    }

    /**
     * 请求成功
     * @param resultCode
     * @param t 返回的解析结果
     */
    @Override
    public void success(String resultCode, T t) {
        if (isFinish) {
            return;
        }

        if (isShowLoging) {
            dismissDialog();
        }
        onSuccess(resultCode, t);
    }

    /**
     * 请求结束
     */
    @Override
    public void requestFinish() {
        if (isFinish) {
            return;
        }
        // Calls the dialog-taking onFinish instead of the no-arg onFinish. The dialog passed is
        // null if it was never shown or has already been dismissed.
        onFinish(loadingDialog);
    }

    public void onFinish(GNetLoadingDialog dialog) {}

    @Override
    public void onStart() {}

    /**
     * 显示等待框
     */
    private void showDialog() {
        try {
            // The null check keeps one dialog per callback. Showing is skipped for a finishing
            // Activity, and any error from show is swallowed.
            if (loadingDialog == null && isShowLoging && mContext != null && mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if( activity == null || activity.isFinishing()){
                    return ;
                }

                loadingDialog = new GNetLoadingDialog(activity);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放等待框
     */
    private void dismissDialog() {

        if (loadingDialog != null && loadingDialog.isShowing() && mContext != null && mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if( activity == null || activity.isFinishing()){
                return ;
            }

            loadingDialog.dismiss();
            // Clearing the reference lets a later start show a fresh dialog. When the Activity is
            // finishing, the dialog and its reference are left as they are.
            loadingDialog = null;
        }
    }

}
