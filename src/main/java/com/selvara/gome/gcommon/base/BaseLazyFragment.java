/*
 * Lazy-loading fragment that defers initData until its view exists and it is visible to the user,
 * then calls refreshLoad on each later visible transition. isCreateView, isLoaded and isVisible
 * track this progress and are reset in onDestroyView, while the inflated root is cached in mRoot
 * and reused.
 */
package com.selvara.gome.gcommon.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseLazyFragment extends Fragment {
    public boolean isVisible;
    public boolean isLoaded;
    private boolean isCreateView;
    public Context mContext;
    private View mRoot;

    public abstract int getResource();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
        // The root is inflated and initView runs only once per instance. After onDestroyView, the
        // cached mRoot is returned again without a new initView call.
        if (mRoot == null) {
            mRoot = inflater.inflate(getResource(), container, false);
            isCreateView = true;
            initView(mRoot);
            if (getUserVisibleHint()) {
                onVisible();
            }
        }
        return mRoot;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is true only when the view is rebuilt from the cached mRoot, because onDestroyView
        // cleared isCreateView. In that case data is reloaded here regardless of visibility.
        if (!isLoaded && !isCreateView && mRoot != null) {
            isLoaded = true;
            isCreateView = true;
            initData();
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected void onVisible() {
        isVisible = true;
        // Checked before the first load below, so the visible event that triggers initData does
        // not also call refreshLoad.
        if (isLoaded) {
            refreshLoad();
        }
        // Covers a visible hint that arrives before onCreateView: mRoot is still null, so nothing
        // loads until the view is inflated.
        if (!isCreateView) {
            isCreateView = mRoot != null;
        }
        if (!isLoaded && isCreateView && getUserVisibleHint()) {
            isLoaded = true;
            initData();
        }
    }

    protected void refreshLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreateView = false;
        isLoaded = false;
        isVisible = false;
    }

    protected void onInvisible() {
        isVisible = false;
    }

    protected abstract void initView(View root);

    protected void initData() {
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
}
