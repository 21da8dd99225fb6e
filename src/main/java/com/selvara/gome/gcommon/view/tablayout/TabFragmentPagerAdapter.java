/*
 * Serves a fixed list of fragments to a ViewPager, one page per title, and remembers the fragment
 * the pager last made primary so callers can reach the visible page.
 */
package com.selvara.gome.gcommon.view.tablayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * FragmentPagerAdapter的实现类, 适用于tab和viewPager结合的地方
 */

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * 当前的fragment
     */
    Fragment currentFragment;

    private List<String> mTitles;
    private List<Fragment> mFragmentLists;
    private final FragmentManager mFragmentManager;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mTitles = titles;
        this.mFragmentLists = fragments;
        this.mFragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentLists.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from mTitles, so mFragmentLists must hold at least as many fragments as
        // there are titles.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager passes the page it makes current; getCurrentFragment returns this cached
        // value, which stays null until the first call.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment(){
        return currentFragment;
    }
}
