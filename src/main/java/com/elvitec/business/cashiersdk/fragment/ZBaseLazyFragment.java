/*
 * Delays a fragment's data loading until its view exists and it is visible to the user. The root
 * view is inflated once and cached, so initView runs only on first inflation. The loaded and
 * created flags, set from setUserVisibleHint, onCreateView and onViewCreated, ensure initData runs
 * once per view lifecycle. Later visibility calls trigger refreshLoad instead. Visibility and
 * resume events are also forwarded to the analytics helper.
 */
package com.elvitec.business.cashiersdk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description: 懒加载
 */
public abstract class ZBaseLazyFragment extends Fragment {
    /**
     * Survives onDestroyView, so a recreated view returns this same inflated tree.
     */
    protected View mRoot;
    /**
     * True once a view is available; reset in onDestroyView so the next view lifecycle can load
     * again.
     */
    private boolean isCreateView = false;
    /**
     * Guards initData to a single run until onDestroyView clears it.
     */
    public boolean isLoaded = false;
    public boolean isVisible = false;
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass rather than trusting the parameter.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot == null) {
            mRoot = inflater.inflate(getResource(), container, false);
            isCreateView = true;
            initView(mRoot);
            // Covers fragments whose visibility hint was set before their view existed, so the
            // earlier onVisible could not load.
            if (getUserVisibleHint()) {
                onVisible();
            }
        }
        return mRoot;
    }

    public abstract int getResource();

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only reached after onDestroyView, when mRoot was reused and isCreateView stayed false;
        // data then reloads without waiting for visibility.
        if (!isLoaded && !isCreateView && mRoot != null) {
            isLoaded = true;
            isCreateView = true;
            initData();
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected abstract void initView(View view);

    protected void initData() {

    }

    /**
     * Example: a hint before view creation finds mRoot null, so nothing loads; onCreateView later
     * calls this again with mRoot set and initData runs.
     */
    protected void onVisible() {
        isVisible = true;
        // A page that is already loaded gets refreshLoad on each return to view instead of a
        // second initData.
        if (isLoaded) {
            refreshLoad();
        }
        if (!isCreateView) {
            isCreateView = mRoot != null;
        }
        if (!isLoaded && isCreateView && getUserVisibleHint()) {
            isLoaded = true;
            initData();  //执行懒加载
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreateView = false;
        isLoaded = false;
        isVisible = false;
    }

    protected void refreshLoad() {

    }

    protected void onInvisible() {
        isVisible = false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final <T extends View> T findViewById(@IdRes int id) {
        // Returns null for id -1 or before inflation. The cast to the caller's type is unchecked,
        // so a mismatch fails where the result is used.
        return (T) (id == -1 || mRoot == null ? null : mRoot.findViewById(id));
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }
}
