/*
 * Builds the home page as one vertical RecyclerView driven by vlayout's DelegateAdapter. The
 * stacked sections are a banner, a time-slot grid, a horizontal coupon strip, two titled image
 * grids and a two-column staggered list. Each section is an anonymous BaseDelegateAdapter whose
 * onBindViewHolder fills nested views with fixed data on every bind. initView must run before
 * initData, because bindRecyclerViewData uses mRecyclerView. The order of additions to mAdapters
 * is the order on screen.
 */
package com.selvara.gzsz.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gome.gmine.ui.view.recyclerspace.GridSpaceItemDecoration;
import com.selvara.gome.gmine.util.GlideImageLoader;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.HomeRecommendTestData;
import com.selvara.gzsz.ui.adapter.BaseDelegateAdapter;
import com.selvara.gzsz.ui.adapter.HomeLifeAdapter;
import com.selvara.gzsz.ui.adapter.HomeRecommendAdapter;
import com.selvara.gzsz.ui.adapter.HomeRecyClerAdapter;
import com.selvara.gzsz.ui.adapter.HomeTimeAdapter;
import com.selvara.gome.gbusiness.ui.view.GridItemDecoration;
import com.selvara.gzsz.view.HorizontalItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Holds the view-type ids passed to each section, plus drawable-id arrays for the nested
     * adapters. Both titled grid sections use GRID_LIFE_TYPE.
     */
    interface Config {

        int BANNER_VIEW_TYPE = 1;

        int MENU_TIME_TYPE = 2;

        int NEWS_TIME_QUAN_TYPE = 3;

        int GRID_LIFE_TYPE = 4;

        int WATER_VIEW_TYPE = 5;

        int[] GRID_URL = {R.mipmap.a_material_1, R.mipmap.a_material_2, R.mipmap.a_material_3,
                R.mipmap.a_material_4, R.mipmap.a_material_5, R.mipmap.a_material_6, R.mipmap.a_material_7};

        int[] ITEM_URL = {R.mipmap.a_material_3, R.mipmap.a_material_5, R.mipmap.a_material_2,
                R.mipmap.a_material_7, R.mipmap.a_material_1, R.mipmap.a_material_4};

        /**
         * The recommend section reads indexes 0 through 7, so this array needs at least eight
         * entries.
         */
        int[] A_URL = {R.mipmap.a_material_9, R.mipmap.a_material_8,
                R.mipmap.a_material_11, R.mipmap.a_material_8,
                R.mipmap.a_material_3, R.mipmap.a_material_8,
                R.mipmap.a_material_11, R.mipmap.a_material_9};

    }

    private RecyclerView mRecyclerView;

    /**
     * Holds the sections in display order; the whole list is handed to the DelegateAdapter once,
     * at the end of bindRecyclerViewData.
     */
    private List<DelegateAdapter.Adapter> mAdapters;

    @Override
    public int getResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {

        mRecyclerView = view.findViewById(R.id.home_recycler_view);
    }

    @Override
    public void initData() {

        // A fresh list is made here, so the sections added by bindRecyclerViewData start from
        // empty.
        mAdapters = new LinkedList<>();
        bindRecyclerViewData();
    }

    private void bindRecyclerViewData() {

        // The same VirtualLayoutManager is set on the RecyclerView and passed to the
        // DelegateAdapter, which lays out each section with that section's LayoutHelper.
        VirtualLayoutManager manager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        //设置组件复用回收池
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(pool);
        // Caps the views kept in the pool for view type 0 at 10; other view types keep the pool's
        // default cap.
        pool.setMaxRecycledViews(0, 10);

        // true makes DelegateAdapter use each section's view type unchanged. Sections with the
        // same type, like the two titled grids, can then share recycled holders, and the distinct
        // Config values keep the other sections apart.
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);
        mRecyclerView.setAdapter(delegateAdapter);

        //构造组件
        //banner
        BaseDelegateAdapter bannerAdapter = new BaseDelegateAdapter(getActivity(),
                new LinearLayoutHelper(), R.layout.item_banner_fragment_home, 1, Config.BANNER_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Rebuilt on every bind; both entries are the same image address.
                List<String> bannerList = new ArrayList<>();

                bannerList.add("http://bpic.wotucdn.com/11/66/23/" +
                        "55bOOOPIC3c_1024.jpg!/fw/780/quality/90/unsharp/true/compress/true/watermark" +
                        "/url/L2xvZ28ud2F0ZXIudjIucG5n/repeat/true");
                bannerList.add("http://bpic.wotucdn.com/11/66/23/" +
                        "55bOOOPIC3c_1024.jpg!/fw/780/quality/90/unsharp/true/compress/true/watermark" +
                        "/url/L2xvZ28ud2F0ZXIudjIucG5n/repeat/true");

                Banner banner = (Banner) holder.getView(R.id.banner);
                banner.setBannerStyle(1);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerList);
                banner.setBannerAnimation(Transformer.DepthPage);
                banner.isAutoPlay(true);
                banner.setDelayTime(5000);
                banner.setIndicatorGravity(6);
                // start() runs only after the loader, images, animation and timing are set. The
                // delay is 5000 ms between automatic page turns.
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position is the index of the clicked banner page in bannerList.
                        Toast.makeText(getActivity(), "banner点击了" + position, Toast.LENGTH_SHORT).show();

                    }
                });
            }
        };
        mAdapters.add(bannerAdapter);

        //时间
        BaseDelegateAdapter timeAdapter = new BaseDelegateAdapter(getActivity(),
                new LinearLayoutHelper(), R.layout.item_time_fragment_home, 1, Config.MENU_TIME_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                // Five fixed slot labels; a new HomeTimeAdapter wraps them on every bind.
                List<String> times = new ArrayList<>();
                times.add("10:00");
                times.add("14:00");
                times.add("16:00");
                times.add("18:00");
                times.add("20:00");

                GridView gridView = (GridView) holder.getView(R.id.home_time_gridview);
                HomeTimeAdapter homeTimeAdapter = new HomeTimeAdapter(getActivity(), times);
                gridView.setAdapter(homeTimeAdapter);

            }
        };
        mAdapters.add(timeAdapter);

        //钜惠抢券
        BaseDelegateAdapter qiangquanAdapter = new BaseDelegateAdapter(getActivity(),
                new LinearLayoutHelper(), R.layout.item_home_qiangquan, 1, Config.NEWS_TIME_QUAN_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                RecyclerView qiangQuanRecyclerView = (RecyclerView) holder.getView(R.id.home_qiangquan_recyclerview);
                HorizontalItemDecoration itemDecoration = new HorizontalItemDecoration(getActivity(),
                        LinearLayoutManager.HORIZONTAL);
                itemDecoration.setDrawable(getResources().getColor(R.color.white), 4);//设置item的背景还有item之间间隔的高度
                // The decoration is created on each bind but added only while none is present.
                // Without this guard, every rebind would stack another decoration and widen the
                // gaps.
                if (qiangQuanRecyclerView.getItemDecorationCount() == 0) {
                    qiangQuanRecyclerView.addItemDecoration(itemDecoration);
                }
                // The layout manager and adapter are replaced on every bind, so the strip restarts
                // from GRID_URL each time.
                qiangQuanRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.HORIZONTAL, false));
                qiangQuanRecyclerView.setAdapter(new HomeRecyClerAdapter(getActivity(), Config.GRID_URL));
            }
        };
        mAdapters.add(qiangquanAdapter);

        //线上品牌、家生活
        for (int i = 0; i < 2; i++) {
            // index is copied into a final local so each anonymous adapter keeps its own pass
            // number. Pass 0 builds the first grid section and pass 1 the second.
            final int index = i;
            BaseDelegateAdapter lifeAdapter = new BaseDelegateAdapter(getActivity(),
                    new LinearLayoutHelper(),
                    R.layout.item_home_life_grid_view, 1, Config.GRID_LIFE_TYPE) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    TextView titleTv = (TextView) holder.getView(R.id.home_grid_title);
                    // The title comes from index, not from position. Each section holds one row,
                    // so position does not tell the two sections apart.
                    if (index == 0) {
                        titleTv.setText("——  家·生活  ——");
                    } else {
                        titleTv.setText("——  线上品牌  ——");
                    }
                    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.home_life_recy);
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    recyclerView.setAdapter(new HomeLifeAdapter(getActivity(), Config.ITEM_URL));
                    if (recyclerView.getItemDecorationCount() == 0) {
                        // The decoration's first argument, 3, matches the GridLayoutManager's span
                        // count of 3 above.
                        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 7, 8));
                    }
                }
            };
            mAdapters.add(lifeAdapter);
        }

        //瀑布流
        BaseDelegateAdapter recommendAdapter = new BaseDelegateAdapter(getActivity(),
                new LinearLayoutHelper(), R.layout.item_home_recommend, 1, Config.WATER_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);
                // Eight entries, each taking its drawable from A_URL at the matching index 0 to 7.
                List<HomeRecommendTestData> testDatas = new ArrayList<>();
                testDatas.add(new HomeRecommendTestData(1, Config.A_URL[0], 515, 662));
                testDatas.add(new HomeRecommendTestData(2, Config.A_URL[1], 518, 668));
                testDatas.add(new HomeRecommendTestData(3, Config.A_URL[2], 536, 332));
                testDatas.add(new HomeRecommendTestData(4, Config.A_URL[3], 518, 668));
                testDatas.add(new HomeRecommendTestData(5, Config.A_URL[4], 350, 329));
                testDatas.add(new HomeRecommendTestData(6, Config.A_URL[5], 518, 668));
                testDatas.add(new HomeRecommendTestData(7, Config.A_URL[6], 536, 332));
                testDatas.add(new HomeRecommendTestData(8, Config.A_URL[7], 515, 662));

                RecyclerView recommendRecy = (RecyclerView) holder.getView(R.id.home_recommend_recy);
                recommendRecy.setHasFixedSize(true);
                recommendRecy.setLayoutManager(layoutManager);
                // This clears the animator of the outer mRecyclerView, not of recommendRecy, and
                // repeats on every bind.
                mRecyclerView.setItemAnimator(null);
                if (recommendRecy.getItemDecorationCount() == 0) {
                    // The decoration's first argument, 2, matches the two spans of the staggered
                    // layout manager.
                    recommendRecy.addItemDecoration(new GridItemDecoration(2, 14, true));
                }
                recommendRecy.setAdapter(new HomeRecommendAdapter(getActivity(), testDatas));

            }
        };
        mAdapters.add(recommendAdapter);

        // Called once, after all six sections are added, so the DelegateAdapter sees the full list
        // in order.
        delegateAdapter.setAdapters(mAdapters);
    }

    public static HomeFragment newInstance() {

        // Arguments are set to an empty bundle; no values are passed to the fragment.
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
}
