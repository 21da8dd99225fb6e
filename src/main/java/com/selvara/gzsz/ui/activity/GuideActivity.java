/*
 * Shows a swipeable set of three guide images in a ViewPager and leaves for the main page when the
 * user taps any image or comes to rest on the last page. Both exits go through goMain, which
 * clears the stored guide flag so LauncherActivity routes straight to the main page on later
 * launches. The activity registers itself as the pager's page-change listener, and
 * mSettledOnLastPage keeps a resting pager from firing goMain more than once per visit to the last
 * page.
 */
package com.selvara.gzsz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.AppManager;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.ui.adapter.UserGuideAdapter;
import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuideActivity extends BaseCommonActivity implements ViewPager.OnPageChangeListener{

    ViewPager viewPager;
    UserGuideAdapter mUserGuideAdapter;
    /**
     * True once the pager has settled on the last page and goMain has fired; any other scroll
     * position resets it, so leaving and returning to the last page fires again.
     */
    private boolean mSettledOnLastPage;
    /**
     * One image per page; its length also sets the last page index checked in onPageScrolled
     * (three images give index 2).
     */
    private int[] imgs = {
            R.mipmap.zsz_guide_1,
            R.mipmap.zsz_guide_2,
            R.mipmap.zsz_guide_3
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        // requestWindowFeature only takes effect before the content view is set, so these window
        // changes must stay ahead of returning the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp);
        mUserGuideAdapter = new UserGuideAdapter(mContext, imgs);
        // A tap on any guide page, not only the last, leaves for the main page before the click is
        // tracked.
        mUserGuideAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                goMain();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        viewPager.setAdapter(mUserGuideAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    private void goMain() {
        // The preference instance is obtained before the static put, the same order used before
        // every preference access in these activities.
        PreferenceUtil.getInstance(AppUtil.getApp());
        PreferenceUtil.putBoolean("is_need_guide", false);
        Intent mainHomeIntent = JumpIntentBridgeUtil.jumpIntent(mContext, R.string.main_page_host);
        if (mainHomeIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mainHomeIntent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With three images this matches only position 2 with zero offset and zero pixels, meaning
        // the last page is fully on screen and not mid-swipe.
        if(position == imgs.length - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
            if (!mSettledOnLastPage) {
                mSettledOnLastPage = true;
                goMain();
            }
        } else {
            mSettledOnLastPage = false;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setLightMode(this);
    }
}
