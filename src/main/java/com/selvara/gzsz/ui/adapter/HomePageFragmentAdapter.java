/*
 * Feeds a view pager one page per channel in names, which stays empty, and so shows no pages,
 * until setList supplies the channels along with the home and guess-you-like data. getItem builds
 * the first page as a HomePageContentFragment that carries that data in its arguments, and every
 * later page as a plain AFragment.
 */
package com.selvara.gzsz.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selvara.gzsz.entity.responesbean.GuessYouLikeResponse;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.ui.fragment.AFragment;
import com.selvara.gzsz.ui.fragment.HomePageContentFragment;
import com.selvara.gzsz.ui.fragment.HomePageFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Reassigned on each getItem(0) call, so it holds the most recently built first page.
     */
    private HomePageContentFragment homePageContentFragment;
    private HomePageInfoRespones mData;
    private ArrayList<GuessYouLikeResponse.Result3> mGuessYouLikeResponse;
    //数据集合
    private List<HomePageInfoRespones.ChannelListDTO> names = new ArrayList<>();
    private HomePageFragment homePageFragment;

    public HomePageFragmentAdapter(FragmentManager fm, HomePageFragment homePageFragment) {
        super(fm);
        this.homePageFragment = homePageFragment;
    }


    //这里我们将传递过来的集合赋值给集合names方便操作
    public void setList(List<HomePageInfoRespones.ChannelListDTO> list, HomePageInfoRespones data
            , ArrayList<GuessYouLikeResponse.Result3> mGuessYouLikeResponse) {
        // Replaces the channel list, so calling setList again keeps one page per channel.
        names.clear();
        names.addAll(list);
        mData = data;
        this.mGuessYouLikeResponse = mGuessYouLikeResponse;
        // Pages already created keep the arguments they were built with, because the base class's
        // default getItemPosition leaves existing fragments in place.
        notifyDataSetChanged();
    }


    /**
     * 该方法就是对应的条目返回的Fragment
     *
     * @param position 对应的条目
     * @return 对应的Fragment
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            homePageContentFragment = new HomePageContentFragment();
            Bundle bundle = new Bundle();
            // The pager asks only for positions below getCount, so this is reached only when names
            // holds at least one channel.
            bundle.putString("name", names.get(position).name);
            // The keys "name", "HomeData" and "GuessData" are how the content fragment receives
            // the channel name, the home response and the guess list.
            bundle.putSerializable("HomeData", mData);
            bundle.putSerializable("GuessData", mGuessYouLikeResponse);
            homePageContentFragment.setArguments(bundle);
            return homePageContentFragment;
        } else {
            return new AFragment();
        }
    }

    /**
     * 返回的总条目的个数
     */
    @Override
    public int getCount() {
        return names.size();
    }


}
