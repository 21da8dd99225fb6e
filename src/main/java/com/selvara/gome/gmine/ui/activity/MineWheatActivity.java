/*
 * Shows a wheat summary screen: three labels (total, income, spending), a fixed three-tab bar and
 * a list of MineWheatBean rows. initView binds the views, builds the tabs, attaches a
 * MineWheatAdapter over datas and primes mineWheatRequest with the account id from the intent.
 * initData sends mineWheatRequest through GMineRequest.requestMineWheat and, on success, rewrites
 * the labels and replaces the list contents. Selecting a tab rewrites mineWheatRequest.forward and
 * calls initData again, so the shared request object carries the current filter into every fetch.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ViewUtil;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.MineWheatBeanData;
import com.selvara.gome.gmine.entity.requestbaen.MineWheatRequest;
import com.selvara.gome.gmine.entity.responesbean.MineWheatBean;
import com.selvara.gome.gmine.ui.adapter.MineWheatAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MineWheatActivity extends BaseCommonActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private AppCompatTextView wheatTotal;
    private AppCompatTextView wheatIncome;
    private AppCompatTextView wheatSpending;
    private TabLayout tabMenu;
    private RecyclerView wheatList;
    /**
     * Same list instance handed to the adapter in initView, so responses clear and refill it in
     * place instead of replacing the reference.
     */
    private List<MineWheatBean> datas = new ArrayList<>();
    /**
     * Shared request state: account_id is set once in initView, forward is rewritten by tab
     * selection, and every initData call sends whatever values it holds at that moment.
     */
    MineWheatRequest mineWheatRequest=new MineWheatRequest();
    private MineWheatAdapter mineWheatAdapter;
    /**
     * Account id read from the "id" intent extra; stays null if the caller did not add that extra.
     */
    private String id;
    /**
     * Returns an intent with no extras, so a caller that needs the account id must put the "id"
     * extra on it before starting the activity.
     */
    public static Intent obtain(Context context){
        return new Intent(context, MineWheatActivity.class);
    }
    @Override
    protected void initView() {
        id=getIntent().getStringExtra("id");
        MethodUtils.i("m麦粒="+id);
        titleBar=findViewById(R.id.title_bar_view);
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        wheatTotal=findViewById(R.id.wheat_total);
        wheatIncome=findViewById(R.id.wheat_income);
        wheatSpending=findViewById(R.id.wheat_spending);
        tabMenu=findViewById(R.id.wheat_tb_menu);
        wheatList=findViewById(R.id.wheat_list);
        wheatList.setLayoutManager(new LinearLayoutManager(this));
        // The tab listener is attached only after the first tab is preselected, so building the
        // tabs here does not trigger initData before the adapter below is set.
        initWheatTab();
        this.mineWheatAdapter=new MineWheatAdapter(datas);
        wheatList.setAdapter(mineWheatAdapter);
        // forward is the empty string, the same all-records value tab 0 uses, so the first fetch
        // is unfiltered.
        mineWheatRequest.account_id=id;
        mineWheatRequest.forward="";
        // A freshly constructed InfoBean fills the three labels with its default values until the
        // first response arrives.
        MineWheatBeanData.InfoBean info=new MineWheatBeanData.InfoBean();
        wheatTotal.setText(info.getTotal());
        wheatIncome.setText(info.getIncomeS());
        wheatSpending.setText(info.getSpending());
    }
    /**
     * 初始化麦粒标签
     */
    private void initWheatTab() {
        mineWheatRequest.forward = "";
        List<String> titles=new ArrayList<>();
        titles.add("全部");
        titles.add("收入");
        titles.add("支出");
        tabMenu.setTabMode(TabLayout.MODE_FIXED);
        tabMenu.setTabGravity(TabLayout.GRAVITY_FILL);
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab itemTab = tabMenu.newTab();
            TextView tabText = new TextView(this);
            tabText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabText.setId(R.id.tab_w_text_id);
            tabText.setText(titles.get(i));
            tabText.setTextSize(15);
            tabText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tabText.setGravity(Gravity.CENTER);
            tabText.setCompoundDrawablePadding(5);
            // The first tab is added as selected and gets the indicator drawable; the others are
            // added unselected and get -1, the same value the unselected-tab callback passes.
            if (i == 0) {
                tabMenu.addTab(itemTab, true);
                ViewUtil.setDrawables(this, tabText, 3, R.drawable.shape_indicator_gradient_2);
            } else {
                tabMenu.addTab(itemTab, false);
                ViewUtil.setDrawables(this, tabText, 3, -1);
            }
            itemTab.setCustomView(tabText);
        }

        // Selection makes the tab text bold with the indicator drawable, maps the position to a
        // forward value and refetches; unselection restores the normal typeface and the -1
        // drawable. Example: tapping the second tab (position 1) sets forward to "0" before
        // initData runs.
        tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MethodUtils.e("initData=" + tab.getPosition());
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tab_w_text_id);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                ViewUtil.setDrawables(MineWheatActivity.this, view, 3, R.drawable.shape_indicator_gradient_2);
                switch (tab.getPosition()){
                    case 0:
                        mineWheatRequest.forward="";
                        break;
                    case 1:
                        mineWheatRequest.forward="0";
                        break;
                    case 2:
                        mineWheatRequest.forward="1";
                        break;
                    default:
                        mineWheatRequest.forward="";
                        break;
                }
                initData();
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tab_w_text_id);
                view.setTypeface(Typeface.DEFAULT);
                ViewUtil.setDrawables(MineWheatActivity.this, view, 3, -1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tab_w_text_id);
            }
        });
    }
    @Override
    protected void initData() {
        GMineRequest.requestMineWheat(this, mineWheatRequest, new GJsonCallBack<MineWheatBeanData>(mContext) {
            @Override
            public void onSuccess(String type, MineWheatBeanData respData) {
                // When isEmpty accepts the response, it is swapped for a new MineWheatBeanData so
                // the label and list updates below still run against an object.
                if(MethodUtils.isEmpty(respData)){
                    respData=new MineWheatBeanData();
                }
                wheatTotal.setText(respData.getInfo().getTotal());
                wheatIncome.setText(respData.getInfo().getIncomeS());
                wheatSpending.setText(respData.getInfo().getSpending());
                // Clearing first means a tab switch shows only the new filter's rows instead of
                // appending them to the previous tab's.
                datas.clear();
                datas.addAll(respData.getList());
                mineWheatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String type, String code, String msg, Exception e) {
                // Failure only shows the message; labels and list keep their previous contents.
                MethodUtils.myToast(MineWheatActivity.this.mContext,msg);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_wheat;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
