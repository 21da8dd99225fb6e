/*
 * Shows the same wheat summary over a paged list grouped by month under sticky headers, with a
 * month picker and an empty state. initView binds views, attaches a LastItemHaveFooterAdapter over
 * groups and primes mineWheatRequest with the page size and an empty forward filter. getList sends
 * mineWheatRequest with the current pager; the first page decides between the list and the empty
 * view, and later pages append month groups. The tab listener and the date picker reset pager,
 * groups and the request's filters before fetching, while load-more fetches with the pager already
 * advanced by the previous success.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.DateUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ViewUtil;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.GroupEntity;
import com.selvara.gome.gmine.entity.NewMineWheatBeanData;
import com.selvara.gome.gmine.entity.requestbaen.MineWheatRequest;
import com.selvara.gome.gmine.entity.responesbean.MineWheatBean;
import com.selvara.gome.gmine.entity.responesbean.NewMineWheatBean;
import com.selvara.gome.gmine.ui.adapter.LastItemHaveFooterAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class NewMineWheatActivity extends BaseCommonActivity{

    private TitleBar titleBar;
    private AppCompatTextView wheatTotal;
    private AppCompatTextView wheatIncome;
    private AppCompatTextView wheatSpending;
    private TabLayout tabMenu;
    private SmartRefreshLayout refresh_layout;
    private StickyHeaderLayout sticky_layout;
    private RecyclerView wheatList;
    /**
     * Month groups backing the adapter; each GroupEntity holds one month, its footer text and that
     * month's rows. Cleared in place on tab or month change so the adapter keeps the same list.
     */
    private ArrayList<GroupEntity> groups = new ArrayList<>();
    /**
     * Flat record of every row appended across pages, cleared together with groups.
     */
    private List<MineWheatBean> children = new ArrayList<>();
    MineWheatRequest mineWheatRequest=new MineWheatRequest();
    private LastItemHaveFooterAdapter adapter;

    //分页
    private int pager_len =10;
    /**
     * Next page to request, starting at 1. It advances only after a page with rows arrives, so a
     * load-more that finds nothing asks for the same page again next time.
     */
    private int pager=1;
    private TextView fake_header;
    private LinearLayout empty_ll;
    /**
     * Last response that passed the isNotEmpty check, kept with its summary info.
     */
    private NewMineWheatBeanData data;

    public static Intent obtain(Context context){
        return new Intent(context, NewMineWheatActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_mine_wheat;
    }

    @Override
    protected void initView() {
        // Colors the status bar with a fixed opaque color and no translucency.
        StatusBarUtil.setColorNoTranslucent(this,0xffE8380D);
        titleBar=findViewById(R.id.title_bar_view);
        fake_header = findViewById(R.id.fake_header);
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        wheatTotal=findViewById(R.id.wheat_total);
        empty_ll = findViewById(R.id.empty_ll);
        refresh_layout = findViewById(R.id.refresh_layout);
        sticky_layout = findViewById(R.id.sticky_layout);
        wheatIncome=findViewById(R.id.wheat_income);
        wheatSpending=findViewById(R.id.wheat_spending);
        tabMenu=findViewById(R.id.wheat_tb_menu);
        wheatList=findViewById(R.id.wheat_list);
        wheatList.setLayoutManager(new LinearLayoutManager(this));
        // Turns on sticky month headers so the current group's header stays pinned while the list
        // scrolls.
        sticky_layout.setSticky(true);//设置吸顶效果
        adapter = new LastItemHaveFooterAdapter(this,groups);
        wheatList.setAdapter(adapter);
        // Tapping a month header opens the month picker, which restarts paging for the chosen
        // month.
        adapter.setOnHeaderClickListener((adapter, holder, groupPosition) -> {
            dateSelector();
        });
        adapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {
        });
        initWheatTab();
        // Page size travels with every request; the footer rule in getList compares group sizes
        // with the same number 10.
        mineWheatRequest.pager_len =pager_len;
        mineWheatRequest.forward="";
        // A freshly constructed InfoBean fills the three labels with its default values until the
        // first response arrives.
        NewMineWheatBeanData.InfoBean info=new NewMineWheatBeanData.InfoBean();
        wheatTotal.setText(info.getTotal());
        wheatIncome.setText(info.getIncomeS());
        wheatSpending.setText(info.getSpending());
        // Pulling up for more calls initData, which requests the current pager; after a successful
        // first page that is page 2.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> initData());
        // fake_header also opens the month picker, which is how another month can be chosen from
        // the empty state set up in getList.
        fake_header.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dateSelector();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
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
            if (i == 0) {
                tabMenu.addTab(itemTab, true);
                ViewUtil.setDrawables(this, tabText, 3, R.drawable.shape_indicator_gradient_2);
            } else {
                tabMenu.addTab(itemTab, false);
                ViewUtil.setDrawables(this, tabText, 3, -1);
            }
            itemTab.setCustomView(tabText);
        }
        tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MethodUtils.e("initData=" + tab.getPosition());
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tab_w_text_id);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                ViewUtil.setDrawables(NewMineWheatActivity.this, view, 3, R.drawable.shape_indicator_gradient_2);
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
                // Switching tab restarts paging. Load-more is turned back on and the month filter
                // is cleared.
                refresh_layout.setEnableLoadMore(true);
                // groups is cleared and the adapter notified before the new request, so rows from
                // the previous filter vanish at once instead of staying until the response.
                groups.clear();
                children.clear();
                adapter.notifyDataSetChanged();
                pager=1;
                mineWheatRequest.month="";
                getList();
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tab_w_text_id);
                view.setTypeface(Typeface.DEFAULT);
                ViewUtil.setDrawables(NewMineWheatActivity.this, view, 3, -1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tab_w_text_id);
            }
        });
    }
    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        // The page number is copied into the request just before sending, so whichever caller
        // changed pager last decides the page.
        mineWheatRequest.pager = pager;
        GMineRequest.requestMineWheat(this, mineWheatRequest, new GJsonCallBack<NewMineWheatBeanData>(mContext) {
            @Override
            public void onSuccess(String type, NewMineWheatBeanData respData) {
                // When isNotEmpty rejects the response, only the load-more indicator is stopped at
                // the end.
                if (MethodUtils.isNotEmpty(respData)) {
                    NewMineWheatActivity.this.data = respData;
                    wheatTotal.setText(NewMineWheatActivity.this.data.getInfo().getTotal());
                    wheatIncome.setText(NewMineWheatActivity.this.data.getInfo().getIncomeS());
                    wheatSpending.setText(NewMineWheatActivity.this.data.getInfo().getSpending());
                    // Pages after the first only append. They are accepted when the first month
                    // group has at least one row; otherwise a toast reports that all data has
                    // loaded and pager stays put.
                    if (pager > 1) {
                        if (MethodUtils.isNotEmpty(respData.getList())
                                && MethodUtils.isNotEmpty(respData.getList().get(0).data)
                                && respData.getList().get(0).data.size() > 0) {
                            for (int j = 0; j < respData.getList().size(); j++) {
                                for (int k = 0; k < respData.getList().get(j).data.size(); k++) {
                                    children.add(respData.getList().get(j).data.get(k));
                                }
                                // A month group with fewer than 10 rows, less than a full page,
                                // gets the end-of-list footer text. Example: a page returning
                                // groups of 10 and 4 rows adds the first with an empty footer and
                                // the second with the footer line.
                                if (respData.getList().get(j).data.size() < 10) {
                                    groups.add(new GroupEntity(respData.getList().get(j).month,"- 我也是有底线的 -", respData.getList().get(j).data));
                                }else{
                                    groups.add(new GroupEntity(respData.getList().get(j).month,"", respData.getList().get(j).data));
                                }
                            }
                            pager = pager + 1;
                            adapter.notifyDataSetChanged();
                        } else {
                            MethodUtils.myToast(NewMineWheatActivity.this, "数据已全部加载...");
                        }
                    } else {
                        // First page: rows in the first month group show the list and hide the
                        // empty view; if that group has no rows the empty view is shown instead.
                        // When isNotEmpty rejects the list, nothing on screen changes.
                        if (MethodUtils.isNotEmpty(respData.getList())) {
                            if (!MethodUtils.isEmpty(respData.getList().get(0).data) && respData.getList().get(0).data.size() >= 1) {
                                refresh_layout.setVisibility(View.VISIBLE);
                                empty_ll.setVisibility(View.GONE);
                                for (int j = 0; j < respData.getList().size(); j++) {
                                    for (int k = 0; k < respData.getList().get(j).data.size(); k++) {
                                        children.add(respData.getList().get(j).data.get(k));
                                    }
                                    // Same footer rule as later pages, written the other way
                                    // round: 10 or more rows means no footer.
                                    if (!MethodUtils.isEmpty(respData.getList().get(j).data) && respData.getList().get(j).data.size() >= 10) {
                                        groups.add(new GroupEntity(respData.getList().get(j).month,"", respData.getList().get(j).data));
                                    }else{
                                        groups.add(new GroupEntity(respData.getList().get(j).month,"- 我也是有底线的 -", respData.getList().get(j).data));
                                    }
                                }
                                // Advancing to 2 makes the next load-more request the second page.
                                pager = pager + 1;
                                adapter.notifyDataSetChanged();
                            } else {
                                // The empty group's month is written into fake_header so it shows
                                // which month has no records.
                                fake_header.setText(respData.getList().get(0).month);
                                refresh_layout.setVisibility(View.GONE);
                                empty_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Stops the load-more indicator after a 1000 ms delay; the failure branch does the
                // same so it also stops when the request fails.
                refresh_layout.finishLoadMore(1000);
            }
            @Override
            public void onFailure(String type, String code, String msg, Exception e) {
                MethodUtils.myToast(NewMineWheatActivity.this.mContext, msg);
                refresh_layout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Opens a year-and-month picker, since the setType flags enable only the first two columns.
     * Confirming a date resets paging to page 1, stores the month formatted with DateUtil's
     * ONLY_MONTH pattern as the request's month filter, empties the groups and reloads through
     * initData. The forward value from the current tab is kept, while a later tab switch clears
     * the month again.
     */
    private void dateSelector() {
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {
            pager=1;
            mineWheatRequest.month = DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_MONTH);
            groups.clear();
            children.clear();
            adapter.notifyDataSetChanged();
            initData();
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("X")
                .setCancelColor(0xff999999)
                .setSubmitColor(0xffE60012)
                .setSubCalSize(16)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(18)
                .build();
        timePickerView.show();
    }
}
