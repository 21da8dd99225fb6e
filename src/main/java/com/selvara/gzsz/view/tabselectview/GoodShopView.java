/*
 * Shows a vertical list backed by GoodShopAdapter. upDataList collects the item lists of every
 * group whose cate is "8" and that has a list. Each adapter row therefore stands for one group's
 * items, and the whole list of lists goes to the adapter in one call.
 */
package com.selvara.gzsz.view.tabselectview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.ui.adapter.GoodShopAdapter;

import java.util.ArrayList;
import java.util.List;

/** The "good shops" tab of the home page's coupon block: a row per cate "8" group. */
public class GoodShopView extends LinearLayout {
    private final GoodShopAdapter adapter;

    public GoodShopView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_view, this);
        RecyclerView recyclerView = view.findViewById(R.id.rlview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GoodShopAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void upDataList(List<HomePageInfoRespones.CouponBean> couponList) {
        List<List<HomePageInfoRespones.CouponBean.ListBean>> groups = new ArrayList<>();
        for (HomePageInfoRespones.CouponBean coupon : couponList) {
            // A null cate never matches and null lists are skipped, so the adapter gets no null
            // rows. With no matching group it receives an empty list.
            if ("8".equals(coupon.cate) && coupon.list != null) {
                groups.add(coupon.list);
            }
        }
        adapter.upData(groups);
    }
}
