/*
 * Sets up a home-tab fragment that only supplies its layout resource. initData defers to the base
 * class and initView binds nothing, so both fields stay null.
 */
package com.selvara.gzsz.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gzsz.R;
import com.selvara.gzsz.ui.adapter.HomeTabItemAdapter;

public class HomeTabFragment extends BaseFragment {

    private RecyclerView fargmen_tab_rlv;
    private HomeTabItemAdapter homeTabItemAdapter;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getResource() {
        return R.layout.fragment_home_item_tab;
    }

    @Override
    public void initView(View view) {

    }

}
