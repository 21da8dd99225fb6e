/*
 * Runs a search screen whose text field toggles between a panel of stored history and hot tags and
 * a list of keyword suggestions. Submitting the field, tapping a tag or suggestion, changing a
 * tab, applying the bottom filter, retrying or loading more all go through getSearchContent.
 * getSearchContent merges paging and fixed fields, intent extras and filter results into the
 * shared hashMap and sends them as a request bean. The response goes to setNewTagForTagList, which
 * replaces or appends list rows according to pg_no and may save the keyword to history. Tabs and
 * filter groups come from getSearhTag, and the intype extra ("0" or "1") changes how typing and
 * history behave.
 */
package com.selvara.gzsz.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gome.gcommon.entity.SearchContentRespones;
import com.selvara.gome.gcommon.util.DateUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.gcommon.view.bottomwindow.BottomPopWindow;
import com.selvara.gome.gcommon.view.bottomwindow.CoustomOnclickLister;
import com.selvara.gome.gcommon.view.refresh.GRefreshLayout;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.requestbean.SearchGoodsBean;
import com.selvara.gzsz.entity.requestbean.SearchTitleRequestBean;
import com.selvara.gzsz.entity.requestbean.TagRequestBean;
import com.selvara.gzsz.entity.responesbean.SearchTagHotRespones;
import com.selvara.gzsz.entity.responesbean.SearchTagLikeRespones;
import com.selvara.gzsz.entity.responesbean.TagResponesBean;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.ui.adapter.SearchContentAdapter;
import com.selvara.gzsz.ui.adapter.SearchTagAdapter;
import com.selvara.gzsz.ui.adapter.SearchTagLikeAdapter;
import com.selvara.gzsz.ui.adapter.sort.SearchContentGoodsAdapter;
import com.selvara.gzsz.view.RecycleViewDivider;
import com.selvara.gzsz.view.SuperRecycleViewDivider;
import com.selvara.gzsz.view.dailog.DeleteDialog;
import com.selvara.gzsz.view.flow.FlowTagLayout;
import com.selvara.gzsz.view.flow.OnTagClickListener;
import com.selvara.gzsz.view.popup.TablayoutPop;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class HomeSearchActivity extends BaseCommonActivity {

    private ImageView deleteimg;
    private CoordinatorLayout rotlayout;
    private ImageView returnIv;
    private EditText searchEdit;
    private FlowTagLayout historyLayout;
    private FlowTagLayout hotLayout;
    private ImageView qingceIcon;
    private LinearLayout tagLayout;   //标签容器
    private RecyclerView tagLikeList;   //标题分类
    private RecyclerView tagContentList; //搜索内容列表
    private RecyclerView search_goods_rlview; //搜索商店
    private TabLayout tb_menu;     //导航标签
    private LinearLayout historyTitleLayout; //问标题view
    private GRefreshLayout gRefreshLayout;
    private TextView tv_goods_address;
    private TextView tv_goods_name;
    private ImageView iv_goods_img;
    private LinearLayout no_massage_layout;
    private LinearLayout head_goods_llayout;
    private TextView goods_textview;
    private LinearLayout goods_llayout;  //底部刷选框布局
    private Button bg_btn_search_again_load;

    private SearchTagAdapter hotAdapter;
    private SearchTagAdapter historyAdapter;
    private SearchContentAdapter searchContentAdapter;
    private SearchContentGoodsAdapter searchContentGoodsAdapter;
    private String goodstyeMap;


    /**
     * Intent extra compared only against "1" and "0"; it picks the text-watcher branch, whether
     * initData shows the tag panel, whether filter values go in unfiltered, and whether successful
     * keywords are saved to history.
     */
    private String intype;
    /**
     * Groups handed to each new BottomPopWindow; it starts as an empty list so the filter can open
     * before getSearhTag answers, and is replaced by the response group whose pos is 2.
     */
    private List<GroupListBean> bottomList;

    private TextView go_goods;

    /**
     * Dropdown for tabs that have more than one condition; its selection callback writes the
     * chosen value into hashMap under a key chosen by the tab's sch_cate.
     */
    private TablayoutPop popwindow;

    /**
     * Page of the most recent request. getSearchContent sets it, load-more increments it, a failed
     * later page rolls it back, and setNewTagForTagList and initSearchGoods read it to decide
     * between append and replace.
     */
    private int pg_no = 1;
    /**
     * Sent as page_size on every content request.
     */
    private int pg_size = 10;
    /**
     * Index of the last selected tab, read later by the dropdown's selection and dismiss callbacks
     * to find which tab to restyle.
     */
    private int tabpostion;
    /**
     * Last map returned by the bottom filter; it is merged into every later request after the
     * intent extras, so its values win over them.
     */
    private HashMap popwindowMap;   //筛选框返回的map
    /**
     * Gate for the intype "0" watcher branch: suggestions are only shown while it is true.
     * Successful searches and tag clicks set it true; a suggestion click sets it false just before
     * setText so that setText does not start another suggestion request.
     */
    private boolean listenForChanges = false;  //键盘监听
    /**
     * Passed as showLoading for searches the user starts directly; it is not reassigned anywhere
     * in this class.
     */
    private boolean showDialog = true;    //加载页面标志
    /**
     * Extras from the launching intent; getSearchContent copies their non-empty values into each
     * request.
     */
    private HashMap<String, Object> mapData;
    /**
     * Request parameters kept across requests: values written by tabs, the dropdown or the filter
     * stay until a later write overwrites them.
     */
    private HashMap<Object, Object> hashMap;  //搜索请求参数map
    /**
     * Keyword of the latest content request, reused by the retry button.
     */
    private String againLoadTag = "";

    /**
     * Rebuilt on each click of goods_textview.
     */
    private BottomPopWindow pw;  //筛选底部框
    /**
     * Mapped by getSearhTag to src_cate: "0" gives 1, "1" gives 2, "2" gives 3; any other value
     * leaves the bean's default.
     */
    private String pagetype;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_search;

    }

    @Override
    protected void initView() {
        bottomList = new ArrayList<>();  //状态框
        // Restores full window opacity in case an earlier dim was left on the window attributes.
        backgroundAlpha(1.0f);
        // Must exist before getSearhTag's callback runs initTab, which writes the first tab's
        // default into it.
        hashMap = new HashMap();
        // The text watcher and initData read mapData without a null check, so without the
        // "hashMap" extra it holds the "keyword" extra.
        mapData = (HashMap) getIntent().getSerializableExtra("hashMap");
        if (mapData == null) {
            mapData = new HashMap<>();
            mapData.put("keyword", getIntent().getStringExtra("keyword"));
        }
        MethodUtils.e("传过来的的map=" + MethodUtils.toJsonStr(mapData));
        // Read before the watcher is attached, because initData's setText fires the watcher, which
        // branches on intype.
        intype = getIntent().getStringExtra("intype");
        MethodUtils.e("intype=" + intype);
        pagetype = getIntent().getStringExtra("pagetype");
        no_massage_layout = (LinearLayout) findViewById(R.id.no_massage_layout);
        goods_textview = (TextView) findViewById(R.id.goods_textview);
        head_goods_llayout = (LinearLayout) findViewById(R.id.head_goods_llayout);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_goods_address = (TextView) findViewById(R.id.tv_goods_address);
        goods_llayout = (LinearLayout) findViewById(R.id.goods_llayout);

        bg_btn_search_again_load = (Button) findViewById(R.id.bg_btn_search_again_load);
        // Retry starts again from page 1 with the last requested keyword and shows the loading
        // dialog.
        bg_btn_search_again_load.setOnClickListener(v -> {
            pg_no = 1;
            getSearchContent(againLoadTag, pg_no, true);

        });  //再拉一次


        goods_textview.setOnClickListener(new View.OnClickListener() {  //筛选器
            @Override
            public void onClick(View v) {
                // Any filter result starts from page 1. A fresh BottomPopWindow built from the
                // current bottomList is opened, and the window is dimmed to 0.5 only if pw reports
                // it is showing.
                pg_no = 1;
                initBottomPopwindow();
                if (pw.isShow()) {
                    backgroundAlpha(0.5f);
                } else {
                    backgroundAlpha(1f);
                }

            }
        });


        // Store results list, filled only by initSearchGoods; nested scrolling is turned off so it
        // scrolls with its parent.
        search_goods_rlview = (RecyclerView) findViewById(R.id.search_goods_rlview); //搜索商店
        search_goods_rlview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.page_bg)));
        search_goods_rlview.setLayoutManager(new LinearLayoutManager(mContext));
        searchContentGoodsAdapter = new SearchContentGoodsAdapter(this);
        search_goods_rlview.setAdapter(searchContentGoodsAdapter);
        search_goods_rlview.setNestedScrollingEnabled(false);

        qingceIcon = (ImageView) findViewById(R.id.home_search_tag_qingchu);
        qingceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which brings back the history and hot
                // tag panel when no cat1st_id or goods_type extra was passed.
                searchEdit.setText("");
            }
        });
        returnIv = (ImageView) findViewById(R.id.home_search_return);
        returnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        historyTitleLayout = (LinearLayout) findViewById(R.id.home_search_history_title); //问标题view
        hotLayout = (FlowTagLayout) findViewById(R.id.home_search_hot);
        tagLayout = (LinearLayout) findViewById(R.id.home_search_tag_layout);   //标签容器
        historyLayout = (FlowTagLayout) findViewById(R.id.home_search_history);  //搜索历史选着器
        tagLikeList = findViewById(R.id.search_title_recycler);
        tagLikeList.setLayoutManager(new LinearLayoutManager(this));
        searchEdit = (EditText) findViewById(R.id.home_search_edit);
        searchEdit.addTextChangedListener(new TextWatcher() {    //监听软加盘变化
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text with neither a cat1st_id nor a goods_type extra shows the history and
                // hot tags whatever intype is. For example, opened with only a keyword and then
                // cleared, the tag panel returns.
                if (TextUtils.isEmpty(s.toString().trim()) && mapData.get("cat1st_id") == null && mapData.get("goods_type") == null) {
                    tagLikeList.setVisibility(View.GONE);
                    tagLayout.setVisibility(View.VISIBLE);
                    qingceIcon.setVisibility(View.GONE);
                    refreshHistoryTag();
                    getSearchTagHot();
                } else if ("1".equals(intype)) {
                    tagLayout.setVisibility(View.GONE);
                    tagLikeList.setVisibility(View.VISIBLE);
                    qingceIcon.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        tagLayout.setVisibility(View.VISIBLE);
                        refreshHistoryTag();
                        getSearchTagHot();
                    } else {
                        getTagLikeList(s.toString().trim());
                    }
                } else if ("0".equals(intype)) {
                    // For intype "0" suggestions appear only once listenForChanges is true. With
                    // empty text the tag panel is shown, and getTagLikeList is still called with
                    // an empty keyword.
                    tagLayout.setVisibility(View.GONE);
                    if (listenForChanges) {
                        tagLikeList.setVisibility(View.VISIBLE);
                        tagLayout.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(s.toString().trim())) {
                            tagLayout.setVisibility(View.VISIBLE);
                            refreshHistoryTag();
                            getSearchTagHot();
                        }
                        getTagLikeList(s.toString().trim());
                    } else {
                        tagLikeList.setVisibility(View.GONE);
                    }
                }

            }
        });
        // The keyboard's action key runs a page-1 search of the trimmed text. Returning false
        // leaves the event unconsumed, so the system's default handling for the action still runs.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            MethodUtils.e("onEditorAction");
            pg_no = 1;
            getSearchContent(searchEdit.getText().toString().trim(), pg_no, showDialog);
            return false;
        });
        deleteimg = (ImageView) findViewById(R.id.delete_iview);
        deleteimg.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = 21)
            @Override
            public void onClick(View view) {
                // After the user confirms in the dialog, stored history is cleared through
                // PreferenceUtil and refreshHistoryTag hides the history section once getTagList
                // finds nothing.
                DeleteDialog dialog = new DeleteDialog(HomeSearchActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getInstance is called with a context before the static PreferenceUtil
                        // calls, the same pattern getTagList and setTagList follow.
                        PreferenceUtil.getInstance(HomeSearchActivity.this);
                        PreferenceUtil.clearHisData();
                        refreshHistoryTag();
                    }

                });
                dialog.create();
                dialog.show();
            }
        });

        tagContentList = (RecyclerView) findViewById(R.id.search_content_recycler);  //tag标签视图
        tagContentList.addItemDecoration(new SuperRecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white, null)));
        tagContentList.setLayoutManager(new LinearLayoutManager(mContext));
        searchContentAdapter = new SearchContentAdapter(this);
        // Stable ids let the adapter keep item identity across updateData and addData calls.
        searchContentAdapter.setHasStableIds(true);
        tagContentList.setAdapter(searchContentAdapter);

        tb_menu = (TabLayout) findViewById(R.id.tb_menu);              //tab控件
        // Called once tb_menu is assigned, because the dropdown's callbacks look up tab views
        // through it.
        initPopWindow();


        gRefreshLayout = (GRefreshLayout) findViewById(R.id.gRefreshLayout);
        // Only pull-up loading is enabled. Each pull bumps pg_no and asks for the next page
        // without a dialog, and a failure rolls pg_no back inside getSearchContent.
        gRefreshLayout.setEnableRefresh(false);
        gRefreshLayout.setEnableLoadMore(true);
        gRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pg_no++;
                getSearchContent(searchEdit.getText().toString().trim(), pg_no, false);
            }
        });
        rotlayout  =(CoordinatorLayout)findViewById(R.id.root_view);
    }


    private void initPopWindow() {
        popwindow = new TablayoutPop(mContext);

        popwindow.setOnSelectItemListener(new TablayoutPop.OnSelectItemListener() {  //筛选框回调

            @Override
            public void selectItem(String paraMax, String paraMin) {
                pg_no = 1;
                for (int i = 0; i < tb_menu.getTabCount(); i++) {
                    TextView textView = (TextView) (tb_menu.getTabAt(i).getCustomView().findViewById(R.id.search_tv_view));
                    ImageView imageView = (ImageView) (tb_menu.getTabAt(i).getCustomView().findViewById(R.id.serach_tab_img));
                    if (i == tabpostion) {
                        if (MethodUtils.isNotEmpty(groupListBean.get(i).cond_list) && groupListBean.get(i).cond_list.size() <= 1) {
                            textView.setText(groupListBean.get(i).cond_list.get(0).name);
                        } else {
                            for (int k = 0; k < groupListBean.get(i).cond_list.size(); k++) {
                                if (groupListBean.get(i).cond_list.get(k).iscliced) {
                                    textView.setText(groupListBean.get(i).cond_list.get(k).name);
                                }
                            }
                            imageView.setBackgroundResource(R.drawable.xiala);
                        }

                        textView.setTextColor(getResources().getColor(R.color.color_E8380D));

                    } else {
                        // Every tab other than the chosen one is reset to its first condition's
                        // name (when it has one) and color, and that condition is marked
                        // unselected.
                        if (MethodUtils.isNotEmpty(groupListBean.get(i).cond_list)) {
                            groupListBean.get(i).cond_list.get(0).iscliced = false;
                            textView.setText(groupListBean.get(i).cond_list.get(0).name);
                        }
                        if (MethodUtils.isNotEmpty(groupListBean.get(i).cond_list) && groupListBean.get(i).cond_list.size() == 1) {

                        } else {
                            imageView.setBackgroundResource(R.drawable.xiala_onselect);
                        }
                        textView.setTextColor(getResources().getColor(R.color.color_333333));
                    }

                }
                // sch_cate decides the key: 1 stores paraMax as cat1st_id, 2 as pos_limit, 3 as
                // sorts, and any other value stores nothing. For example, a sch_cate 2 tab picked
                // with paraMax "500" puts pos_limit "500".
                if (groupListBean.get(tabpostion).sch_cate == 1) {
                    hashMap.put("cat1st_id", paraMax);  //遍历放取过来的参数用于刷新

                } else if (groupListBean.get(tabpostion).sch_cate == 2) {
                    hashMap.put("pos_limit", paraMax);  //遍历放取过来的参数用于刷新
                } else if (groupListBean.get(tabpostion).sch_cate == 3) {
                    hashMap.put("sorts", paraMax);
                }

                getSearchContent(searchEdit.getText().toString().trim(), pg_no, true);

            }
        });
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, the arrow of the tab at tabpostion stays in its red-tab form only if
                // that tab's text is still red, that is, if a value was selected there.
                ImageView imageView = (ImageView) (tb_menu.getTabAt(tabpostion).getCustomView().findViewById(R.id.serach_tab_img));
                TextView textView = (TextView) (tb_menu.getTabAt(tabpostion).getCustomView().findViewById(R.id.search_tv_view));

                // Masking drops the alpha byte before formatting: a color 0xFFE8380D becomes
                // 0xE8380D, which formats as "#E8380D" and matches.
                if ("#E8380D".equals(String.format("#%06X", (0xFFFFFF & textView.getCurrentTextColor())))) {
                    imageView.setBackgroundResource(R.drawable.xiala);
                } else {
                    imageView.setBackgroundResource(R.drawable.xiala_onselect);

                }

            }
        });
    }

    /*获取 标题相关联的关联标签*/
    private void getTagLikeList(String keyWord) {

        // Sets the focus listener again on every call, replacing the previous one; it only logs
        // focus changes.
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> MethodUtils.e("searchEdit//:焦点" + hasFocus));
        SearchTitleRequestBean searchTitleRequesBean = new SearchTitleRequestBean();
        searchTitleRequesBean.req_no = System.currentTimeMillis() + "";
        searchTitleRequesBean.keyword = keyWord;
        // Runs without a loading dialog. Each non-empty result gets a new adapter that captures
        // mList and keyWord; an empty result leaves the previous suggestions in place.
        MainRequest.requestSearchTagLike(HomeSearchActivity.this, searchTitleRequesBean, new GLoadingCallBack<SearchTagLikeRespones>(this, false) {
            @Override
            public void onSuccess(String code, SearchTagLikeRespones searchTitleRespones) {
                List<SearchTagLikeRespones.Results> mList = searchTitleRespones.results;
                if (MethodUtils.isNotEmpty(mList)) {
                    SearchTagLikeAdapter searchTagLikeAdapter = new SearchTagLikeAdapter(mContext, mList, keyWord);
                    tagLikeList.setAdapter(searchTagLikeAdapter);
                    searchTagLikeAdapter.setOnItemClickLitener(new SearchTagLikeAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            pg_no = 1;
                            String tag = mList.get(position).keyword;
                            // Cleared before setText so that, for intype "0", the watcher hides
                            // the suggestions instead of requesting them for the chosen text.
                            listenForChanges = false;
                            searchEdit.setText(tag);
                            searchEdit.clearFocus();
                            getSearchContent(tag, pg_no, showDialog);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String code, String message, String detail, Exception e) {
                showToast(HomeSearchActivity.this, detail);
            }
        });
    }

    //刷新搜索历史身下记录框
    public void refreshHistoryTag() {
        // getTagList returns the history newest first, or null. The click handler captures this
        // same list, so tapped positions match the order on screen.
        final List<SearchTagHotRespones.Results> tagList = getTagList();
        if (MethodUtils.isNotEmpty(tagList)) {
            // The adapter is created once and refilled on later calls through clearAndAddAll.
            if (historyAdapter == null) {
                historyAdapter = new SearchTagAdapter(HomeSearchActivity.this);
            }
            historyLayout.setAdapter(historyAdapter);
            historyAdapter.clearAndAddAll(tagList);
            historyLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    tagLayout.setVisibility(View.GONE);
                    listenForChanges = true;
                    searchEdit.setText(tagList.get(position).keyword);
                    searchEdit.clearFocus();
                    tagLikeList.setVisibility(View.GONE);
                    getSearchContent(tagList.get(position).keyword, 1, showDialog);

                }
            });
            historyTitleLayout.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyTitleLayout.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
        }
    }

    //设置tab标签集合
    private List<GroupListBean> groupListBean;

    /**
     * Adds one custom-view tab per group. The first tab is selected and red, marks its first
     * condition as clicked, and stores that condition's value in hashMap under the key from
     * selectSchcate, built with selectSchcateVar from min and max. The listener is attached after
     * the loop, so adding the pre-selected tab does not trigger a search.
     */
    private void initTab() {

        for (int i = 0; i < groupListBean.size(); i++) {   //tab标签

            // 新建Tab标签
            TabLayout.Tab tab = tb_menu.newTab();

            View view = LayoutInflater.from(this).inflate(R.layout.search_tab_layout, null);

            TextView tv_search_tab = (TextView) view.findViewById(R.id.search_tv_view);
            ImageView img_search_tab = (ImageView) view.findViewById(R.id.serach_tab_img);
            // A tab with no conditions or exactly one has no dropdown, so its arrow is hidden.
            if (MethodUtils.isEmpty(groupListBean.get(i).cond_list) || groupListBean.get(i).cond_list.size() == 1) { //条件集合为空或只有一个时隐藏小箭头
                img_search_tab.setVisibility(View.GONE);
            } else {
                img_search_tab.setVisibility(View.VISIBLE);
            }
            tab.setCustomView(view);
            if (i == 0) {
                if (MethodUtils.isNotEmpty(groupListBean.get(0).cond_list)) {
                    tv_search_tab.setText(groupListBean.get(0).cond_list.get(0).name);
                } else {
                    tv_search_tab.setText(groupListBean.get(0).name);
                }
                tv_search_tab.setTextColor(getResources().getColor(R.color.color_E8380D));
                img_search_tab.setBackgroundResource(R.drawable.xiala);
                if (MethodUtils.isNotEmpty(groupListBean.get(i).cond_list) && groupListBean.get(i).cond_list.size() > 0) {
                    groupListBean.get(0).cond_list.get(0).iscliced = true;
                }
                String selectSchcate = MethodUtils.selectSchcate(groupListBean.get(0).sch_cate);
                if (MethodUtils.isNotEmpty(groupListBean.get(0).cond_list)) {
                    String seledSchcateValue = MethodUtils.selectSchcateVar(groupListBean.get(0).sch_cate, groupListBean.get(0).cond_list.get(0).min_val, groupListBean.get(0).cond_list.get(0).max_val);
                    hashMap.put(selectSchcate, seledSchcateValue);
                }
                tb_menu.addTab(tab, true);
            } else {
                // Unselected tabs show the group name rather than a condition name, and their
                // first condition is marked not clicked.
                tv_search_tab.setText(groupListBean.get(i).name);
                tv_search_tab.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                img_search_tab.setBackgroundResource(R.drawable.shangla_onselect);
                if (MethodUtils.isNotEmpty(groupListBean.get(i).cond_list) && groupListBean.get(i).cond_list.size() > 0) {
                    groupListBean.get(i).cond_list.get(0).iscliced = false;
                }
                tb_menu.addTab(tab, false);
            }

        }
        // A selection records its position for the dropdown callbacks, then styles the tabs and
        // either searches or opens the dropdown.
        tb_menu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {    //tab监听
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MethodUtils.e(tab.getPosition() + "");
                tabpostion = tab.getPosition();
                initSelectedTabbg(tab);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the selected tab again reruns the selection logic, which reopens the
                // dropdown, but only while the dropdown is not already showing.
                if (popwindow.isShowing()) {
                    return;
                } else {
                    onTabSelected(tab);
                }

            }
        });

    }

    //对于初始化tab布局点击条个背景的逻辑
    private void initSelectedTabbg(TabLayout.Tab tab) {
        TextView textView;
        ImageView arrowView;
        if (MethodUtils.isNotEmpty(groupListBean.get(tab.getPosition()).cond_list) && groupListBean.get(tab.getPosition()).cond_list.size() <= 1) {  //只有一个条件的标签
            for (int i = 0; i < tb_menu.getTabCount(); i++) {
                textView = (TextView) (tb_menu.getTabAt(i).getCustomView().findViewById(R.id.search_tv_view));
                arrowView = (ImageView) (tb_menu.getTabAt(i).getCustomView().findViewById(R.id.serach_tab_img));
                for (int j = 0; j < groupListBean.get(i).cond_list.size(); j++) {
                    groupListBean.get(i).cond_list.get(j).iscliced = false;     //把这个tab标签其余的都置成非选中状态
                }
                if (i == tab.getPosition()) {
                    if (MethodUtils.isNotEmpty(groupListBean.get(i).cond_list) && groupListBean.get(i).cond_list.size() == 1) {

                    } else {
                        arrowView.setBackgroundResource(R.drawable.xiala);
                    }
                    String selectSchcate = MethodUtils.selectSchcate(groupListBean.get(i).sch_cate); //字段及其对应name
                    // The single-condition path stores max_val as is, while initTab's default goes
                    // through selectSchcateVar.
                    hashMap.put(selectSchcate, groupListBean.get(i).cond_list.get(0).max_val);
                    getSearchContent(searchEdit.getText().toString(), 1, false);  //网络层
                    textView.setText(groupListBean.get(i).cond_list.get(0).name);
                    textView.setTextColor(getResources().getColor(R.color.color_E8380D));
                } else {
                    if (MethodUtils.isNotEmpty(groupListBean.get(i).cond_list)) {
                        textView.setText(groupListBean.get(i).cond_list.get(0).name);   //选中rgb R232 G 56 B13
                    }
                    if (MethodUtils.isNotEmpty(groupListBean.get(i).cond_list) && groupListBean.get(i).cond_list.size() == 1) {

                    } else {
                        arrowView.setBackgroundResource(R.drawable.xiala_onselect);
                    }
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                }


            }

        } else { //多个条件的标签 弹出筛选框
            ImageView imageView = (ImageView) (tab.getCustomView().findViewById(R.id.serach_tab_img));
            textView = (TextView) (tab.getCustomView().findViewById(R.id.search_tv_view));  // #E8380D
            // An already red (selected) tab gets the up arrow when its dropdown opens; otherwise
            // it gets the unselected arrow.
            if ("#E8380D".equals(String.format("#%06X", (0xFFFFFF & textView.getCurrentTextColor())))) {  //获取tab标签字体颜色/
                imageView.setBackgroundResource(R.drawable.xiangshang);
            } else {
                imageView.setBackgroundResource(R.drawable.xiala_onselect);

            }
            popwindow.upDataList(groupListBean.get(tab.getPosition()));
            // Anchored under the tab bar with an 80 px horizontal offset, no vertical offset and
            // gravity 0.
            popwindow.showAsDropDown(tb_menu, 80, 0, 0);
        }
    }

    /*
     * 从intent中取出跳转来的类型
     * */
    @Override
    protected void initData() {
        // Started first; its callback runs a page-1 search on both success and failure, so the
        // screen loads results even without tabs.
        getSearhTag();   //判断页面类型选择tag的桥梁

        if ("0".equals(intype)) {
            tagLayout.setVisibility(View.GONE);
            listenForChanges = false;

            // Blank keywords and the literal text "null" both leave the field empty. Because
            // listenForChanges is false, this setText does not show suggestions under intype "0".
            if (MethodUtils.isNotEmpty(mapData.get("keyword")) && !Objects.equals(mapData.get("keyword"), "null")) {
                searchEdit.setText(mapData.get("keyword") + "");
            } else {
                searchEdit.setText("");
            }

            tagLikeList.setVisibility(View.GONE);
        } else {
            // Any intype other than "0" lets the first edits show suggestions at once and opens
            // with the tag panel.
            listenForChanges = true;
            refreshHistoryTag();  //历史标签
            getSearchTagHot();   //热门标签
        }
    }
    /*获取搜索页面tag标签*/

    private void getSearhTag() {
        // Sends the page's category, then scans every response entry: pos 1 builds the tabs and
        // pos 2 fills bottomList and shows or hides the filter bar. Because initTab runs before
        // the closing search, the first tab's default value is already in hashMap for that
        // request.
        TagRequestBean tagRequestBean = new TagRequestBean();
        if ("0".equals(pagetype)) {
            tagRequestBean.src_cate = 1;
        } else if ("1".equals(pagetype)) {
            tagRequestBean.src_cate = 2;
        } else if ("2".equals(pagetype)) {
            tagRequestBean.src_cate = 3;
        }
        MethodUtils.e("搜索页面tag标签=" + MethodUtils.toJsonStr(tagRequestBean));
        MainRequest.requestSearchTag(this, tagRequestBean, new GLoadingCallBack<List<TagResponesBean>>(this, false) {
            @Override
            public void onSuccess(String code, List<TagResponesBean> tagResponesBean) {
                if (MethodUtils.isNotEmpty(tagResponesBean)) {    //tagResponesBean泛型集合
                    for (int i = 0; i < tagResponesBean.size(); i++) {
                        if (tagResponesBean.get(i).pos == 1) {
                            MethodUtils.e("搜索页面tag标签=" + MethodUtils.toJsonStr(tagResponesBean));
                            if (MethodUtils.isNotEmpty(tagResponesBean.get(i).group_list)) {
                                groupListBean = tagResponesBean.get(i).group_list;
                                initTab();  //tab标签默认第一条
                            }
                        } else if (tagResponesBean.get(i).pos == 2) {   //筛选item
                            if (MethodUtils.isNotEmpty(tagResponesBean.get(i).group_list)) {
                                bottomList = tagResponesBean.get(i).group_list;
                                if (bottomList.size() == 0) {
                                    goods_llayout.setVisibility(View.GONE);
                                } else {
                                    goods_llayout.setVisibility(View.VISIBLE);
                                }

                            } else {
                                goods_llayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // The search uses the untrimmed field text, page 1 and no dialog.
                getSearchContent(searchEdit.getText().toString(), 1, false); //条目获取成功 实行网络请求

            }

            @Override
            public void onFailure(String code, String message, String detail, Exception e) {
                getSearchContent(searchEdit.getText().toString(), 1, false); //条目获取失败 仍然实行网络请求
            }
        });
    }

    /*获取 标题相关联的热门关联标签*/
    private void getSearchTagHot() {
        // Fetched only while hotAdapter is null. After one success the hot tags are never
        // requested again for this activity, and a failure leaves it null so the next call tries
        // again.
        if (MethodUtils.isEmpty(hotAdapter)) {
            SearchTitleRequestBean requesBean = new SearchTitleRequestBean();
            requesBean.req_no = DateUtil.getTimeReqNo();
            MainRequest.requestSearchTagHot(HomeSearchActivity.this, requesBean, new GLoadingCallBack<SearchTagHotRespones>(this, false) {
                @Override
                public void onSuccess(String code, SearchTagHotRespones searchTitleHotRespones) {
                    if (MethodUtils.isNotEmpty(searchTitleHotRespones) && MethodUtils.isNotEmpty(searchTitleHotRespones.results)) {
                        List<SearchTagHotRespones.Results> tagList = searchTitleHotRespones.results;
                        hotAdapter = new SearchTagAdapter(mContext);
                        hotLayout.setAdapter(hotAdapter);   //绑定热门标签adapter
                        if (tagList.size() > 20) {
                            // Shows at most 20 tags: with 35 results, subList(0, 20) keeps the
                            // first 20, while the click handler indexes the full tagList, whose
                            // first 20 entries match.
                            List<SearchTagHotRespones.Results> hotRespones = tagList.subList(0, 20);

                            hotAdapter.onlyAddAll(hotRespones);
                        } else {
                            hotAdapter.onlyAddAll(tagList);
                        }
                        hotLayout.setOnTagClickListener(new OnTagClickListener() {
                            @Override
                            public void onItemClick(FlowTagLayout parent, View view, int position) {   //点击 tag标签条目
                                tagLayout.setVisibility(View.GONE);
                                listenForChanges = true;
                                searchEdit.setText(tagList.get(position).keyword);
                                searchEdit.clearFocus();      //防止软键盘弹出
                                tagLikeList.setVisibility(View.GONE);
                                getSearchContent(tagList.get(position).keyword, 1, showDialog);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(String code, String message, String detail, Exception e) {
                    showToast(HomeSearchActivity.this, detail);
                }
            });
        }
    }

    /*获取搜索相关内容*/
    private void getSearchContent(String keyword, int pageNumber, boolean showLoading) {
        againLoadTag = keyword;   //在当前页面加载失败的时候可以再加载一次.
        // Stored here so that setNewTagForTagList, which runs on the response, knows which page
        // this request asked for.
        pg_no = pageNumber;
        hashMap.put("page_no", pageNumber);
        hashMap.put("page_size", pg_size);
        hashMap.put("req_no", System.currentTimeMillis());
        hashMap.put("terminal", "2");
        hashMap.put("search_type", 3);
        hashMap.put("keyword", keyword);
        hashMap.put("goods_type", "11OR12OR13OR31OR32");
        // String concatenation turns the global coordinates into text before they go into the
        // request.
        String la = GlobalConfig.la + "";
        String lo = GlobalConfig.lo + "";
        if (!TextUtils.isEmpty(la) && !TextUtils.isEmpty(lo)) {
            hashMap.put("pos_la", la);
            hashMap.put("pos_lo", lo);

        } else {
            hashMap.put("pos_la", "1.234");
            hashMap.put("pos_lo", "-1.234");
        }

        if (mapData != null) {
            for (Map.Entry<String, Object> entry : mapData.entrySet()) {
                // Only non-empty intent values are copied, and the intent's keyword only while none
                // is typed. An empty extra therefore never replaces the keyword or goods_type set above.
                if (MethodUtils.isNotEmpty(entry.getValue()) && !("keyword".equals(entry.getKey()) && MethodUtils.isNotEmpty(keyword))) {  //非空字段 省着拼接
                    hashMap.put(entry.getKey(), entry.getValue());  //添加 跳转携带过来的字段 且非空
                }
            }
        }

        if (popwindowMap != null) {
            // For intype "1" every filter entry is copied, empty ones included. Otherwise empty
            // cat1st_id or goods_type values are skipped, so values from the intent or the fixed
            // field stay.
            for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) popwindowMap.entrySet()) {
                if ("1".equals(intype)) {
                    hashMap.put(entry.getKey(), entry.getValue());  //投到hashmap用于网络请求
                }else {
                    if ("cat1st_id".equals(entry.getKey().toString()) || "goods_type".equals(entry.getKey().toString())) {
                        if (MethodUtils.isNotEmpty(entry.getValue())) {
                            hashMap.put(entry.getKey(), entry.getValue());  //非空才添加
                        }

                    } else {
                        hashMap.put(entry.getKey(), entry.getValue());

                    }

                }
            }
        }

        MethodUtils.e("搜索最终参数map="+MethodUtils.toJsonStr(hashMap));
        // The map is turned into JSON and read back as SearchTitleRequestBean, so only keys that
        // match the bean's field names reach the request; Gson skips the rest.
        MainRequest.requestSearchControlLayer(HomeSearchActivity.this, new Gson().fromJson(new Gson().toJson(hashMap),SearchTitleRequestBean.class) , new GLoadingCallBack<SearchContentRespones>(this, showLoading) {
            @Override
            public void onSuccess(String code, SearchContentRespones searchContent) {
                // Ends the load-more spinner only if a pull is in progress; searches started
                // elsewhere leave it alone.
                if (gRefreshLayout.isLoading()){
                    gRefreshLayout.finishLoadMore(true);
                }
                // After any successful search, later typing under intype "0" shows suggestions
                // again.
                listenForChanges = true;
                setNewTagForTagList(searchContent, keyword);
            }


            @Override
            public void onFailure(String code, String message, String detail, Exception e) {
                showToast(HomeSearchActivity.this, detail);
                // A failed later page steps pg_no back: if page 3 fails, pg_no becomes 2 and the
                // next pull asks for 3 again. A failed page 1 keeps pg_no at 1.
                if (pageNumber > 1) {
                    pg_no = pageNumber - 1;
                }
                if (gRefreshLayout.isLoading()){
                    gRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /*获取当前所有的标签*/
    public List<SearchTagHotRespones.Results> getTagList() {
        PreferenceUtil.getInstance(mContext);
        // The history is stored oldest first. It is reversed in place, so the caller gets it
        // newest first; null is returned when it is missing or empty.
        List<SearchTagHotRespones.Results> tagList = (List<SearchTagHotRespones.Results>) PreferenceUtil.get("tag_history_list");
        if (MethodUtils.isNotEmpty(tagList)) {
            Collections.reverse(tagList);
            return tagList;
        }
        return null;
    }

    /*存储历史记录*/
    public void setTagList(SearchTagHotRespones.Results newTag) {
        // The stored order (oldest first), not getTagList's reversed one, so the head is the oldest.
        PreferenceUtil.getInstance(mContext);
        // Any entries equal to newTag are removed first, so repeating a search moves that keyword
        // to the newest end instead of adding a duplicate.
        List<SearchTagHotRespones.Results> tagList = (List<SearchTagHotRespones.Results>) PreferenceUtil.get("tag_history_list");
        if (MethodUtils.isNotEmpty(tagList)) {
            Iterator<SearchTagHotRespones.Results> iteTag = tagList.iterator();
            while (iteTag.hasNext()) {
                SearchTagHotRespones.Results tag = iteTag.next();
                if (tag.equals(newTag)) {
                    iteTag.remove();
                }
            }
            tagList.add(newTag);

            // Trims from the head, the oldest end, until at most 10 remain. For example, 10 stored
            // plus one new keyword makes 11, and the single oldest entry is dropped.
            int i = tagList.size();
            Iterator<SearchTagHotRespones.Results> ite = tagList.iterator();
            while (ite.hasNext() && i > 10) {
                ite.next();
                ite.remove();
                i--;
            }
        } else {
            tagList = new ArrayList<>();
            tagList.add(newTag);
        }
        // With no prior history the list holds only the new tag.
        PreferenceUtil.put("tag_history_list", tagList);

    }

    /*刷新列表 数据*/
    public void setNewTagForTagList(SearchContentRespones searchContent, String keyword) {
        // Any response hides the suggestion list.
        tagLikeList.setVisibility(View.GONE);
        if (MethodUtils.isNotEmpty(searchContent.merchant)) {
            head_goods_llayout.setVisibility(View.VISIBLE);
            // The header reads the "merchant" entry of the merchant map.
            tv_goods_name.setText(searchContent.merchant.get("merchant").mch_full_name);
            tv_goods_address.setText(searchContent.merchant.get("merchant").mch_address);

        } else {
            head_goods_llayout.setVisibility(View.GONE);
        }


        // Append versus replace is decided by pg_no, the page the last request asked for.
        if (pg_no > 1) {    //上拉加载
            // Pages after the first are appended as they come, with no empty-result check.
            no_massage_layout.setVisibility(View.GONE);
            tagContentList.setVisibility(View.VISIBLE);
            searchContentAdapter.addData(searchContent.results);
        } else {
            if (MethodUtils.isNotEmpty(searchContent.results)) {    //下位框加载
                // A non-empty first page replaces the rows and enables load-more again, which an
                // earlier empty page may have disabled.
                gRefreshLayout.setEnableLoadMore(true);
                no_massage_layout.setVisibility(View.GONE);
                tagContentList.setVisibility(View.VISIBLE);
                searchContentAdapter.updateData(searchContent.results);
                // Blank keywords and intype "0" searches are shown but not saved to history.
                if (MethodUtils.isEmpty(keyword) || "0".equals(intype)) {
                    return;
                }
                SearchTagHotRespones.Results newResultTag = new SearchTagHotRespones.Results();
                newResultTag.keyword = keyword;
                // A keyword typed by the user has no hit count, so 0 is stored with it.
                newResultTag.hits_count = 0;
                setTagList(newResultTag);  //本地存储标签发起搜索
            } else {
                MethodUtils.e("搜索结果为空");
                tagContentList.setVisibility(View.GONE);
                no_massage_layout.setVisibility(View.VISIBLE);
                // An empty first page shows the no-results view and stops load-more until a later
                // non-empty first page.
                gRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /*搜索相关店铺*/
    private void initSearchGoods() {
        // A local map that hides the shared hashMap field, so store searches carry none of the tab
        // or filter values; search_type is 2 here, where content searches send 3.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("show_goods_max", 3);
        hashMap.put("search_type", 2);
        hashMap.put("req_no", System.currentTimeMillis());
        hashMap.put("keyword", searchEdit.getText().toString().trim());
        hashMap.put("page_no", pg_no);
        hashMap.put("page_size", 10);

        String la = GlobalConfig.la + "";
        String lo = GlobalConfig.lo + "";
        // Uses "0.000" for both coordinates as its fallback, where getSearchContent uses a
        // different pair.
        if (!TextUtils.isEmpty(la) && !TextUtils.isEmpty(lo)) {
            hashMap.put("pos_la", la);
            hashMap.put("pos_lo", lo);
        } else {
            hashMap.put("pos_la", "0.000");
            hashMap.put("pos_lo", "0.000");
        }
        MethodUtils.e("搜索店铺map=" + MethodUtils.toJsonStr(hashMap));
        SearchTitleRequestBean paramer = new Gson().fromJson(new Gson().toJson(hashMap), SearchTitleRequestBean.class);   //hashmap转泛型bean

        MainRequest.requestSearchGoods(HomeSearchActivity.this, paramer, new GLoadingCallBack<SearchGoodsBean>(HomeSearchActivity.this, true) {
            @Override
            public void onSuccess(String code, SearchGoodsBean searchGoodsBean) {
                if (MethodUtils.isNotEmpty(searchGoodsBean)) {
                    if (searchGoodsBean.results.size() == 0) {
                        // Empty results show the no-results view only on the first page; on later
                        // pages it is hidden.
                        if (pg_no == 1) {
                            no_massage_layout.setVisibility(View.VISIBLE);
                        } else {
                            no_massage_layout.setVisibility(View.GONE);
                        }
                    } else {
                        // Same paging rule as setNewTagForTagList: after page 1 rows are appended,
                        // on page 1 they are replaced.
                        if (pg_no > 1) {   //上拉加载
                            searchContentGoodsAdapter.AddData(searchGoodsBean);
                        } else {    //下位加载
                            searchContentGoodsAdapter.upData(searchGoodsBean);
                        }

                    }

                }

            }

            @Override
            public void onFailure(String code, String message, String detail, Exception e) {
                showToast(HomeSearchActivity.this, detail);
            }

        });

    }


    /*筛选弹框*/
    private void initBottomPopwindow() {
        // Built from the current bottomList each time. Both callbacks turn goods_textview red with
        // the selected icon when their flag is true and gray with the plain icon otherwise; only
        // onClick also stores the result and searches.
        pw = new BottomPopWindow(HomeSearchActivity.this, new CoustomOnclickLister() {
            @Override
            public void onDefineVar(Boolean description) {
                if (description) {
                    //被选中 设置textview 的颜色为E8380D
                    goods_textview.setTextColor(getResources().getColor(R.color.color_E8380D));

                    Drawable drawable = getResources().getDrawable(R.drawable.search_screen_selsect);
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its minimum size first; without them the icon would have no size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());    //去除空白位置
                    goods_textview.setCompoundDrawables(null, null, drawable, null);
                } else {
                    goods_textview.setTextColor(getResources().getColor(R.color.color_333333));

                    Drawable drawable = getResources().getDrawable(R.drawable.search_screen);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());    //去除空白位置
                    goods_textview.setCompoundDrawables(null, null, drawable, null);

                }

            }

            @Override
            public void onClick(HashMap dh, Boolean isClick) {
                if (isClick) {
                    //被选中 设置textview 的颜色为E8380D
                    goods_textview.setTextColor(getResources().getColor(R.color.color_E8380D));

                    Drawable drawable = getResources().getDrawable(R.drawable.search_screen_selsect);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());    //去除空白位置
                    goods_textview.setCompoundDrawables(null, null, drawable, null);
                } else {
                    goods_textview.setTextColor(getResources().getColor(R.color.color_333333));

                    Drawable drawable = getResources().getDrawable(R.drawable.search_screen);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());    //去除空白位置
                    goods_textview.setCompoundDrawables(null, null, drawable, null);

                }

                //接收筛选框回调过来的map
                popwindowMap = dh;
                //发起请求
                MethodUtils.e("开始搜索=" + MethodUtils.toJsonStr(hashMap));
                // Applying a filter always restarts at page 1 without a dialog.
                getSearchContent(searchEdit.getText().toString(), 1, false);
            }

            @Override
            public void onDimss() {
                // Dismissing the filter restores full opacity, undoing the 0.5 dim set when it
                // opened.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            @Override
            public void onClick(View view) {
            }

        }, bottomList);
        // Pans instead of resizing for the keyboard and keeps the keyboard hidden while the filter
        // is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Opened relative to the results list.
        pw.openPopWindow(tagContentList);

    }

    /*屏幕变暗*/
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 makes it half transparent and 1.0
        // fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }


}
