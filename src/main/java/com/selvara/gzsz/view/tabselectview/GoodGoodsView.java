/*
 * Shows a 3-column grid backed by GoodGoodsAdapter inside the shared recycler layout. setData
 * hands the adapter the list of the first group whose cate is "10" and stops there. If no group
 * matches, the adapter is left as it was.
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
import com.selvara.gzsz.ui.adapter.GoodGoodsAdapter;

import java.util.List;

/** The "good goods" tab of the home page's coupon block: the goods of the cate "10" group. */
public class GoodGoodsView extends LinearLayout {
    private final GoodGoodsAdapter adapter;

    public GoodGoodsView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_view, this);
        RecyclerView recyclerView = view.findViewById(R.id.rlview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new GoodGoodsAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<HomePageInfoRespones.CouponBean> couponList) {
        for (HomePageInfoRespones.CouponBean coupon : couponList) {
            if ("10".equals(coupon.cate)) {
                // Only the first matching group counts; later groups with cate "10" are never
                // read.
                adapter.upData(coupon.list);
                return;
            }
        }
    }
}
