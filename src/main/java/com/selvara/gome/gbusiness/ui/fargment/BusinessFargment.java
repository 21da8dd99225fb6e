/*
 * A fragment that shows a header list of ads, a bar of sort tabs with a filter button, and a paged
 * two-column grid of products. initView finds the views and wires the listeners, and initData then
 * calls getHomeData. That call stores the header reply in foidResult, builds the tabs and asks for
 * page 1 through getCouponsMore. Tab picks, dropdown picks, the bottom filter window and
 * pull-to-refresh each rebuild or clear the shared query mainProductMoreBean and reset pageNo
 * before fetching. A tab pick first collapses the app bar, and the collapse callback, guided by
 * isExpand and isFilter, applies the pending choice.
 */
package com.selvara.gome.gbusiness.ui.fargment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.entity.CouponsBean;
import com.selvara.gome.gbusiness.entity.requestBean.BusinessRequestBean;
import com.selvara.gome.gbusiness.entity.requestBean.GoldCouponsMoreBean;
import com.selvara.gome.gbusiness.entity.responesbean.BusinessResponesBean;
import com.selvara.gome.gbusiness.request.BusinessRequest;
import com.selvara.gome.gbusiness.ui.adapter.FargmentAdapter;
import com.selvara.gome.gbusiness.ui.adapter.ProductAdapter;
import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gome.gcommon.util.DisplayUtils;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ViewUtil;
import com.selvara.gome.gbusiness.ui.view.GridItemDecoration;
import com.selvara.gome.gcommon.view.action.StatusAction;
import com.selvara.gome.gcommon.view.appbarlayout.AppBarStateChangeListener;
import com.selvara.gome.gcommon.view.bottomwindow.BottomPopWindow;
import com.selvara.gome.gcommon.view.bottomwindow.CoustomOnclickLister;
import com.selvara.gome.gcommon.view.emptyview.HintLayout;
import com.selvara.gome.gcommon.view.pop.PopMenuMore;
import com.selvara.gome.gcommon.view.pop.PopMenuMoreItem;
import com.selvara.gome.gcommon.view.refresh.GRefreshLayout;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The refresh layout calls back onRefresh and onLoadMore through the listener interfaces, and
 * StatusAction gets its empty view from getHintLayout.
 */
public class BusinessFargment extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, StatusAction {

    private static final String TAG = "BusinessFargment";
    private RecyclerView couponsList;
    /**
     * Holds the product rows gathered across pages. The same list object is given to
     * ProductAdapter, and it is cleared only when a page-1 reply arrives.
     */
    private List datas = new ArrayList<>();

    private FargmentAdapter fargmentAdapter;
    private RecyclerView home_rclview;

    private GRefreshLayout gRefreshLayout;
    /**
     * The 1-based page sent with the next product request. It is reset to 1 by refresh, dropdown
     * picks, setTabLayoutbg and filter confirm, raised by load-more, and stepped back when a later
     * page fails.
     */
    private int pageNo = 1;

    private HintLayout hintLayout;
    private TextView goods_textview;
    private TabLayout tabMemu;
    private AppBarLayout appBarLayout;
    private LinearLayout tab_layout;
    private TextView tabSText;
    private StaggeredGridLayoutManager layoutManager;
    private PopMenuMore mMenu;
    /**
     * Despite its name, this holds the position of the last selected tab, and it is used as the
     * index into foidResult's sort data.
     */
    private int mSortType = 1;
    private BottomPopWindow pw;
    /**
     * The header reply. It stays null until getHomeData succeeds with a non-null body, and it
     * supplies the tab titles, sort options and filter list.
     */
    private BusinessResponesBean foidResult;
    private RelativeLayout rlayout;
    private ProductAdapter goldCouponsAdapter;
    /**
     * The query for the product grid. Dropdown picks, direct-sort tabs and filter confirm replace
     * it with a new bean, so earlier choices do not carry over; getCouponsMore writes its page_no.
     */
    GoldCouponsMoreBean mainProductMoreBean = new GoldCouponsMoreBean();

    /**
     * App bar state from the offset listener: 1 is expanded, 2 is collapsed and 3 is in between.
     */
    private int isExpand = 1;

    /**
     * Set when a tab is picked so that the next collapse runs setTabLayoutbg for it. The collapse
     * callback and the dropdown's onDismiss both clear it.
     */
    private boolean isFilter = false;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static BusinessFargment newInstance() {
        BusinessFargment shoppingCart = new BusinessFargment();
        Bundle bundle = new Bundle();
        shoppingCart.setArguments(bundle);
        return shoppingCart;
    }

    @Override
    public int getResource() {
        return R.layout.fargment_business;
    }

    @Override
    public void initView(View view) {
        home_rclview = view.findViewById(R.id.home_rclview);
        goods_textview = view.findViewById(R.id.goods_textview);
        fargmentAdapter = new FargmentAdapter(requireContext());
        home_rclview.setLayoutManager(new LinearLayoutManager(getContext()));
        home_rclview.setAdapter(fargmentAdapter);
        home_rclview.setNestedScrollingEnabled(false);

        couponsList = view.findViewById(R.id.coupons_list);
        gRefreshLayout = view.findViewById(R.id.coupons_refresh);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        tabMemu = view.findViewById(R.id.tb_menu);

        gRefreshLayout.setOnLoadMoreListener(this);
        gRefreshLayout.setOnRefreshListener(this);
        gRefreshLayout.setEnableRefresh(true);
        couponsList.setNestedScrollingEnabled(false);

        tab_layout = view.findViewById(R.id.tab_layout);
        // The filter button collapses the app bar unless it is already collapsed. It then builds a
        // new bottom window on every click and dims the activity to 0.5 alpha while that window
        // shows.
        tab_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpand != 2) {
                    appBarLayout.setExpanded(false, true);
                }
                initBottomPopwindow();
                if (pw.isShow()) {
                    backgroundAlpha(0.5f);
                } else {
                    backgroundAlpha(1f);
                }

            }
        });
        hintLayout = view.findViewById(R.id.hint_layout);
        rlayout = view.findViewById(R.id.rlayout);
        // Opens the search screen with a fixed goods_type filter and page flags as intent extras.
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * 智能搜索
                 */
                HashMap hashMap = new HashMap();
                hashMap.put("goods_type", "13OR32");
                Intent intent = JumpIntentBridgeUtil.jumpIntent(getContext(), R.string.main_home_homesearch);
                intent.putExtra("hashMap", hashMap);
                intent.putExtra("intype", "1");
                intent.putExtra("pagetype", "2");
                getContext().startActivity(intent);
            }
        });
        // Maps app bar states onto isExpand, and finishes a pending tab pick once the bar is fully
        // collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                MethodUtils.e("onStateChanged");
                if (state == State.EXPANDED) {
                    //展开状态
                    isExpand = 1;
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    isExpand = 2;
                    // A tab picked while the bar was open is applied here, after the collapse
                    // animation ends. isFilter is then cleared so later collapses do nothing.
                    if (isFilter) {
                        setTabLayoutbg();
                    }
                    isFilter = false;
                } else {

                    isExpand = 3;
                    //中间状态
                }


            }
        });
        MethodUtils.e("isExpand=" + isExpand);
        // This must run after couponsList and gRefreshLayout are found above, because it
        // configures both.
        initCoupons();
    }

    /**
     * Fills the dropdown with the sort options of the current tab and shows it under the tab label
     * with its arrow. It returns silently while no tab has been picked, since tabSText is still
     * null then.
     */
    private void showMenu(TextView textView) {
        if (textView == null) {
            return;
        }
        // Options are added only when the current tab has at least one.
        if (foidResult.getSortSelect(mSortType).size() > 0) {
            mMenu.addItems(foidResult.getSortSelect(mSortType));
        }
        mMenu.setArrowTv(textView);
        mMenu.showAsDropDownLocation(textView, 0);

    }

    /**
     * Rebuilds the tabs from foidResult's sort titles each time the header loads. Removing old
     * tabs and clearing old listeners keeps a refresh from doubling them.
     */
    private void initTabMenu() {

        tabMemu.removeAllTabs();

        for (int i = 0; i < foidResult.sortTitles().size(); i++) {
            TabLayout.Tab tab = tabMemu.newTab();
            TextView textView = new TextView(requireContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setId(R.id.tab_text_id);
            textView.setText(foidResult.sortTitles().get(i));
            textView.setMaxLines(1);
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setSingleLine(true);
            textView.setMaxEms(5);
            // The first tab starts highlighted in red and the others in grey. A tab for which
            // sortItemSize is true sorts directly in setTabLayoutbg, so it gets no arrow (-1); the
            // others open a dropdown and show a down arrow.
            if (i == 0) {
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_e8380d));
                if (foidResult.sortItemSize(i)) {
                    ViewUtil.setDrawables(requireContext(), textView, 2, -1);
                } else {
                    ViewUtil.setDrawables(requireContext(), textView, 2, R.drawable.xiala);

                }
                foidResult.getSortSelect(0);
                foidResult.setOnePostionSelect();
            } else {
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333));
                if (foidResult.sortItemSize(i)) {
                    ViewUtil.setDrawables(requireContext(), textView, 2, -1);
                } else {
                    ViewUtil.setDrawables(requireContext(), textView, 2, R.drawable.xiala_onselect);
                }
            }


            // The tab is added without being selected, and the listener is attached only after the
            // loop, so building the tabs starts no query.
            tabMemu.addTab(tab, false);
            tab.setCustomView(textView);
        }
        tabMemu.clearOnTabSelectedListeners();
        // A pick records the tab's label view and position, then sets isFilter. If the bar is not
        // collapsed, it only starts the collapse and the state listener calls setTabLayoutbg
        // later. If the bar is already collapsed, it applies the pick at once. For example,
        // tapping tab 2 while expanded sets mSortType to 2, collapses, then runs setTabLayoutbg.
        tabMemu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (foidResult == null) {
                    return;
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text_id);
                tabSText = textView;
                isFilter = true;
                mSortType = tab.getPosition();
                if (isExpand != 2) {
                    appBarLayout.setExpanded(false, true);
                } else if (isExpand == 2) {
                    MethodUtils.e("onTabSelected=设置tab背景颜色");
                    setTabLayoutbg();

                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again goes the same way, so it reopens that tab's
                // dropdown or reapplies its sort.
                onTabSelected(tab);

            }
        });

    }

    /**
     * Builds the sort dropdown and the product grid once per view. The dropdown's pick rewrites
     * the query and fetches page 1.
     */
    private void initCoupons() {
        mMenu = new PopMenuMore(requireContext());
        mMenu.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
            @Override
            public void selected(View view, PopMenuMoreItem item, int postion) {
                pageNo = 1;
                // The picked option's text replaces the tab label and turns red. setClickPostion
                // stores which option of this tab was chosen.
                tabSText.setText(item.text);
                tabSText.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                foidResult.setClickPostion(postion, mSortType);

                // Recolors every tab: the current one turns red with an up arrow, and the others
                // turn grey with a down arrow. Tabs without a dropdown keep no arrow.
                for (int i = 0; i < tabMemu.getTabCount(); i++) {
                    TextView textView = (TextView) tabMemu.getTabAt(i).getCustomView().findViewById(R.id.tab_text_id);
                    if (i == mSortType) {
                        textView.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                        if (!foidResult.sortItemSize(i)) {
                            ViewUtil.setDrawables(mContext, textView, 2, R.drawable.xiangshang);
                        }

                    } else {
                        textView.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                        if (!foidResult.sortItemSize(i)) {
                            ViewUtil.setDrawables(mContext, textView, 2, R.drawable.xiala_onselect);
                        }
                    }


                }
                // A new bean means only the picked field is sent. item.id chooses the field: 1
                // sets cat1st_id, 2 pos_limit, 3 sorts and 5 coupon_type; 4 and any other id send
                // no filter. For example, id 3 with snoValue "x" asks page 1 with sorts "x".
                mainProductMoreBean = new GoldCouponsMoreBean();
                if (item.id == 1) { //一级分类
                    mainProductMoreBean.cat1st_id = item.snoValue;
                } else if (item.id == 2) {
                    if (!TextUtils.isEmpty(item.snoValue)) {
                    }
                    mainProductMoreBean.pos_limit = item.snoValue;
                } else if (item.id == 3) { //排序
                    mainProductMoreBean.sorts = item.snoValue;
                } else if (item.id == 4) {
                } else if (item.id == 5) {
                    mainProductMoreBean.coupon_type = item.snoValue;
                }

                // true makes the callback show a loading indicator for this request.
                getCouponsMore(true);
            }

            @Override
            public void onDismiss() {
                // Closing the dropdown clears isFilter, so a later app bar collapse does not
                // reapply the tab.
                isFilter = false;
            }
        });

        // A two-column vertical staggered grid, with 10dp spacing added by the decoration below.
        layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        // 去掉item点击时的动画
        couponsList.setItemAnimator(null);
        // The decoration is added only when none exists, so calling this again does not stack
        // spacing.
        if (couponsList.getItemDecorationCount() == 0)
            couponsList.addItemDecoration(new GridItemDecoration(2, DisplayUtils.dip2px(requireContext(), 10), false));
        couponsList.setLayoutManager(layoutManager);

        layoutManager.setItemPrefetchEnabled(true);
        // Up to 200 off-screen item views are kept cached.
        couponsList.setItemViewCacheSize(200);
        couponsList.setHasFixedSize(true);
        couponsList.setNestedScrollingEnabled(false);

        // 加载时禁止操作内容
        gRefreshLayout.setDisableContentWhenLoading(true);
        gRefreshLayout.setEnableNestedScroll(true);
        // 禁止越界回弹
        gRefreshLayout.setEnableOverScrollBounce(false);
        // The adapter is given the same datas list that getCouponsMore fills.
        goldCouponsAdapter = new ProductAdapter(requireContext(), datas);
        couponsList.setAdapter(goldCouponsAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        //获取顶部
        getHomeData();


    }

    /**
     * Requests the header. On success it fills the ad list, stores foidResult, shows or hides the
     * filter bar according to getSelect, fetches products and rebuilds the tabs. A null body or a
     * failure still fetches products, so the grid loads without a header.
     */
    private void getHomeData() {
        BusinessRequest.requestCouponsDetail(getContext(), new BusinessRequestBean(), new GLoadingCallBack<BusinessResponesBean>(getActivity(), true) {

            @Override
            public void onSuccess(String s, BusinessResponesBean businessResponesBean) {
                if (businessResponesBean == null) {
                    getCouponsMore(false);
                    return;
                }
                fargmentAdapter.upDataList(businessResponesBean.ad_list);
                foidResult = businessResponesBean;
                if (foidResult.getSelect()) {
                    tab_layout.setVisibility(View.VISIBLE);
                } else {
                    tab_layout.setVisibility(View.GONE);
                }
                // The product request goes out before the tabs are rebuilt and uses whatever query
                // the bean holds at this point.
                getCouponsMore(false);
                initTabMenu();

            }

            @Override
            public void onFailure(String s, String s1, String s2, Exception e) {
                MethodUtils.e("errorCode=" + s + "errorResult=" + s1 + "errorMsg=" + s2);
                getCouponsMore(false);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; getCouponsMore steps it back if this page fails.
        pageNo += 1;
        getCouponsMore(false);
    }

    /**
     * Stamps pageNo into the query and requests that page. On success, a page-1 reply replaces the
     * rows and later pages append to them. An empty total shows the hint layout instead of the
     * grid.
     */
    private void getCouponsMore(boolean isLoading) {

        mainProductMoreBean.page_no = String.valueOf(pageNo);
        // The page is captured because pageNo can change (by refresh or load-more) before the
        // reply comes back.
        final int requestPage = pageNo;
        MethodUtils.e("券交易底部搜索=" + MethodUtils.toJsonStr(mainProductMoreBean));
        BusinessRequest.requestHomeProductMore(requireContext(), mainProductMoreBean, new GLoadingCallBack<CouponsBean>(requireContext(), isLoading) {
            @Override
            public void onSuccess(String s, CouponsBean bean) {
                actionRefreshCompleted(gRefreshLayout);
                MethodUtils.d("requestgetCouponsMore==", "result:" + bean);
                // Rows are cleared only for replies to page 1, so results from page 2 onward
                // append.
                if (requestPage == 1) {
                    datas.clear();
                }
                //如果搜索到的内容不为空
                if (MethodUtils.isNotEmpty(bean) && MethodUtils.isNotEmpty(bean.results)) {
                    datas.addAll(bean.results);
                    goldCouponsAdapter.onRefreshData(datas);
                }

                //搜索为空的页面展示
                if (MethodUtils.isListEmpty(datas)) {
                    couponsList.setVisibility(View.GONE);
                    showEmpty();
                    hintLayout.hintBtnMore(true);

                } else {
                    couponsList.setVisibility(View.VISIBLE);
                    hintLayout.hide();
                }
            }

            @Override
            public void onFailure(String s, String responeseJson, String s2, Exception e) {
                actionRefreshCompleted(gRefreshLayout);
                // This checks the current pageNo, not requestPage, so a failure of an older
                // request also shows the empty hint if the page has since been reset to 1.
                if (pageNo == 1) {
                    showEmpty();
                    hintLayout.hintBtnMore(true);
                }
                // The step back runs only if pageNo still equals the failed page. For example, if
                // page 3 fails while pageNo is 3, pageNo becomes 2 and the next load-more asks
                // page 3 again. If a refresh has meanwhile set pageNo to 1, it is left alone.
                if (requestPage > 1 && pageNo == requestPage) {
                    pageNo = requestPage - 1;
                }
                MethodUtils.d("getCouponsMore==", "errorCode:" + s + ";errorResult:" + responeseJson + ";errorMsg:" + s2);
            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the page and reloads the header, whose callback then fetches products. The fields
        // are cleared after the call but before its asynchronous reply, so that fetch sees them
        // cleared. goods_type, vip_price_interval and real_value_coupon are not touched here.
        pageNo = 1;
        getHomeData();

        mainProductMoreBean.cat1st_id = null;
        mainProductMoreBean.cat2nd_id = null;
        mainProductMoreBean.pos_limit = null;
        mainProductMoreBean.sorts = null;
        mainProductMoreBean.coupon_type = "";

    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    /**
     * Applies the current tab. A direct-sort tab resets to page 1, records option 0, sends only
     * its own sorts value, recolors the tabs and fetches. Any other tab opens its dropdown
     * instead, and the fetch waits for a pick.
     */
    private void setTabLayoutbg() {
        pageNo = 1;
        if (foidResult.sortItemSize(mSortType)) {
            foidResult.setClickPostion(0, mSortType);
            mainProductMoreBean = new GoldCouponsMoreBean();
            mainProductMoreBean.sorts = foidResult.sortItemVar(mSortType);
            for (int j = 0; j < tabMemu.getTabCount(); j++) {
                TextView textView = (TextView) tabMemu.getTabAt(j).getCustomView().findViewById(R.id.tab_text_id);
                if (j == mSortType) {
                    textView.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                    if (foidResult.sortItemSize(j)) {
                        ViewUtil.setDrawables(requireContext(), textView, 2, -1);
                    } else {
                        ViewUtil.setDrawables(mContext, textView, 2, R.drawable.xiangshang);
                    }

                } else {
                    textView.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    if (foidResult.sortItemSize(j)) {
                        ViewUtil.setDrawables(requireContext(), textView, 2, -1);
                    } else {
                        ViewUtil.setDrawables(mContext, textView, 2, R.drawable.xiala_onselect);
                    }
                }


            }
            getCouponsMore(false);
        } else {
            showMenu(tabSText);
        }
    }

    /**
     * Creates a new bottom filter window from foidResult's filter list and opens it over the
     * fragment's root view. It is called on each filter-button click.
     */
    private void initBottomPopwindow() {
        pw = new BottomPopWindow(getActivity(), new CoustomOnclickLister() {
            @Override
            public void onDefineVar(Boolean xuanChuan) {
                if (xuanChuan) {
                    goods_textview.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                    Drawable drawable = getResources().getDrawable(R.drawable.search_screen_selsect);
                    // 需要设置这个才会有效果
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null, null, drawable, null);
                } else {
                    goods_textview.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    Drawable drawable = getResources().getDrawable(R.drawable.search_screen);
                    // 需要设置这个才会有效果
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null, null, drawable, null);
                }
            }

            @Override
            public void onClick(HashMap hashMap, Boolean isChange) {

                // The label highlight follows foidResult's getisSelectitm rather than the hashMap
                // contents.
                if (foidResult.getisSelectitm()) {
                    goods_textview.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                    Drawable drawable = getResources().getDrawable(R.drawable.search_screen_selsect);
                    // 需要设置这个才会有效果
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null, null, drawable, null);
                } else {
                    goods_textview.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    Drawable drawable = getResources().getDrawable(R.drawable.search_screen);
                    // 需要设置这个才会有效果
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null, null, drawable, null);
                }
                // A confirmed filter replaces the whole bean and asks page 1. Only the listed keys
                // that have non-empty values are copied, and any other key is ignored.
                mainProductMoreBean = new GoldCouponsMoreBean();
                // When hashMap is null, the bean has still been replaced above, but no request is
                // sent.
                if (hashMap != null) {
                    Set set = hashMap.entrySet();
                    Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry mapentry = (Map.Entry) iterator.next();
                        if (MethodUtils.isNotEmpty(mapentry.getValue())) {
                            switch (mapentry.getKey().toString()) {
                                case "cat1st_id":
                                    mainProductMoreBean.cat1st_id = mapentry.getValue().toString();
                                    break;
                                case "pos_limit":
                                    mainProductMoreBean.pos_limit = mapentry.getValue().toString();
                                    break;
                                case "sorts":
                                    mainProductMoreBean.sorts = mapentry.getValue().toString();
                                    break;
                                case "goods_type":
                                    mainProductMoreBean.goods_type = mapentry.getValue().toString();
                                    break;
                                case "vip_price_interval":
                                    mainProductMoreBean.vip_price_interval = mapentry.getValue().toString();
                                    break;
                                case "real_value_coupon":
                                    mainProductMoreBean.real_value_coupon = mapentry.getValue().toString();
                                    break;
                                case "coupon_type":
                                    mainProductMoreBean.coupon_type = mapentry.getValue().toString();
                                    break;
                            }
                        }
                    }
                    // The new filter set always starts again from page 1.
                    pageNo = 1;
                    getCouponsMore(false);
                }

            }

            @Override
            public void onDimss() {
                // Restores full window opacity when the filter window is dismissed.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            @Override
            public void onClick(View v) {
                // Confirm closes the window, and close restores full opacity; reset takes no
                // action here.
                if (v.getId() == R.id.confirm_tv) {
                    pw.closedPow();
                } else if (v.getId() == R.id.reset_tv) {
                } else if (v.getId() == R.id.close_iv) {
                    backgroundAlpha(1f);
                }
            }
        }, foidResult.geList());
        pw.openPopWindow(getView());
    }

    /**
     * Sets the activity window's alpha: 0.5 dims the screen behind the bottom window, and 1
     * restores it. FLAG_DIM_BEHIND is added on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
