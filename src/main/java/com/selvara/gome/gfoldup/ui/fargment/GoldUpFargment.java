/*
 * Loads a header response that fills a top list, decides whether the filter bar is shown, and
 * supplies the sort tab titles and bottom-window filter options. It then pages product search
 * results into a pull-to-refresh RecyclerView. The bottom window opened from tab_layout, the sort
 * tabs and the PopMenuMore drop-down all write into the shared mainProductMoreBean, reset pageNo
 * to 1 and call getCouponsMore, which replaces or appends rows in datas. Tab selection takes two
 * steps: it first asks the AppBarLayout to collapse, and the offset listener then runs
 * setTabLayoutbg while isFilter is set. Pull-to-refresh clears the filter fields and reruns
 * initData, which rebuilds the tabs.
 */
package com.selvara.gome.gfoldup.ui.fargment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.SearchContentRespones;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ViewUtil;
import com.selvara.gome.gcommon.view.action.StatusAction;
import com.selvara.gome.gcommon.view.appbarlayout.AppBarStateChangeListener;
import com.selvara.gome.gcommon.view.bottomwindow.BottomPopWindow;
import com.selvara.gome.gcommon.view.bottomwindow.CoustomOnclickLister;
import com.selvara.gome.gcommon.view.emptyview.HintLayout;
import com.selvara.gome.gcommon.view.pop.PopMenuMore;
import com.selvara.gome.gcommon.view.pop.PopMenuMoreItem;
import com.selvara.gome.gcommon.view.refresh.GRefreshLayout;
import com.selvara.gome.gfoldup.R;
import com.selvara.gome.gfoldup.adapter.GoldCouponsAdapter1;
import com.selvara.gome.gfoldup.request.MainRequest;
import com.selvara.gome.gfoldup.request.requestBean.GoldCouponsMoreBean;
import com.selvara.gome.gfoldup.request.requestBean.ZszRequestBean;
import com.selvara.gome.gfoldup.request.responesbean.FoidUpResponesBean;
import com.selvara.gome.gfoldup.ui.adapter.HomeRlviewAdapter;
import com.selvara.gome.gfoldup.ui.view.RecycleViewDivider;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own load-more and refresh listener for gRefreshLayout and returns hintLayout through
 * getHintLayout for StatusAction; its own onClick is empty, so clicks go to the anonymous
 * listeners set in initView.
 */
public class GoldUpFargment extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, StatusAction {

    private final static String TAG="GoldUpFargment";
    private TextView  goods_textview;
    private RecyclerView home_rlview;
    private LinearLayout tab_layout;
    /**
     * Built in initCoupons on the same datas list that getCouponsMore clears and appends to.
     */
    private GoldCouponsAdapter1 goldCouponsAdapter;
    private HintLayout hintLayout;
    private  RecyclerView couponsList;
    private GRefreshLayout gRefreshLayout;
    private HomeRlviewAdapter homeRlviewAdapter;
    /**
     * Recreated on each tab_layout click; the confirm button closes it through closedPow.
     */
    private BottomPopWindow pw;//底部弹框
    /**
     * Assigned only in initData's success callback; the bottom window, setTabLayoutbg, showMenu
     * and the menu listener read it without a null check, so they depend on a loaded response.
     */
    private FoidUpResponesBean foidResult;//tab默认请求值
    private AppBarLayout appBarLayout;//悬浮导航容器
    private TabLayout tabMemu;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Rows accumulated across pages; cleared when a page-1 response arrives, not when the request
     * is sent.
     */
    private List datas= new ArrayList<>();
    /**
     * 1-based page for the next request; reset to 1 by every filter change and refresh, raised by
     * onLoadMore and stepped back by a failed load.
     */
    private int pageNo=1;
    /**
     * Query sent by getCouponsMore; the bottom window edits its fields in place, while sort tabs
     * and drop-down items replace it with a new instance holding only their own field, dropping
     * earlier filters.
     */
    GoldCouponsMoreBean mainProductMoreBean = new GoldCouponsMoreBean();
    private PopMenuMore mMenu;//tab辅助pop弹框
    private TextView tabSText;//tab二级菜单textview，选择二级分类后如果需要修改TAB的名称使用
    //记录当前Tab页的状态
    private int mSortType=1;
    /**
     * App bar state set by the offset listener: 1 expanded, 2 collapsed, 3 anything in between; a
     * collapse is requested only when it is not 2.
     */
    private int isExpand=1;
    /**
     * True only between a tab selection and the collapse callback, so the callback knows to run
     * the tab's action; other collapses do nothing.
     */
    private boolean isFilter=false;
    private boolean isShowing=true;
    @Override
    public void initView(View view) {
        // Only binds views and listeners; no request is made here.
        initHomeProduct(view);
        initZhengshuzhuanhuan(view);
    }


    private void initHomeProduct(View view){
        goods_textview= ( TextView) view.findViewById(R.id.goods_textview);
        home_rlview = view.findViewById(R.id.home_rlview);
        homeRlviewAdapter = new HomeRlviewAdapter(getActivity());
        home_rlview.setLayoutManager(new LinearLayoutManager(getActivity()));
        home_rlview.setAdapter(homeRlviewAdapter);
        tab_layout = view.findViewById(R.id.tab_layout);
        // Asks for an animated collapse when not already collapsed and opens the bottom window at
        // once without waiting; isFilter is not set here, so that collapse does not run
        // setTabLayoutbg.
        tab_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpand !=2){
                    appBarLayout.setExpanded(false,true);
                }
                initBottomPopwindow();
            }
        });
    }
    /**
     * app的title
     * 折上折兑换券列表
     */
    private void initZhengshuzhuanhuan(View view) {
        couponsList = view.findViewById(R.id.coupons_list);
        gRefreshLayout = (GRefreshLayout) view.findViewById(R.id.coupons_refresh);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        hintLayout = view.findViewById(R.id.hint_layout);
        tabMemu = view.findViewById(R.id.tb_menu);
        gRefreshLayout.setOnLoadMoreListener(this);
        gRefreshLayout.setOnRefreshListener(this);
        gRefreshLayout.setEnableRefresh(true);
        // Opens the search screen through JumpIntentBridgeUtil with a fixed goods_type filter in a
        // HashMap extra and intype and pagetype both "1".
        view.findViewById(R.id.wwwwwww).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodUtils.e("onClick");
                HashMap hashMap = new HashMap();
                hashMap.put("goods_type","11OR31OR32");
                Intent intent2=JumpIntentBridgeUtil.jumpIntent(getContext(), R.string.main_home_homesearch);
                intent2.putExtra("hashMap",hashMap);
                intent2.putExtra("intype","1");
                intent2.putExtra("pagetype","1");
                getContext().startActivity(intent2);
            }
        });
        // Mirrors the app bar state into isExpand and finishes a pending tab action: when a tab
        // selection asked for the collapse, isFilter is true and setTabLayoutbg runs once the bar
        // is fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                MethodUtils.e("STATE",state.name());
                if (state == State.EXPANDED) {
                    isExpand=1;
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    isExpand=2;
                    //折叠状态 显示弹框
                    if (isFilter) {
                        setTabLayoutbg();
                    }
                    // Cleared on every collapse, so a later collapse with no tab selected does not
                    // rerun the tab action.
                    isFilter = false;
                } else {
                    isExpand=3;
                    //中间状态
                }
            }
        });
        initCoupons();
    }


    //加载底部弹框
    private void initBottomPopwindow() {
        // A new window is built on each open and fed the option list from foidResult, which must
        // already be loaded.
        pw = new BottomPopWindow(getActivity(), new CoustomOnclickLister() {
            @Override
            public void onDefineVar() {
                // Red text with the selected icon when foidResult reports a selection, grey with
                // the plain icon otherwise; setBounds is needed because setCompoundDrawables draws
                // a drawable only after its bounds are set.
                if (foidResult.getisSelectitm()){
                    goods_textview.setTextColor(getActivity(). getResources().getColor(R.color.color_E8380D));
                    Drawable nav_up=getResources().getDrawable(R.drawable.search_screen_selsect);
                    nav_up.setBounds(0, 0,nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null, null, nav_up, null);
                }else {
                    goods_textview.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    Drawable nav_up=getResources().getDrawable(R.drawable.search_screen);
                    nav_up.setBounds(0, 0,nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null, null, nav_up, null);
                }
            }

            //接收item选中后的pop传来的值
            @Override
            public void onClick(HashMap hashMap) {
                // Same label restyling as onDefineVar, then the chosen values are merged into the
                // query.
                if (foidResult.getisSelectitm()){
                    goods_textview.setTextColor(getActivity(). getResources().getColor(R.color.color_E8380D));
                    Drawable nav_up=getResources().getDrawable(R.drawable.search_screen_selsect);
                    nav_up.setBounds(0, 0,nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null, null, nav_up, null);
                }else {
                    goods_textview.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    Drawable nav_up=getResources().getDrawable(R.drawable.search_screen);
                    nav_up.setBounds(0, 0,nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null, null, nav_up, null);
                }
                // Only non-empty values are copied, so an empty value leaves the previous one in
                // mainProductMoreBean instead of clearing it; a key matching no case changes
                // nothing but still sends a request.
                if (hashMap !=null) {
                    pageNo = 1;
                    Set<Map.Entry> set = hashMap.entrySet();
                    for (Map.Entry entry : set) {
                        if (MethodUtils.isNotEmpty(entry.getValue())) {
                            //在自己这里接住进行数据join 并请求数据
                            //商品类型-->goodstype
                            //商品分类-->cat1st_id
                            //门店类型-->pos_limit
                            //距离最近-->sorts
                            //商品价位-->vip_price_interval
                            String key = entry.getKey().toString();
                            switch (key) {
                                case "goodstype":
                                    mainProductMoreBean.goodstype = entry.getValue().toString();
                                    break;
                                case "cat1st_id":
                                    mainProductMoreBean.cat1st_id = entry.getValue().toString();
                                    break;
                                case "pos_limit":
                                    mainProductMoreBean.pos_limit = entry.getValue().toString();
                                    break;
                                case "sorts":
                                    mainProductMoreBean.sorts = entry.getValue().toString();
                                    break;
                                case "vip_price_interval":
                                    mainProductMoreBean.vip_price_interval = entry.getValue().toString();
                                    break;
                            }
                            // Sent inside the loop, so one request goes out per non-empty entry: a
                            // map with goodstype and sorts both set sends two page-1 requests, the
                            // later one carrying both fields.
                            getCouponsMore(false);
                        }
                    }
                }
            }
            /***
             *  蒙版消失 事件
             */
            @Override
            public void onDimss() {
                // Restores full window opacity when the mask goes away and adds FLAG_DIM_BEHIND
                // again, as backgroundAlpha does.
                WindowManager.LayoutParams ll = getActivity().getWindow().getAttributes();
                ll.alpha = 1f;
                getActivity().getWindow().setAttributes(ll);
                //noinspection deprecation
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            //执行 item按钮事件请求
            @Override
            public void onClick(View view) {
                // Confirm closes the window and close restores alpha through backgroundAlpha;
                // reset and any other id do nothing here.
                if (view.getId() == R.id.confirm_tv) {//确定按钮//获取值
                    pw.closedPow();
                } else if (view.getId() != R.id.reset_tv && view.getId() == R.id.close_iv) {//重置按钮不处理，关闭弹框
                    backgroundAlpha(1f);
                }
            }
        },foidResult.geList());
        // Anchored to the fragment's root view.
        pw.openPopWindow(getView());
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, not only this fragment.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        //noinspection deprecation
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void initData() {
        super.initData();
        // terminal "2" is the only field set on this request.
        ZszRequestBean requestBean=new ZszRequestBean();
        requestBean.terminal="2";
        MainRequest.requestCouponsDetail(getContext(), requestBean, new GLoadingCallBack<FoidUpResponesBean>(getActivity(),false) {
            @Override
            public void onFailure(String errorCode, String result, String    errorMsg,Exception    e) {
                MethodUtils.e( "errorCode=" + errorCode + "errorResult=" + result + "errorMsg=" + errorMsg);
                // The list still loads with the current query when the header fails, but
                // foidResult keeps its old value and the tabs are not rebuilt.
                getCouponsMore(true);
            }
            @Override
            public void onSuccess(String code, FoidUpResponesBean result) {
                try {
                    // If upData throws, foidResult keeps its previous value and the list request
                    // below is skipped.
                    homeRlviewAdapter.upData(result);
                    foidResult=result;
                    // getSelect decides whether tab_layout, which opens the bottom window, is
                    // shown.
                    if (foidResult.getSelect()){
                        tab_layout.setVisibility(View.VISIBLE);
                    }else {
                        tab_layout.setVisibility(View.GONE);
                    }
                    // Passes toast=true, while filter, tab and load-more requests pass false.
                    getCouponsMore(true);
                }catch (Exception e){
                    MethodUtils.e(TAG, "onSuccess error=" + e.getMessage());
                }

                // Runs even when the try block threw, rebuilding tabs from the current foidResult
                // once one has been loaded.
                if (foidResult != null) {
                    initTabMenu();
                }
            }
        });
    }

    @Override
    public int getResource() {
        return R.layout.fragment_goldup_t;
    }

    public static GoldUpFargment newInstance() {
        GoldUpFargment fragment = new GoldUpFargment();
        Bundle args = new Bundle();
        // No arguments are put into the bundle.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tabs are rebuilt on each successful initData, including after pull-to-refresh, so the old
     * tabs are removed first; each tab gets a custom TextView with tab_text_id so later code can
     * find its label.
     */
    @SuppressLint("ResourceAsColor")
    private void initTabMenu() {
        tabMemu.removeAllTabs();
        for (int i = 0; i < foidResult.sortTitles().size(); i++) {
            TabLayout.Tab tabView = tabMemu.newTab();
               TextView titleTv = new TextView(requireContext());
               titleTv.setLayoutParams(
                       new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                               ViewGroup.LayoutParams.WRAP_CONTENT));
               titleTv.setId(R.id.tab_text_id);//id设置
               titleTv.setText(foidResult.sortTitles().get(i));
               titleTv.setTextSize(15);
               titleTv.setGravity(Gravity.CENTER);
               titleTv.setEllipsize(TextUtils.TruncateAt.END);
               titleTv.setSingleLine(true);
                titleTv.setMaxEms(5);
               // Tab 0 starts highlighted and is marked selected in foidResult through
               // setOnePostionSelect; the value returned by getSortSelect(0) is discarded.
               if (i == 0) {
                   titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_e8380d));
                   // A drop-down arrow is drawn only on tabs where sortItemSize is false, the tabs
                   // that open the drop-down menu in setTabLayoutbg.
                   if (!foidResult.sortItemSize(i))
                       ViewUtil.setDrawables(requireContext(), titleTv,2, R.drawable.xiala);
                   foidResult.getSortSelect(0);
                   foidResult.setOnePostionSelect();
              } else {
                   titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333));
                   if (!foidResult.sortItemSize(i))
                      ViewUtil.setDrawables(requireContext(), titleTv,2, R.drawable.xiala_onselect);
              }
               // Added unselected, so building the tabs fires no selection callback and sends no
               // request.
               tabMemu.addTab(tabView, false);
               tabView.setCustomView(titleTv);
      }
        // Cleared first so that repeated rebuilds do not stack listeners and run each selection
        // several times.
        tabMemu.clearOnTabSelectedListeners();
        tabMemu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (foidResult==null){
                    return;
                }
                // Kept so that showMenu and the menu listener can rename this tab's label.
                TextView s = tab.getCustomView().findViewById(R.id.tab_text_id);
                tabSText=s;
                isFilter = true;
                mSortType = tab.getPosition();
                // When the bar is not collapsed, setTabLayoutbg runs later from the app bar
                // listener because isFilter is true. When it is already collapsed no collapse
                // event will come, so it runs directly, and isFilter stays true until the menu is
                // dismissed or the next collapse.
                if (isExpand !=2) {
                    appBarLayout.setExpanded(false, true);
                }else if (isExpand == 2) {
                    setTabLayoutbg();
                }

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab repeats its action, such as reopening its drop-down.
                onTabSelected(tab);
            }
        });
    }

    private void setTabLayoutbg() {
        // Tabs where sortItemSize is true sort the list directly: option 0 is marked clicked, the
        // query is replaced by one holding only that tab's sort value, the labels are recolored
        // and page 1 is loaded. Other tabs open the drop-down and load nothing until an item is
        // chosen.
        pageNo=1;
        if (foidResult.sortItemSize(mSortType)) {
            foidResult.setClickPostion(0,mSortType);
            mainProductMoreBean=new GoldCouponsMoreBean();
            mainProductMoreBean.sorts=foidResult.sortItemVar(mSortType);
            // The selected tab turns red; other tabs that have a drop-down go grey and get the
            // down arrow back.
            for (int i = 0; i < tabMemu.getTabCount(); i++) {
                TextView tabText = tabMemu.getTabAt(i).getCustomView().findViewById(R.id.tab_text_id);
                if (i == mSortType) {
                    tabText.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                    if (!foidResult.sortItemSize(i))
                        ViewUtil.setDrawables(mContext, tabText,2, com.selvara.gome.gcommon.R.drawable.xiangshang);
                } else {
                    tabText.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    if (!foidResult.sortItemSize(i))
                        ViewUtil.setDrawables(mContext, tabText,2, com.selvara.gome.gcommon.R.drawable.xiala_onselect);
                }
            }
            //刷新列表
            getCouponsMore(false);
        } else {
            //显示二级菜单选中
            showMenu(tabSText);
        }
    }

    //初始化赛选cutou
    private void initCoupons() {
        // Created once and reused; showMenu refills its items for the current tab each time.
        mMenu = new PopMenuMore(requireContext());
        mMenu.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
            @Override
            public void selected(View popView, PopMenuMoreItem item, int position) {

                pageNo = 1;
                // The tab label takes the chosen item's text, and foidResult records the choice at
                // this position for the tab in mSortType.
                tabSText.setText(item.text);
                tabSText.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                foidResult.setClickPostion(position, mSortType);
                for (int i = 0; i < tabMemu.getTabCount(); i++) {
                    TextView tabText0 = tabMemu.getTabAt(i).getCustomView().findViewById(R.id.tab_text_id);
                    // The selected tab gets red text and, if it has a drop-down, the up arrow; the
                    // rest go grey with the down arrow.
                    if (i == mSortType) {
                        tabText0.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                        if (!foidResult.sortItemSize(i))
                            ViewUtil.setDrawables(mContext, tabText0, 2,com.selvara.gome.gcommon.R.drawable.xiangshang);
                    } else {
                        tabText0.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                        if (!foidResult.sortItemSize(i))
                            ViewUtil.setDrawables(mContext, tabText0, 2,com.selvara.gome.gcommon.R.drawable.xiala_onselect);
                    }
                }
                // New query: earlier filters, including those from the bottom window, are dropped
                // and only the field for this item's id is set.
                mainProductMoreBean = new GoldCouponsMoreBean();
                if (item.id == 1) {
                    mainProductMoreBean.cat2nd_id = item.snoValue;
                } else if (item.id == 2) {
                    // Location is sent only when the item has a value and the coordinate is
                    // non-zero; otherwise pos_la or pos_lo is "", e.g. GlobalConfig.la of 0 gives
                    // pos_la "".
                    boolean empty = TextUtils.isEmpty(item.snoValue);
                    mainProductMoreBean.pos_la =(empty || GlobalConfig.la == 0)  ? "" : GlobalConfig.la+"";
                    mainProductMoreBean.pos_lo = (empty || GlobalConfig.lo == 0) ? "" : GlobalConfig.lo +"";
                    mainProductMoreBean.pos_limit = item.snoValue;
                } else if (item.id == 3) {
                    mainProductMoreBean.sorts = item.snoValue;
                } else if (item.id ==4){
                }else  if (item.id ==5){
                }
                getCouponsMore(false);
            }
            @Override
            public void onDismiss() {
                // Dismissing the menu clears any pending tab action, such as one left set when the
                // tab was chosen with the bar already collapsed.
                isFilter=false;
            }
        });
        // The list has nested scrolling disabled while gRefreshLayout has it enabled; content is
        // blocked during loading and overscroll bounce is off.
        couponsList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.page_bg)));
        couponsList.setLayoutManager(new LinearLayoutManager(mContext));
        couponsList.setNestedScrollingEnabled(false);
        gRefreshLayout.setDisableContentWhenLoading(true);
        gRefreshLayout.setEnableNestedScroll(true);
        gRefreshLayout.setEnableOverScrollBounce(false);
        // The adapter receives datas itself; getCouponsMore passes the same list again after
        // appending.
        goldCouponsAdapter = new GoldCouponsAdapter1(getContext(), datas);
        couponsList.setAdapter(goldCouponsAdapter);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

    }

    private void showMenu(TextView textView) {
        // tabSText is null until a tab has been selected, so nothing is shown before that.
        if (textView == null) {
            return;
        }
        // The items are the options for the tab in mSortType, read from foidResult.
        mMenu.addItems(foidResult.getSortSelect(mSortType));
        mMenu.setArrowTv(textView);
        mMenu.showAsDropDownLocation(textView, 0);
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; a failed load steps pageNo back.
        pageNo++;
        getCouponsMore(false);
    }

    private void getCouponsMore(final boolean toast) {
        // The page is written into the query on every call, so callers only change pageNo.
        mainProductMoreBean.page_no = String.valueOf(pageNo);
        MethodUtils.e("折上折底部搜索="+  MethodUtils.toJsonStr(mainProductMoreBean));
        MainRequest.requestHomeProductMore(requireContext(), mainProductMoreBean, new GLoadingCallBack<SearchContentRespones>(requireContext(),toast) {
            @Override
            public void onSuccess(String code,      SearchContentRespones results) {
                actionRefreshCompleted(gRefreshLayout);
                // Page 1 replaces the list and later pages append; clearing happens on the
                // response, so the old rows stay until then.
                if (pageNo == 1) {
                    datas.clear();
                }
                // The adapter is refreshed only when results arrived; an empty page-1 response
                // clears datas and the list is hidden below instead.
                if (MethodUtils.isNotEmpty(results) && MethodUtils.isNotEmpty(results.results)) {
                    datas.addAll(results.results);
                    goldCouponsAdapter.onRefreshData(datas);
                }
                // The empty state shows whenever no rows are held, with hintBtnMore(true) on the
                // hint layout.
                if(MethodUtils.isListEmpty(datas)){
                    couponsList.setVisibility(View.GONE);
                    showEmpty();
                    hintLayout.hintBtnMore(true);
                }else {
                    couponsList.setVisibility(View.VISIBLE);
                    hintLayout.hide();
                }
            }

            @Override
            public void onFailure(String code, String result,String msg,Exception e) {
                actionRefreshCompleted(gRefreshLayout);
                // Undoes the increment from onLoadMore so the next load-more retries the same
                // page: a failed page 3 leaves pageNo at 2, and the next attempt asks for 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                showEmpty();
                hintLayout.hintBtnMore(true);
                MethodUtils.d("getCouponsMore==","errorCode:"+code+";errorResult:"+result+";errorMsg:"+msg);
            }
        });
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the filter fields in place, with pos_la and pos_lo set to "" and the rest to
        // null. initData then reloads the header, rebuilds the tabs on success and requests page
        // 1; page_no itself is rewritten by getCouponsMore.
        pageNo = 1;
        //初始化
        mainProductMoreBean.cat2nd_id=null;
        mainProductMoreBean.pos_la="";
        mainProductMoreBean.pos_lo="";
        mainProductMoreBean.pos_limit=null;
        mainProductMoreBean.sorts=null;
        mainProductMoreBean.goodstype=null;
        mainProductMoreBean.cat1st_id=null;
        mainProductMoreBean.vip_price_interval=null;
        //重置为默认值,在这个进行数据重置，后在执行initData下拉刷新数据
        initData();
    }
}
