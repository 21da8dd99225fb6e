/*
 * Shows search results as a RecyclerView with exactly two rows. On page "0", the first row uses
 * the goods layout and the second the bottom layout; on any other page, both rows use the bottom
 * layout. Callers feed goods and filter-tab data through updateData, which appends to both lists
 * and rebinds. Binding a bottom row builds one tab per filter entry, wires each tab to a drop-down
 * popup listing that entry's conditions, and fills a nested list with all goods through a fresh
 * SearchContentAdapter. User actions leave the adapter only through OnItemClick: the goods-text
 * tap and the load-more gesture.
 */
package com.selvara.gzsz.ui.adapter.sort;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.refresh.GRefreshLayout;
import com.selvara.gzsz.R;
import com.selvara.gzsz.request.responesbean.SearchContentRespones;
import com.selvara.gzsz.request.responesbean.TagResponesBean;
import com.selvara.gzsz.ui.activity.HomeSearchActivity;
import com.selvara.gzsz.ui.adapter.SearchContentAdapter;
import com.selvara.gzsz.view.RecycleViewDivider;
import com.selvara.gzsz.view.SearchRecyclerView;
import com.selvara.gzsz.view.popup.TablayoutPop;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 定义两种类型
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    private HomeSearchActivity mContext;
    /**
     * Goods results; updateData appends to this list and nothing here clears it. The nested list
     * in each bottom row shows all of them.
     */
    private List<SearchContentRespones.Results> mList = new ArrayList<>();
    private OnItemClick onItemClick;
    /**
     * Compared with "0" by getItemViewType and by the bottom holder, so it must be non-null, since
     * equals is called on it.
     */
    private String page;

    @Override
    public int getItemViewType(int position) {
        // With getItemCount fixed at 2: page "0" gives position 0 the goods layout and position 1
        // the bottom layout, and any other page gives both positions the bottom layout.
        if (page.equals("0")){
            return position == 0 ? TYPE_CONTENT : TYPE_FOOTER;
        }else {
            return TYPE_FOOTER;
        }

    }


    public SearchItemAdapter(HomeSearchActivity context,String page) {
        mContext = context;
        // Created here so that updateData can append to it and onBindViewHolder can test its size
        // from the first call.
        schListBeans = new ArrayList<>();
        this.page=page;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 判断是底部  还是内容的内容  返回不同的viewHolder
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_goods, parent, false);
            return new SearchGoodsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_bottom, parent, false);
            return new SearchBottomViewHolder(view);
        }
    }

    /**
     * Appends rather than replaces, so passing the same results twice shows those goods twice. A
     * null argument makes addAll throw a NullPointerException. notifyDataSetChanged rebinds the
     * rows, which rebuilds the tabs and the nested adapter.
     */
    public void updateData(List<SearchContentRespones.Results> mList,List<TagResponesBean.SchListBean> schListBeans) {
        this.mList.addAll(mList);
        this.schListBeans.addAll(schListBeans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only bottom rows are bound; the goods-layout holder is created, but its views are left
        // as inflated.
        if (holder instanceof SearchBottomViewHolder) {
            SearchBottomViewHolder searchBottomViewHolder1 = (SearchBottomViewHolder) holder;
            // The field holds the last bound bottom holder. The goods text's click listener below
            // reads through it, not through the holder passed in.
            searchBottomViewHolder = searchBottomViewHolder1;
            searchBottomViewHolder.goods_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //  设置tabbug都不选中
                    for (int i = 0; i < searchBottomViewHolder.searcTabLayout.getTabCount(); i++) {
                        // Turns every tab's arrow back to the down icon before the callback runs.
                        initSelectedTabbg(searchBottomViewHolder.searcTabLayout.getTabAt(i), false);
                    }

                    if (onItemClick!=null){
                        onItemClick.onItemGoodsTvClick();
                    }
                }
            });
            // With no filter entries, the row gets only the goods-text listener: no tabs, goods
            // list or load-more listener are set up.
            if (schListBeans.size()==0)return;
            // 初始化tablayout
            initTab(searchBottomViewHolder.searcTabLayout, searchBottomViewHolder1);
            //有商品 就开始填充展示
            if (MethodUtils.isEmpty(mList)) return;
            // 创建适配器设置给mRecycle
            searchBottomViewHolder.searchContentAdapter = new SearchContentAdapter(mContext);
            // A new SearchContentAdapter is made on every bind and replaces the previous one. The
            // field and searchBottomViewHolder1 point to the same holder here, so the adapter set
            // is the one just created.
            searchBottomViewHolder1.myRecyclerView.setAdapter(searchBottomViewHolder1.searchContentAdapter);
            searchBottomViewHolder1.searchContentAdapter.updateData(mList);

            // Load-more reaches the callback only when a listener is set. finishLoadMore(true)
            // then ends the loading state at once, without waiting for new data.
            searchBottomViewHolder.gRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (onItemClick != null) {
                        onItemClick.onItemPullupRefreshClick();
                        refreshLayout.finishLoadMore(true);
                    }
                }

            });

        }
    }
    List<TagResponesBean.SchListBean> schListBeans;

    private int tabpostion;

    private void initTab(TabLayout searcTabLayout, SearchBottomViewHolder searchBottomViewHolder) {
        // Clears old tabs first, so rebinding after updateData rebuilds them from the whole
        // schListBeans list instead of adding duplicates.
        searcTabLayout.removeAllTabs();
        for (int i = 0; i < schListBeans.size(); i++) {
            TabLayout.Tab tab = searcTabLayout.newTab();
            View view = LayoutInflater.from(searcTabLayout.getContext()).inflate(R.layout.search_tab_layout, null);
            //查找控件     更新 切换  tab 改变 布局改变
            TextView searchViewText = view.findViewById(R.id.search_tv_view);
            searchViewText.setText(schListBeans.get(i).name);
            tab.setCustomView(view);
            // Added unselected, so building the tabs opens no popup.
            searcTabLayout.addTab(tab, false);
        }


        // Drops listeners left from earlier binds, so one tap fires one handler, and that handler
        // uses this holder's popup and overlay.
        searcTabLayout.clearOnTabSelectedListeners();
        searcTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabpostion = tab.getPosition();
                //选中状态  popwinow没展示
                if (!searchBottomViewHolder.popwindow.isShowing()) {
                    //设置选中状态
                   initSelectedTabbg(tab, true);
                    // If the popup is closed, the arrow flips up and the popup opens under the tab
                    // bar. If it is already open, it stays open and only its list changes to the
                    // tapped tab's conditions.
                    searchBottomViewHolder.popwindow.showAsDropDown(searcTabLayout, 0x50, 0, 0);
                }
                //点击的时候找到数据
                searchBottomViewHolder.popwindow.upDataList(schListBeans.get(tab.getPosition()).cond_list);
                // The overlay stays visible until the popup's dismiss listener hides it again.
                searchBottomViewHolder.mantle_rlayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
              initSelectedTabbg(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //显示着就别再选中了
                if (searchBottomViewHolder.popwindow.isShowing()) {
                    // Tapping the current tab while the popup is open does nothing. Once the popup
                    // is closed, the same tap reopens it through onTabSelected.
                    return;
                }
                onTabSelected(tab);
            }

        });

    }

    private void initSelectedTabbg(TabLayout.Tab tab, boolean b) {
        // Relies on the custom view set in initTab; a tab without one would make getCustomView
        // return null, and this line would throw.
        ImageView set_Selected = tab.getCustomView().findViewById(R.id.serach_tab_img);
        if (b) {
            set_Selected.setBackgroundResource(R.mipmap.icon_select_up);

        } else {
            set_Selected.setBackgroundResource(R.mipmap.icon_select_down);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Called by the popup's dismiss listener to reset every tab to the down arrow.
     */
    public void setAllTabBg(TabLayout searcTabLayout) {
        for (int i = 0; i < searcTabLayout.getTabCount(); i++) {
            initSelectedTabbg(searcTabLayout.getTabAt(i), false);
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, whatever the list sizes; the goods themselves appear inside the bottom
        // row's nested list.
        return 2;

    }

    private class SearchGoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_address;
        TextView go_goods;

        public SearchGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_address = itemView.findViewById(R.id.tv_goods_address);
            go_goods = itemView.findViewById(R.id.go_goods);
        }
    }
    private SearchBottomViewHolder searchBottomViewHolder;
    public class SearchBottomViewHolder extends RecyclerView.ViewHolder {
        SearchRecyclerView myRecyclerView;
        RelativeLayout mantle_rlayout;
        RelativeLayout root_rlayout;
        TabLayout searcTabLayout;
        GRefreshLayout gRefreshLayout;
        TablayoutPop popwindow;
        SearchContentAdapter searchContentAdapter;
        TextView goods_textview;
        public SearchBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            root_rlayout = itemView.findViewById(R.id.root_rlayout);
            myRecyclerView = itemView.findViewById(R.id.recyclerview);
            mantle_rlayout = itemView.findViewById(R.id.mantle_rlayout);
            searcTabLayout = itemView.findViewById(R.id.search_tablayout);
            // The divider is added once per holder here rather than on each bind, so repeated
            // binds do not stack dividers.
            myRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20, itemView.getContext().getResources().getColor(R.color.page_bg)));
            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            myRecyclerView.setHasFixedSize(true);
            gRefreshLayout=itemView.findViewById(R.id.gRefreshLayout);
            goods_textview=itemView.findViewById(R.id.goods_textview);
            // The goods text is shown only on page "0", matching the layout choice in
            // getItemViewType.
            if (page.equals("0")){
                goods_textview.setVisibility(View.VISIBLE);
            }else {
                goods_textview.setVisibility(View.GONE);
            }
            //关闭下拉
            gRefreshLayout.setEnableRefresh(false);
            //创建popwindow 对象
            popwindow = new TablayoutPop(mContext);
            //设置默认返回的状态为未识  将所有TabBg设置关闭展开的bg
            popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // However the popup is closed, this hides the overlay and resets all tab
                    // arrows. The tab itself stays selected in the TabLayout, so tapping it again
                    // goes through onTabReselected.
                    mantle_rlayout.setVisibility(View.GONE);
                    setAllTabBg(searcTabLayout);
                }

            });

        }


    }

    /**
     * The adapter calls onItemGoodsTvClick on a goods-text tap and onItemPullupRefreshClick on
     * load-more, each only after setOnItemClick has supplied a listener.
     */
    public interface OnItemClick {
        void onItemRefreshClick(HashMap<String,String> params);

        void onItemPullupRefreshClick();

        void onItemGoodsTvClick();
    }
}
