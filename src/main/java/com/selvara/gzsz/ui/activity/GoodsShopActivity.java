/*
 * Shows a titled list filled from the more-goods request. initView sets a back action on the title
 * bar, gives the RecyclerView a vertical LinearLayoutManager and a ShopActivityAdapter, and hands
 * the list to NestedScrollLayout2. initData then sends one request with a default-constructed bean
 * and passes any non-empty response to the adapter. Failures are only logged, so the list keeps
 * whatever the adapter started with.
 */
package com.selvara.gzsz.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.requestbean.MoreGoodsRequestBean;
import com.selvara.gzsz.entity.responesbean.MoreGoodsRespones;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.ui.adapter.ShopActivityAdapter;
import com.selvara.gzsz.view.NestedScrollLayout2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsShopActivity extends BaseCommonActivity {
    private TitleBar mTitlebar;
    private NestedScrollLayout2 root_nsllayout;
    private RecyclerView root_rlview;
    private ShopActivityAdapter shopActivityAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_shop;
    }

    @Override
    protected void initView() {
        mTitlebar = (TitleBar) findViewById(R.id.title_bar_view);
        root_nsllayout = (NestedScrollLayout2) findViewById(R.id.root_nsllayout);
        // The left title bar area closes this screen.
        mTitlebar.setLeftLayoutClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setLeftImageResource(R.drawable.common_nav_return);
        mTitlebar.setTitle("好店");
        root_rlview = (RecyclerView) findViewById(R.id.root_rlview);
        root_rlview.setLayoutManager(new LinearLayoutManager(this));
        shopActivityAdapter = new ShopActivityAdapter(this);
        root_rlview.setAdapter(shopActivityAdapter);
        // The scroll layout receives the list after its layout manager and adapter are already
        // set.
        root_nsllayout.setRootList(root_rlview);

    }

    @Override
    protected void initData() {
        //初始化接口
        MoreGoodsRequestBean moreGoodsRequestBean=new MoreGoodsRequestBean();
        // The request bean is sent with no fields set here, so the response depends only on the
        // bean's defaults.
        MainRequest.requestMoreGoods(this, moreGoodsRequestBean,
                new GLoadingCallBack<MoreGoodsRespones>(this, true) {
                    @Override
                    public void onSuccess(String code, MoreGoodsRespones data) {
                        // Null or empty responses are skipped, leaving the adapter's current
                        // content in place.
                        if(MethodUtils.isNotEmpty(data)){
                            shopActivityAdapter.upData(data);
                        }

                    }

                    @Override
                    public void onFailure(String code, String msg, String errorMsg, Exception e) {
                        // Only the error message is logged; no retry and no empty-state view
                        // follow.
                        MethodUtils.e("errorMsg=" + errorMsg);
                    }
                });
    }
}
