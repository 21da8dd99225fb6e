/*
 * Inflates the shared recycler layout into itself and shows a 4-column grid backed by
 * BigBrandAdapter. upDataList keeps, in their original order, only the groups whose cate is "9"
 * and whose list is present. It hands them to the adapter and then calls notifyDataSetChanged so
 * the grid redraws.
 */
package com.selvara.gzsz.view.tabselectview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.ui.adapter.BigBrandAdapter;

import java.util.ArrayList;
import java.util.List;

/** The "big brands" tab of the home page's coupon block: the brands of the cate "9" groups. */
public class BigBrandView extends LinearLayout {
    private final BigBrandAdapter adapter;

    public BigBrandView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_view, this);
        RecyclerView recyclerView = view.findViewById(R.id.rlview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new BigBrandAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void upDataList(List<HomePageInfoRespones.CouponBean> couponList) {
        List<HomePageInfoRespones.CouponBean> brands = new ArrayList<>();
        for (HomePageInfoRespones.CouponBean coupon : couponList) {
            // Comparing from the literal's side means a null cate simply fails to match. Groups
            // with a null list are dropped. couponList itself must not be null.
            if ("9".equals(coupon.cate) && coupon.list != null) {
                brands.add(coupon);
            }
        }
        adapter.upDataBigList(brands);
        adapter.notifyDataSetChanged();
    }
}
