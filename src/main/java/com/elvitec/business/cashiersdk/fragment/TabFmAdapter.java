/*
 * Supplies a pager with a fixed list of lazy fragments and optional tab titles matched by
 * position.
 */
package com.elvitec.business.cashiersdk.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFmAdapter extends FragmentPagerAdapter {
    private List<ZBaseLazyFragment> fragments = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();
    /**
     * Kept alongside the reference the superclass receives.
     */
    private FragmentManager fragmentManager;

    /**
     * @param tabNames  tab名字，可传null
     */
    public TabFmAdapter(FragmentManager fm, List<ZBaseLazyFragment> fragments, List<String> tabNames) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;

        this.tabNames = tabNames;

    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same list instance each time, so the list must not be null and must cover
        // every position below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 fragments and 2 names, position 2 gets an empty title instead of an index error.
        if (tabNames != null && tabNames.size() > 0 && position < tabNames.size())
            return tabNames.get(position);
        else
            return "";
    }
}
