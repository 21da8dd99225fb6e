/*
 * Hosts a two-page message screen: a ViewPager holding two MineMessageFragment instances, created
 * with arguments 1 and 2, under an EnhanceTabLayout whose titles come from
 * GConstants.mMineMessage. initView binds the views, registers this activity as click listener for
 * both title icons and then builds the tabs. onClick branches on the view id.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.view.tablayout.EnhanceTabLayout;
import com.selvara.gome.gcommon.view.tablayout.TabFragmentPagerAdapter;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.ui.fragment.MineMessageFragment;
import com.selvara.gome.gmodel.GConstants;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的消息
 */
public class UserMineMessageActivity extends BaseCommonActivity implements View.OnClickListener {
    private AppCompatImageView titleBack;
    private AppCompatImageView titleDelete;
    private EnhanceTabLayout mEnhanceTabLayout;
    private ViewPager mViewPager;

    /**
     * The same array goes both to the pager adapter, along with the two-element fragment list, and
     * to the tab layout, so both see the titles in the same order.
     */
    private String[] sTitle = GConstants.mMineMessage;

    /**
     * Builds the launch Intent so callers need not refer to the class directly. No extras are
     * added.
     */
    public static Intent obtain(Context context) {
        return new Intent(context, UserMineMessageActivity.class);
    }

    @Override
    protected void initView() {
        mEnhanceTabLayout = findViewById(R.id.enhance_tab_layout);
        mViewPager = findViewById(R.id.viewPager);
        titleBack = findViewById(R.id.mine_message_return);
        titleDelete = findViewById(R.id.mine_message_refresh);
        titleBack.setOnClickListener(this);
        titleDelete.setOnClickListener(this);
        initTab();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_message;
    }

    private void initTab() {
        List<Fragment> fragments = new ArrayList<>();
        MineMessageFragment mineMessageFragment1 = MineMessageFragment.newInstance(1);
        MineMessageFragment mineMessageFragment2 = MineMessageFragment.newInstance(2);

        fragments.add(mineMessageFragment1);
        fragments.add(mineMessageFragment2);

        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(tabFragmentPagerAdapter);
        // Keeps the tab indicator in step when the user swipes between pages rather than tapping a
        // tab.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
        mEnhanceTabLayout.setupWithViewPager(mViewPager);
        mEnhanceTabLayout.setmTabList(sTitle);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Branches on the view id because one listener serves both title icons.
        if (v.getId() == R.id.mine_message_return) {
            finish();
        } else if (v.getId() == R.id.mine_message_refresh) {

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
