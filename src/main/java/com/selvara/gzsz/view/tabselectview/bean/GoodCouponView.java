/*
 * Shows coupon cards in a horizontal three-row grid: it inflates layout_recycler_view into itself
 * and gives a GoodCouponAdapter the cards to show. Each constructor runs initView, so the
 * RecyclerView, layout manager and adapter exist before setData is called. setData then picks one
 * category's card list out of the home page coupon data, shrinks the row count to fit, and passes
 * the list to the adapter.
 */
package com.selvara.gzsz.view.tabselectview.bean;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvara.gome.gcommon.view.DividerGridItemDecoration;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.view.tabselectview.adapter.GoodCouponAdapter;

import java.util.List;

public class GoodCouponView extends LinearLayout {


    private GoodCouponAdapter goodCouponAdapter;
    private RecyclerView recyclerView;
    private List<HomePageInfoRespones.CouponBean.ListBean> bean;

    /**
     * All three constructors are limited to API level 23 because initView carries that
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public GoodCouponView(Context context) {
        super(context);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public GoodCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public GoodCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_view, this);
        recyclerView = view.findViewById(R.id.rlview);

        goodCouponAdapter = new GoodCouponAdapter(context);
        // In a horizontal GridLayoutManager the span count is the number of rows, so cards fill
        // three rows and scroll sideways.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false);

        recyclerView.addItemDecoration(new DividerGridItemDecoration(10));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(goodCouponAdapter);

    }

    public void setData(List<HomePageInfoRespones.CouponBean> couponList) {
        // The category with cate "7" is chosen. If several match, the last one wins; if none
        // matches, bean keeps the list from the previous call, or null on the first call.
        for (int i = 0; i < couponList.size(); i++) {
            if (couponList.get(i).cate.equals("7")){
                bean=couponList.get(i).list;
            }
        }

        if (bean != null && !bean.isEmpty()) {
            // No more rows than cards, so fewer than three cards leave no empty row below them.
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(Math.min(3, bean.size()));
        }
        // A null or empty list is still passed to the adapter, and the span count stays as it was.
        goodCouponAdapter.upDataBean(bean);

    }
}
