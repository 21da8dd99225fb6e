/*
 * Builds a screen with a header list on top and a paged, filterable coupon list below. initData
 * fetches the header response, then loads page 1 of the list after that request fails, returns
 * null or is applied. When it is applied, the response is kept in foidResult, which drives the
 * filter bar, the sort tabs, their dropdown and the bottom filter window. Each of those controls
 * replaces mainProductMoreBean with a fresh request bean and reloads from page 1, so filters from
 * different controls are not combined. A tab pick first collapses the app bar, and the collapse
 * callback then applies it through the isFilter flag.
 */
package com.selvara.gome.zsz.ui.fargment;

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
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.zsz.R;
import com.selvara.gome.zsz.entity.requestBean.GoldCouponsMoreBean;
import com.selvara.gome.zsz.entity.requestBean.ZszRequestBean;
import com.selvara.gome.zsz.entity.responesbean.FoidUpResponesBean;
import com.selvara.gome.zsz.request.MainRequest;
import com.selvara.gome.zsz.ui.adapter.GoldCouponsAdapter;
import com.selvara.gome.zsz.ui.adapter.HomeRlviewAdapter;
import com.selvara.gzsz.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as its own refresh and load-more listener for gRefreshLayout, and as a StatusAction that
 * is handed hintLayout through getHintLayout.
 */
public class GoldUpFargment extends BaseFragment implements  View.OnClickListener, OnLoadMoreListener, OnRefreshListener, StatusAction{

    private static final String TAG = "GoldUpFargment";
    /**
     * Shared with goldCouponsAdapter: a page-1 response clears it, and later pages append to it.
     */
    private List datas = new ArrayList();
    private HomeRlviewAdapter homeRlviewAdapter;
    private StaggeredGridLayoutManager layoutManager;
    private RecyclerView home_rlview;
    private LinearLayout tab_layout;
    /**
     * Stays null until a header response is applied; onTabSelected returns early while it is null.
     */
    private FoidUpResponesBean foidResult;
    private BottomPopWindow pw;
    private RecyclerView couponsList;
    private GRefreshLayout gRefreshLayout;
    private GoldCouponsAdapter goldCouponsAdapter;
    /**
     * Next page to request. Filter changes and refresh reset it to 1, load-more raises it, and a
     * failed request lowers it again but never below 1.
     */
    private int pageNo = 1;
    private TextView goods_textview;
    private HintLayout hintLayout;
    /**
     * Request for the coupon list. Each filter change assigns a new bean instead of editing this
     * one; getCouponsMore only writes page_no into it.
     */
    GoldCouponsMoreBean mainProductMoreBean;
    private TabLayout tabMemu;


    /**
     * Position of the last selected sort tab. setTabLayoutbg, showMenu and the dropdown listener
     * use it to pick that tab's entry in foidResult.
     */
    private int mSortType = 1;
    private PopMenuMore mMenu;
    /**
     * Text view of the last selected tab: the dropdown is anchored to it, and a picked item's text
     * replaces its label.
     */
    private TextView tabSText;
    private AppBarLayout appBarLayout;
    /**
     * Creates a bean up front so a list request made before any filter change still has an object
     * to carry page_no.
     */
    public GoldUpFargment() {
        mainProductMoreBean = new GoldCouponsMoreBean();
    }

    @Override
    public void initView(View view) {
        goods_textview = view.findViewById(R.id.goods_textview);
        home_rlview = view.findViewById(R.id.home_rlview);
        homeRlviewAdapter = new HomeRlviewAdapter(getActivity());
        home_rlview.setLayoutManager(new LinearLayoutManager(getActivity()));
        home_rlview.setAdapter(homeRlviewAdapter);
        tab_layout = view.findViewById(R.id.tab_layout);
        // Clicking the filter bar collapses the app bar unless it is already collapsed. It then
        // builds a new bottom window and dims the activity window while that window reports it is
        // showing.
        tab_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpand!=2){
                    appBarLayout.setExpanded(false, true);

                }
                initBottomPopwindow();
                if (pw.isShow()){
                    backgroundAlpha(0.5f);
                }else{
                    backgroundAlpha(1);

                }
            }
        });


        couponsList = view.findViewById(R.id.coupons_list);
        gRefreshLayout = view.findViewById(R.id.coupons_refresh);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        hintLayout = view.findViewById(R.id.hint_layout);
        tabMemu = view.findViewById(R.id.tb_menu);

        gRefreshLayout.setOnLoadMoreListener(this);
        gRefreshLayout.setOnRefreshListener(this);
        gRefreshLayout.setEnableRefresh(true);
        view.findViewById(R.id.wwwwwww).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodUtils.e("onClick");
                // Passes a fixed goods_type entry in a HashMap extra named hashMap, plus intype
                // and pagetype of "1", to the screen resolved from main_home_homesearch.
                HashMap map = new HashMap();
                map.put("goods_type","11OR31OR32");
                Intent intent = JumpIntentBridgeUtil.jumpIntent(getContext(), R.string.main_home_homesearch);
                intent.putExtra("hashMap", map);
                intent.putExtra("intype","1");
                intent.putExtra("pagetype","1");

                getContext().startActivity(intent);
            }
        });
        // Records the bar state as 1 expanded, 2 collapsed or 3 in between; tab and filter clicks
        // read this to decide whether to collapse first.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
        MethodUtils.e("STATE", state.name());
        MethodUtils.e("STATE", isFilter+"");
        if (state == State.EXPANDED) {
            isExpand = 1;
            //展开状态
            }else if (state == State.COLLAPSED) {
                isExpand = 2;
                // A tab picked while the bar was open is applied here, once the collapse has
                // finished. isFilter is cleared on every collapse, whether or not a pick was
                // waiting.
                if (isFilter){
                    setTabLayoutbg();

                }
                isFilter =false;
                //折叠状态
            }else {
                isExpand = 3;
                //中间状态
            }
            }
        });
        // Runs after every view lookup above, because it configures couponsList and
        // gRefreshLayout.
        initCoupons();
    }

    @Override
    public int getResource() {
        return R.layout.fragment_goldup_t;
    }
    public static GoldUpFargment newInstance(){
        GoldUpFargment fargment = new GoldUpFargment();
        Bundle bundle = new Bundle();
        // The arguments Bundle is empty; nothing is read from it in this class.
        fargment.setArguments(bundle);
        return fargment;
    }
    @Override
    public void initData() {
        // Also called by onRefresh, so the header, filter bar and tabs are rebuilt on each
        // pull-to-refresh.
        super.initData();
        ZszRequestBean bean = new ZszRequestBean();
        bean.terminal = "2";
        MainRequest.requestCouponsDetail(getContext(), bean,new GLoadingCallBack<FoidUpResponesBean>(getActivity(), false) {
            @Override
            public void onSuccess(String errorCode,  FoidUpResponesBean respones) {
                // A null header still loads the coupon list with the loading flag on, but leaves
                // foidResult, the filter bar and the tabs as they were.
                if (respones == null) {
                    getCouponsMore(true);
                    return;
                }
                // Any exception while applying the header response is logged, and the tab menu is
                // rebuilt only when the whole response has been applied.
                try {
                    homeRlviewAdapter.upData(respones);
                    foidResult = respones;
                    // The header decides whether the bottom-filter bar is offered at all.
                    if (foidResult.getSelect()){
                        tab_layout.setVisibility(View.VISIBLE);
                    }else{
                        tab_layout.setVisibility(View.GONE);
                    }
                    // The list request is sent before the tabs are rebuilt, so page 1 uses
                    // whatever bean is current at that moment.
                    getCouponsMore(true);
                    initTabMenu();


                }catch (Exception e){
                    MethodUtils.e("requestCouponsDetail apply error=" + e);
                }
            }
            @Override
            public void onFailure(String code, String result, String msg, Exception e) {
                MethodUtils.e("errorCode=" +code + "errorResult=" + result + "errorMsg=" +msg);
                getCouponsMore(true);
            }
        });
    }

    /**
     * Rebuilds one tab per sort title, each with a single-line text view capped at five ems. Tab 0
     * is colored as selected, and the rest are drawn in the default color. A tab whose
     * sortItemSize is true gets no arrow (-1), since it sorts directly; the others get a dropdown
     * arrow. Tabs are added unselected.
     */
    private void initTabMenu() {
        tabMemu.removeAllTabs();
        for (int i=0;i<foidResult.sortTitles().size();i++){
            TabLayout.Tab tab = tabMemu.newTab();
            TextView tabTv = new TextView(requireContext());
            tabTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Every tab's text view shares this id; lookups always go through that tab's own
            // custom view.
            tabTv.setId(R.id.tab_text_id);
            tabTv.setText((CharSequence) foidResult.sortTitles().get(i));
            tabTv.setTextSize(15);
            tabTv.setGravity(Gravity.CENTER);
            tabTv.setEllipsize(TextUtils.TruncateAt.END);
            tabTv.setSingleLine(true);
            tabTv.setMaxEms(5);
            if (i == 0){
                tabTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_e8380d));
                if (foidResult.sortItemSize(i)) {
                    ViewUtil.setDrawables(requireContext(),tabTv, 2, -1);
                } else {
                    ViewUtil.setDrawables(requireContext(),tabTv, 2, R.drawable.xiala);
                }
                foidResult.getSortSelect(0);
                foidResult.setOnePostionSelect();
            }else {
                tabTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_333333));
                if (foidResult.sortItemSize(i)) {
                    ViewUtil.setDrawables(requireContext(),tabTv, 2, -1);
                } else {
                    ViewUtil.setDrawables(requireContext(),tabTv, 2, R.drawable.xiala_onselect);
                }
            }
            tabMemu.addTab(tab,false);
            tab.setCustomView(tabTv);

        }
        // Clearing first keeps a refresh from stacking a second listener on the rebuilt tabs.
        tabMemu.clearOnTabSelectedListeners();
        tabMemu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (foidResult ==null)return;

                TextView tabTv = tab.getCustomView().findViewById(R.id.tab_text_id);
                tabSText = tabTv;
                // Marks a pending pick. If the bar is not collapsed, collapsing it fires the
                // COLLAPSED callback, which calls setTabLayoutbg; if it is already collapsed, the
                // pick is applied at once.
                isFilter = true;
                mSortType = tab.getPosition();
                if (isExpand !=2){
                    appBarLayout.setExpanded(false,true);
                }else if (isExpand ==2){
                    setTabLayoutbg();
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Re-selecting a tab runs the same path, so its dropdown can be reopened or its
                // sort re-sent.
                onTabSelected(tab);
            }
        });
    }

    /**
     * Applies the tab at mSortType. For example, if mSortType is 2 and sortItemSize(2) is true,
     * sorts becomes sortItemVar(2), tab 2 turns red and page 1 reloads. If it is false, only the
     * dropdown opens under tabSText, and the request waits for an item to be picked.
     */
    private void setTabLayoutbg() {
        pageNo=1;
            if (foidResult.sortItemSize(mSortType)){
                foidResult.setClickPostion(0,mSortType);
                mainProductMoreBean =new GoldCouponsMoreBean();
                mainProductMoreBean.sorts = foidResult.sortItemVar(mSortType);
                // Recolors every tab: the chosen one in red with an up arrow, the others in gray
                // with a down arrow. Direct-sort tabs get no arrow either way.
                for (int i =0;i<tabMemu.getTabCount();i++){
                    TextView text =(TextView) tabMemu.getTabAt(i).getCustomView().findViewById(R.id.tab_text_id);
                    if (i==mSortType){
                        text.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                        if (foidResult.sortItemSize(i)) {
                            ViewUtil.setDrawables(mContext,text, 2, -1);
                        } else {
                            ViewUtil.setDrawables(mContext,text, 2, com.selvara.gome.gcommon.R.drawable.xiangshang);

                        }
                    }else {
                        text.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                        if (foidResult.sortItemSize(i)) {
                            ViewUtil.setDrawables(mContext,text, 2, -1);
                        } else {
                            ViewUtil.setDrawables(mContext,text, 2, com.selvara.gome.gcommon.R.drawable.xiala_onselect);}

                    }
                }
                getCouponsMore(false);


            }else {
                showMenu(tabSText);

            }
    }

    /**
     * Sets up the sort dropdown and the coupon list. The dropdown handler relies on tabSText and
     * foidResult, which an earlier tab pick has set.
     */
    private void initCoupons() {
        mMenu = new PopMenuMore(requireContext());
        mMenu.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
            @Override
            public void selected(View view, PopMenuMoreItem item, int pos) {
                pageNo=1;
                tabSText.setText(item.text);
                tabSText.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                foidResult.setClickPostion(pos,mSortType);

                for (int i =0;i<tabMemu.getTabCount();i++){
                    TextView text =(TextView) tabMemu.getTabAt(i).getCustomView().findViewById(R.id.tab_text_id);
                    if (i==mSortType){
                        text.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                        // Only dropdown tabs get their arrow swapped here; direct-sort tabs keep
                        // whatever icon they already show.
                        if (!foidResult.sortItemSize(i)) {
                            ViewUtil.setDrawables(mContext,text, 2, com.selvara.gome.gcommon.R.drawable.xiangshang);

                        }
                    }else {
                        text.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                        if (!foidResult.sortItemSize(i)) {
                            ViewUtil.setDrawables(mContext,text, 2, com.selvara.gome.gcommon.R.drawable.xiala_onselect);}

                    }
                }


                mainProductMoreBean = new GoldCouponsMoreBean();

                // item.id picks which request field receives snoValue: 1 sets cat2nd_id, 2 sets
                // pos_limit and 3 sets sorts. For any other id the new bean carries only page_no,
                // so the list reloads without a filter.
                if (item.id ==1){
                    mainProductMoreBean.cat2nd_id = item.snoValue;
                } else if (item.id ==2){
                    if (!TextUtils.isEmpty(item.snoValue)){
                    }
                    mainProductMoreBean.pos_limit = item.snoValue;
                }else if (item.id ==3){
                    mainProductMoreBean.sorts = item.snoValue;
                }else if (item.id ==4){
                }

                getCouponsMore(false);

            }

            @Override
            public void onDismiss() {
                // Dismissing the dropdown drops any pending tab pick, so a later collapse does not
                // reapply it.
                isFilter = false;

            }
        });
        // Adds a 10-unit divider in the page background color between coupon cards.
        couponsList.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL,10, getResources().getColor(R.color.page_bg)));
        couponsList.setLayoutManager(new LinearLayoutManager(mContext));
        couponsList.setNestedScrollingEnabled(false);
        // While loading, the list content is blocked from touch, so taps cannot land on rows that
        // are about to change.
        gRefreshLayout.setDisableContentWhenLoading(true);
        gRefreshLayout.setEnableNestedScroll(true);
        gRefreshLayout.setEnableOverScrollBounce(false);
        // The adapter receives the same datas list that getCouponsMore fills.
        goldCouponsAdapter =new GoldCouponsAdapter(getContext(),datas);
        couponsList.setAdapter(goldCouponsAdapter);



    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Starts as 1 (expanded) and is updated by the app bar listener.
     */
    private int isExpand = 1;
    private boolean isFilter = false;
    private boolean isShowing = true;
    /**
     * Fills the dropdown with foidResult's entries for mSortType and shows it below the tab text.
     * It does nothing if no tab text view has been picked yet.
     */
    private void showMenu(TextView view) {
        MethodUtils.i("mSortType="+mSortType);
        if(view==null) return;
        mMenu.addItems(foidResult.getSortSelect(mSortType));
        mMenu.setArrowTv(view);
        mMenu.showAsDropDownLocation(view, 0);
    }

    /**
     * Builds a new bottom window from foidResult.geList() on each call and opens it over the
     * fragment's root view. Its callback recolors the filter label and turns the returned map into
     * a new request.
     */
    private void initBottomPopwindow() {
        pw = new BottomPopWindow(getActivity(), new CoustomOnclickLister() {
            @Override
            public void onClick(View view) {
                // Confirm closes the window, and the close icon restores full window opacity.
                if (view.getId() == R.id.confirm_tv){
                    pw.closedPow();
                }else if (view.getId() == R.id.reset_tv){
                } else if (view.getId() == R.id.close_iv){
                    backgroundAlpha(1);
                } else {

                }
            }

            @Override
            public void onClick(HashMap value, Boolean selected) {
                // The label is recolored before the null check, so a null map, as sent by
                // onDefineVar, only changes the label and sends no request.
                if (selected){
                    goods_textview.setTextColor(getActivity().getResources().getColor(R.color.color_E8380D));
                    Drawable goodsDrawable = getResources().getDrawable(R.drawable.search_screen_selsect);
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // must be set first or the icon has no size.
                    goodsDrawable.setBounds(0,0, goodsDrawable.getMinimumWidth(),goodsDrawable.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null,null,goodsDrawable,null);
                }else {
                    goods_textview.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    Drawable goodsDrawable = getResources().getDrawable(R.drawable.search_screen);
                    goodsDrawable.setBounds(0,0, goodsDrawable.getMinimumWidth(),goodsDrawable.getMinimumHeight());
                    goods_textview.setCompoundDrawables(null,null,goodsDrawable,null);
                }

                if (value == null){
                    return;
                }
                Set<Map.Entry> sets =value.entrySet();
                // Every non-empty entry is copied into a new bean, then one request for page 1
                // carries them all.
                mainProductMoreBean = new GoldCouponsMoreBean();
                pageNo = 1;
                for (Map.Entry v:sets){
                    // Keys other than the seven handled below are ignored. For example,
                    // {cat1st_id: "5", color: "red"} yields a bean with only cat1st_id set.
                    if (MethodUtils.isNotEmpty(v.getValue())) {
                        switch (v.getKey().toString()){
                            case "cat1st_id":
                                mainProductMoreBean.cat1st_id = v.getValue().toString();
                                break;
                            case "pos_limit":
                                mainProductMoreBean.pos_limit= v.getValue().toString();
                                break;
                            case "sorts":
                                mainProductMoreBean.sorts = v.getValue().toString();
                                break;
                            case "goods_type":
                                mainProductMoreBean.goods_type = v.getValue().toString();
                                break;

                            case "vip_price_interval":
                                mainProductMoreBean.vip_price_interval = v.getValue().toString();
                                break;

                            case "real_value_coupon":
                                mainProductMoreBean.real_value_coupon = v.getValue().toString();
                                break;

                            case "coupon_type":
                                mainProductMoreBean.coupon_type = v.getValue().toString();
                                break;



                            default:
                                break;
                        }

                    }
                }
                getCouponsMore(false);


            }

            @Override
            public void onDefineVar(Boolean isDefine) {
                // Reuses the map handler with no map, so only the label's highlight follows
                // isDefine.
                onClick(null, isDefine);
            }

            @Override
            public void onDimss() {
                // Restores full opacity when the window is dismissed, the same as
                // backgroundAlpha(1).
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1;
                getActivity().getWindow().setAttributes(params);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        },foidResult.geList());

        pw.openPopWindow(getView());


    }

    /**
     * 设置窗口背景透明度
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha){
        // The change applies to the whole activity window, not just this fragment's views.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        //0.0f 全透明 1.0f 完全不透明 0.5f 暗色显示
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refresh) {
        // The page is raised before sending. If the request fails, onFailure lowers it again:
        // after page 3 fails, pageNo returns to 2, so the next load-more retries page 3.
        pageNo++;
        getCouponsMore(false);
    }

    /**
     * Writes pageNo into the current bean and sends it. isshow is passed on as the callback's
     * loading flag; only the calls from initData set it to true.
     */
    private void getCouponsMore(boolean isshow) {
            mainProductMoreBean.page_no = pageNo+"";
        // The page is captured because pageNo can change before the response arrives, for example
        // through a filter reset or another load-more. Whether datas is cleared follows the page
        // actually sent.
        final int requestPage = pageNo;
        MethodUtils.e("折上折底部搜索="+ MethodUtils.toJsonStr(mainProductMoreBean));
        MainRequest.requestHomeProductMore(requireContext(),mainProductMoreBean, new GLoadingCallBack<SearchContentRespones>(requireContext(), isshow) {
            @Override
            public void onSuccess(String errorCode, SearchContentRespones respones) {
                // Ends the refresh or load-more animation on both outcomes, including the refresh
                // that onRefresh starts through initData.
                actionRefreshCompleted(gRefreshLayout);
                if(requestPage==1){
                    datas.clear();
                }
                // The adapter is only refreshed when results arrive. If datas is still empty
                // afterwards, the list is hidden and the empty state is shown with its more
                // button.
                if(MethodUtils.isNotEmpty(respones)&&MethodUtils.isNotEmpty(respones.results)) {
                    datas.addAll(respones.results);
                    goldCouponsAdapter.onRefreshData(datas);
                }
                if (MethodUtils.isListEmpty(datas)){
                    couponsList.setVisibility(View.GONE);
                    showEmpty();
                    hintLayout.hintBtnMore(true);

                }else{
                    couponsList.setVisibility(View.VISIBLE);
                    hintLayout.hide();
                }


            }

            @Override
            public void onFailure(String code, String result, String msg, Exception e) {
                actionRefreshCompleted(gRefreshLayout);
                // Showing the empty state here leaves couponsList's visibility unchanged.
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
    public void onRefresh(@NonNull RefreshLayout refresh) {
        // The tab, menu and bottom-window fields are all cleared, and the filter label with them:
        // the window rebuilt from the reloaded header shows nothing picked.
        pageNo=1;
        mainProductMoreBean = new GoldCouponsMoreBean();
        goods_textview.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        Drawable goodsDrawable = getResources().getDrawable(R.drawable.search_screen);
        goodsDrawable.setBounds(0,0, goodsDrawable.getMinimumWidth(),goodsDrawable.getMinimumHeight());
        goods_textview.setCompoundDrawables(null,null,goodsDrawable,null);
        // Reloads the header and, after it, page 1; the list callback ends the refresh animation.
        initData();

    }

    /**
     * Lets StatusAction reach this fragment's hint layout when it shows the empty state.
     */
    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }
}
