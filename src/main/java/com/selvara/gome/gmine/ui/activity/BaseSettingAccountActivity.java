/*
 * Shows a list of bound accounts under a title. Subclasses supply the title through getHeaderTitle
 * and decide what a tapped row does through onItemClick. bindAuthList asks the server for the
 * entries of one bind_relation and, on success, fills the list with a fresh adapter before handing
 * that adapter to the subclass. initView has to run before bindAuthList, because the callback
 * writes to the RecyclerView that initView finds.
 */
package com.selvara.gome.gmine.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineBindRequest;
import com.selvara.gome.gmine.entity.responesbean.BindAuthBean;
import com.selvara.gome.gmine.ui.adapter.SettingAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSettingAccountActivity extends BaseCommonActivity {

    private RecyclerView mAhthList;
    private TitleBar titleBar;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar_view);
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleBar.setTitle(getHeaderTitle());
        mAhthList = findViewById(R.id.auth_account_list);
        mAhthList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_account_auth_manager;
    }


    protected abstract String getHeaderTitle();


    /**
     * Each successful call builds a new adapter, so row click handling must be set up again for
     * it, which happens by calling onItemClick every time.
     */
    public void bindAuthList(String bind_relation) {
        MineBindRequest mineBindRequest = new MineBindRequest();
        mineBindRequest.bind_relation = bind_relation;
        GMineRequest.requestMineBindList(this, mineBindRequest, new GJsonCallBack<List<BindAuthBean>>(mContext) {
            @Override
            public void onSuccess(String s, List<BindAuthBean> bindAuthBeans) {
                // A null or empty reply becomes an empty list, so the adapter gets a list and the
                // empty view is shown instead of a blank screen.
                if (MethodUtils.isListEmpty(bindAuthBeans)) {
                    bindAuthBeans = new ArrayList<>();
                }
                SettingAdapter settingAdapter = new SettingAdapter(bindAuthBeans);
                mAhthList.setAdapter(settingAdapter);
                if (bindAuthBeans.isEmpty()) {
                    settingAdapter.setDefaultEmptyView();
                }
                onItemClick(settingAdapter);
            }

            @Override
            public void onFailure(String s, String s1, String s2, Exception e) {
                // On failure only the server message s2 is toasted, and the list keeps whatever
                // adapter it had.
                MethodUtils.myToast(BaseSettingAccountActivity.this.mContext, s2);
            }
        });

    }

    protected abstract void onItemClick(SettingAdapter settingAdapter);

}
