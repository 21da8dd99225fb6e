/*
 * Base fragment that inflates its layout from getResource, then runs subclass hooks in a fixed
 * order once the view exists: getBundleArg, initView, optional EventBus registration, then
 * initData. Registration and unregistration both read needEventBus, so its answer must stay the
 * same for the fragment's lifetime. Lifecycle and visibility callbacks are forwarded to the
 * analytics helper, and the static jump overloads start activities with extras or a request code.
 */
package com.selvara.gome.gcommon.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.IntentUtils;
import com.selvara.gome.gcommon.view.refresh.GRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * mRootView, mPrepare and mContext are all set in onCreateView, so they hold their defaults
     * until the view is inflated.
     */
    public View mRootView;
    public boolean mPrepare = false;
    public Context mContext;

    /**
     * fragment 布局资源 id
     */
    public abstract int getResource();

    /**
     * 加载视图入口
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getResource(), container, false);
        mPrepare = true;
        mContext = getActivity();
        return mRootView;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before initView so views can be set up from them. The bus is
        // registered before initData so subscriber methods are already active while initData runs.
        getBundleArg();
        initView(view);
        EventBusUtil.register(this, needEventBus());
        initData();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 获取启动参数
     */
    public void getBundleArg() {
    }

    /**
     * 初始化控件，UI监听器
     */
    public abstract void initView(View view);

    /**
     * 控制是否接受事件
     */
    public boolean needEventBus() {
        return false;
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration waits for onDestroy rather than onDestroyView, so the fragment stays
        // registered while its view is torn down and rebuilt.
        EventBusUtil.unregister(this, needEventBus());
    }

    /**
     * 页面跳转
     *
     * @param intent 目标页面
     * @param args   页面参数
     */
    public static void jump(Context context, Intent intent, Bundle args) {
        // A null args becomes an empty Bundle, so putExtras always receives a non-null bundle.
        intent.putExtras(args != null ? args : new Bundle());
        context.startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param targetActivity 目标页面
     * @param params         页面参数
     * @param requestCode    请求码
     */
    public static void jump(Context context, Class targetActivity, int requestCode, Map<String, Object> params) {
        Intent intent = new Intent(context, targetActivity);
        IntentUtils.setIntentParams(intent, params);
        // Only a positive requestCode starts for result; zero or negative starts normally. The
        // context is cast to Activity, so passing a non-activity context throws
        // ClassCastException.
        if (requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivity(intent);
        }
    }

    /**
     * 页面跳转
     *
     * @param targetActivity 目标页面
     * @param requestCode    请求码
     */
    public static void jump(Context context, Class targetActivity, int requestCode) {
        Intent intent = new Intent(context, targetActivity);
        if (requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivity(intent);
        }
    }

    /**
     * 页面跳转
     *
     * @param intent      启动意图
     * @param params      页面参数
     * @param requestCode 请求码
     */
    public static void jump(Context context, Intent intent, int requestCode, Map<String, Object> params) {
        // Params are written into the caller's intent, which is then started the same way as in
        // the other overloads.
        IntentUtils.setIntentParams(intent, params);
        if (requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivity(intent);
        }
    }

    /**
     * 处理点击返回事件，用于子类重写
     *
     * @return true 表示已处理; false 表示未处理
     */
    public boolean onBackPressed() {
        // The default of false leaves the back press unhandled.
        return false;
    }

    /**
     * 完成刷新，无更多数据需要手动设置
     */
    public void actionRefreshCompleted(GRefreshLayout refreshLayout) {
        // Null-safe. Only the active state is finished, so one call closes whichever of refresh or
        // load-more is running; the no-more-data state is left to the caller.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
            if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
