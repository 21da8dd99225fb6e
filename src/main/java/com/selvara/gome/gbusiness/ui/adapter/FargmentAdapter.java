/*
 * Builds the rows of a business home feed from a list of ad entries, drawing each with a view
 * holder chosen by the entry's cate value. getItemViewType turns cate into a view type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the holder and sets
 * click handlers that open either a native search screen through justToAndroid or a web page
 * through justToWeb. Card rows of cate "8" share one cardList and one CardPAdapter across binds,
 * and their tabs refill that list when selected. upDataList replaces the entries and redraws every
 * row.
 */
package com.selvara.gome.gbusiness.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.entity.ProductBean;
import com.selvara.gome.gbusiness.entity.responesbean.BusinessResponesBean;
import com.selvara.gome.gbusiness.request.BusinessRequestApi;
import com.selvara.gome.gbusiness.ui.hoder.TopFiveViewHoder;
import com.selvara.gome.gbusiness.ui.hoder.TopFourViewHoder;
import com.selvara.gome.gbusiness.ui.hoder.TopOneViewHoder;
import com.selvara.gome.gbusiness.ui.hoder.TopThreeViewHoder;
import com.selvara.gome.gbusiness.ui.hoder.TopTwoViewHoder;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.zsz.util.SplitUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FargmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FargmentAdapter";
    /**
     * Feed entries, one row each. getItemCount reads its size directly, so it has to stay
     * non-null; upDataList refills this same list object instead of replacing it.
     */
    public List<BusinessResponesBean.AdListBean> ad_list;

    /**
     * Cards of the currently selected tab of a cate "8" row. The one list is shared by every card
     * row and by cardPAdapter, and is cleared and refilled in place on each bind and tab change,
     * never reassigned.
     */
    List<ProductBean> cardList = new ArrayList<>();

    private Context mContext;
    /**
     * Created on the first cate "8" bind over cardList; later binds attach this same instance to
     * each card row's RecyclerView.
     */
    private CardPAdapter cardPAdapter;

    public FargmentAdapter(Context con) {
        this.mContext = con;
        ad_list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only view types 3, 4, 5, 7 and 8 get a layout. Any other type, including the -1 from
        // getItemViewType, falls through to an empty placeholder view.
        switch (viewType) {
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_one, parent, false);
                TopOneViewHoder hoder = new TopOneViewHoder(view);
                return hoder;
            // Type 4 rows get TopFiveViewHoder, but onBindViewHolder has no "4" branch, so these
            // rows show only what the layout and holder set up themselves.
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_five, parent, false);
                TopFiveViewHoder topFive_viewHoder = new TopFiveViewHoder(view);
                return topFive_viewHoder;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_two, parent, false);
                TopTwoViewHoder topTwo_viewHoder = new TopTwoViewHoder(view);
                return topTwo_viewHoder;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_three, parent, false);
                TopThreeViewHoder topThreeViewHoder = new TopThreeViewHoder(view);
                return topThreeViewHoder;
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_four, parent, false);
                TopFourViewHoder topFourViewHoder = new TopFourViewHoder(view);
                return topFourViewHoder;
        }
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // onBindViewHolder matches none of its instanceof checks against this holder.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    /**
     * Opens the screen resolved from the car_bin_web route string, passing the URL and the isShow
     * flag; forward_type "2" sends false and "3" sends true. mContext must be non-null here, as it
     * is used without a check.
     */
    private void justToWeb(String url, boolean isShow) {
        Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, com.selvara.gome.zsz.R.string.car_bin_web);
        intent.putExtra("url", url);
        intent.putExtra("isShow", isShow);
        mContext.startActivity(intent);
    }

    /**
     * Opens the home search screen only for URLs whose SplitUrl.SplitUrl result is "c001"; any
     * other URL, an empty URL or a null context does nothing. The map from SplitKey gets
     * goods_type added: "32" when type is 8 (the card rows), "13" otherwise, so a cate "3" banner
     * that passes 3 sends "13".
     */
    private void justToAndroid(String url, int type) {
        if (mContext != null && MethodUtils.isNotEmpty(url)) {
            String split = SplitUrl.SplitUrl(url);
            if (split.equals("c001")) {
                HashMap hashMap = SplitUrl.SplitKey(url);
                if (type == 8) {
                    hashMap.put("goods_type", "32");
                } else {
                    hashMap.put("goods_type", "13");
                }
                Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, com.selvara.gome.zsz.R.string.main_home_homesearch);
                intent.putExtra("hashMap", hashMap);
                //首页 标识
                intent.putExtra("intype", "0");
                //首页 标识
                intent.putExtra("pagetype", "2");
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * A branch runs only when the entry's cate and the holder's class agree. Otherwise the row is
     * skipped: for example, an entry of cate "5" bound to a TopOneViewHoder matches case "5",
     * fails the instanceof check and leaves the row untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (ad_list == null) {
            return;
        }
        // Only the entry at position is bound, and only when its cate matches this holder's class.
        for (int i = position; i == position && i < ad_list.size(); i++) {
            String cate = ad_list.get(i).cate;
            // String.valueOf turns a null cate into "null", which matches no case, where switching
            // on the null itself would throw.
            switch (String.valueOf(cate)) {
                case "3":
                    if (holder instanceof TopOneViewHoder) {
                        //业务 数据
                        if (MethodUtils.isEmpty(ad_list.get(i).list)) {
                            // An empty list on a "3" entry leaves the row as it was.
                            return;
                        }
                        // Copied into an effectively final local so the click listeners can
                        // capture it. They read ad_list at click time, so they act on whatever
                        // entry sits at that index when tapped.
                        int finalI = i;
                        // With a single item only the left image is loaded and clickable; the
                        // right image needs a second item.
                        if (ad_list.get(i).list.size() >= 1) {
                            GlideUtil.loadImageLoading(mContext, ad_list.get(i).list.get(0).img_url,
                                    ((TopOneViewHoder) holder).img_left, R.mipmap.glide_banner_default, R.mipmap.glide_banner_default);
                            ((TopOneViewHoder) holder).img_left.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Clicks act only when is_forward is "1": forward_type "1"
                                    // goes native, "2" and "3" open the web page with isShow false
                                    // and true, and any other value does nothing.
                                    if (ad_list.get(finalI).list.get(0).is_forward.equals("1")) {
                                        switch (ad_list.get(finalI).list.get(0).forward_type) {
                                            case "1":
                                                justToAndroid(ad_list.get(finalI).list.get(0).forward_url, 3);
                                                break;
                                            case "2":
                                                justToWeb(ad_list.get(finalI).list.get(0).forward_url, false);
                                                break;
                                            case "3":
                                                justToWeb(ad_list.get(finalI).list.get(0).forward_url, true);
                                                break;
                                        }
                                    }
                                }
                            });
                        }
                        if (ad_list.get(i).list.size() >= 2) {
                            GlideUtil.loadImageLoading(mContext, ad_list.get(i).list.get(1).img_url,
                                    ((TopOneViewHoder) holder).img_right, R.mipmap.glide_banner_default, R.mipmap.glide_banner_default);
                            ((TopOneViewHoder) holder).img_right.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MethodUtils.e("" + ad_list.get(finalI).list.get(1).is_forward.equals("1"));
                                    if (ad_list.get(finalI).list.get(1).is_forward.equals("1")) {
                                        switch (ad_list.get(finalI).list.get(1).forward_type) {
                                            case "1":
                                                justToAndroid(ad_list.get(finalI).list.get(1).forward_url, 3);
                                                break;
                                            case "2":
                                                justToWeb(ad_list.get(finalI).list.get(1).forward_url, false);
                                                break;
                                            case "3":
                                                justToWeb(ad_list.get(finalI).list.get(1).forward_url, true);
                                                break;
                                        }
                                    }

                                }
                            });
                        }
                    }
                    break;
                case "5":
                    if (holder instanceof TopTwoViewHoder) {
                        TopTwoViewHoder topTwoViewHoder = (TopTwoViewHoder) holder;
                        topTwoViewHoder.girdViewItemAdapter.upData(ad_list.get(i).list);
                    }
                    break;
                case "7":
                    // Stays null unless result_3 has products; in that case no adapter is set here
                    // and good_coupones keeps whatever adapter it had.
                    List<ProductBean> list = null;
                    if (holder instanceof TopThreeViewHoder) {
                        TopThreeViewHoder topThreeViewHoder = (TopThreeViewHoder) holder;
                        // The more link ignores the entry's own forward fields and always opens
                        // home search with just goods_type "13" in the map.
                        topThreeViewHoder.tv_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("goods_type", "13");
                                Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, com.selvara.gome.zsz.R.string.main_home_homesearch);
                                intent.putExtra("hashMap", map);
                                //首页 标识
                                intent.putExtra("intype", "0");
                                //首页 标识
                                intent.putExtra("pagetype", "2");
                                mContext.startActivity(intent);
                            }
                        });
                        // At most four products are shown. With six results, subList(0, 4) keeps
                        // indexes 0 to 3 as a view over result_3, not a copy; with three, the
                        // whole list is used. A new ProductAdapter is built on every bind.
                        if (MethodUtils.isNotEmpty(ad_list.get(i).list.get(0).group_data.result_3)) {
                            if (ad_list.get(i).list.get(0).group_data.result_3.size() > 4) {
                                list = ad_list.get(i).list.get(0).group_data.result_3.subList(0, 4);
                            } else {
                                list = ad_list.get(i).list.get(0).group_data.result_3;
                            }
                            ProductAdapter adapter = new ProductAdapter(mContext, list);
                            topThreeViewHoder.good_coupones.setAdapter(adapter);
                        }
                    }
                    break;
                case "8":
                    if (holder instanceof TopFourViewHoder) {
                        // Emptied before anything reads it, so the previous card row's cards don't
                        // carry over.
                        if (cardList != null) {
                            cardList.clear();
                        }

                        final TopFourViewHoder hoder1 = ((TopFourViewHoder) holder);
                        hoder1.card_layout.setVisibility(View.VISIBLE);
                        hoder1.card_title_laytout.setVisibility(View.VISIBLE);

                        final BusinessResponesBean.AdListBean itemCardBean = ad_list.get(i);
                        // The tab chosen before this bind survives a rebind of the same holder,
                        // because the position is read before the tabs are removed. It falls back
                        // to 0 when nothing is selected (-1), when the entry has no items, or when
                        // it is past the end: a holder left on tab 3 and bound to an entry with 2
                        // items starts on tab 0.
                        int selected = hoder1.tb_layout.getSelectedTabPosition();
                        if (selected < 0 || MethodUtils.isEmpty(itemCardBean.list) || selected >= itemCardBean.list.size()) {
                            selected = 0;
                        }
                        if (MethodUtils.isNotEmpty(itemCardBean.list)) {
                            // Fills the list from the element of the selected tab, which is
                            // selected again below.
                            cardList.addAll(itemCardBean.list.get(selected).getCardSmall());
                        }
                        // Tabs and the selection listener are removed and added again on every
                        // bind, so they follow the current entry without duplicates.
                        hoder1.tb_layout.clearOnTabSelectedListeners();
                        hoder1.tb_layout.removeAllTabs();
                        // removeAllTabs has just run, so the count is 0 here and the tabs are
                        // rebuilt on every bind.
                        if (hoder1.tb_layout.getTabCount() == 0) {
                            for (int j = 0; j < ad_list.get(i).list.size(); j++) {
                                TabLayout.Tab tab = hoder1.tb_layout.newTab();
                                View view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.view_tab_layout, null);
                                ImageView ivTab = view.findViewById(R.id.tab_iv_view);
                                TextView tvTab = view.findViewById(R.id.tv_view);
                                tvTab.setText(ad_list.get(i).list.get(j).name.trim());
                                // The selected tab is styled here because addTab(tab, true) runs
                                // before the listener is attached, so onTabSelected does not fire
                                // for it.
                                if (j == selected) {
                                    ivTab.setBackground(mContext.getDrawable(R.drawable.tab_select));
                                    tvTab.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                                    hoder1.tb_layout.addTab(tab, true);
                                } else {
                                    hoder1.tb_layout.addTab(tab, false);
                                }
                                tab.setCustomView(view);
                            }
                            // After binding, tapping a tab refills the shared cardList from that
                            // tab's item and hands it to cardPAdapter, and moves the highlight:
                            // the new tab gets the tab_select background and white text, the old
                            // one loses its background and turns black. tab.getPosition matches
                            // the item index because tabs are added in list order.
                            TabLayout.OnTabSelectedListener cardPer = new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    MethodUtils.e("onTabSelected");
                                    View view = tab.getCustomView();
                                    ImageView ivTab = view.findViewById(R.id.tab_iv_view);
                                    TextView tvTab = view.findViewById(R.id.tv_view);
                                    tvTab.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                                    ivTab.setBackgroundResource(R.drawable.tab_select);
                                    if (cardList != null) {
                                        cardList.clear();
                                    }
                                    cardList.addAll(itemCardBean.list.get(tab.getPosition()).getCardSmall());
                                    cardPAdapter.setNewData(cardList);
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                    MethodUtils.e("onTabUnselected");
                                    View view = tab.getCustomView();
                                    ImageView ivTab = view.findViewById(R.id.tab_iv_view);
                                    TextView tvTab = view.findViewById(R.id.tv_view);
                                    tvTab.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                                    ivTab.setBackgroundResource(0);
                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                    MethodUtils.e("onTabReselected");
                                }
                            };

                            hoder1.tb_layout.addOnTabSelectedListener(cardPer);
                        }
                        //查看更多
                        hoder1.card_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The selected tab is read at click time, so the link follows the
                                // tab the user is on. Routing is as for the banners, except that a
                                // native jump passes 8: tab 1 whose item has forward_type "1"
                                // sends goods_type "32".
                                if (itemCardBean.list.get(((TopFourViewHoder) holder).tb_layout.getSelectedTabPosition()).is_forward.equals("1")) {
                                    switch (itemCardBean.list.get(((TopFourViewHoder) holder).tb_layout.getSelectedTabPosition()).forward_type) {
                                        case "1":
                                            justToAndroid(itemCardBean.list.get(((TopFourViewHoder) holder).tb_layout.getSelectedTabPosition()).forward_url, 8);
                                            break;
                                        case "2":
                                            justToWeb(itemCardBean.list.get(((TopFourViewHoder) holder).tb_layout.getSelectedTabPosition()).forward_url, false);
                                            break;
                                        case "3":
                                            justToWeb(itemCardBean.list.get(((TopFourViewHoder) holder).tb_layout.getSelectedTabPosition()).forward_url, true);
                                            break;
                                    }
                                }
                            }
                        });

                        // Built once over the cardList field. Because that list is only cleared
                        // and refilled, later binds can reuse this adapter. Its item click takes
                        // the card at that index in cardList, builds its H5 detail URL with
                        // getApiH5CardDetail and opens it in the web screen, resolved here through
                        // the glogin module's car_bin_web string.
                        if (cardPAdapter == null) {
                            cardPAdapter = new CardPAdapter(cardList);
                            cardPAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    String url = BusinessRequestApi.getApiH5CardDetail(cardList.get(position).id);
                                    mContext.startActivity(JumpIntentBridgeUtil.jumpIntent(mContext, com.selvara.gome.glogin.R.string.car_bin_web)
                                            .putExtra("url", url));
                                }
                            });
                        }
                        // No notify call is made in this branch, so attaching the adapter again on
                        // each bind is what makes the row's list reload the cards just put in
                        // cardList.
                        hoder1.cardList.setAdapter(cardPAdapter);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return ad_list.size();
    }

    /**
     * Turns cate into the view type with Integer.parseInt, so "8" gives 8. When
     * MethodUtils.isNotEmpty rejects the list or the cate, it returns -1. A cate that is not a
     * whole number makes parseInt throw NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        if (MethodUtils.isNotEmpty(ad_list) && MethodUtils.isNotEmpty(ad_list.get(position).cate)) {
            return Integer.parseInt(ad_list.get(position).cate);
        }
        return -1;
    }

    /**
     * Replaces the contents rather than the reference, so the list object stays the same. A null
     * argument leaves the list empty.
     */
    public void upDataList(List<BusinessResponesBean.AdListBean> ad_list) {
        if (this.ad_list.size() > 0) {
            this.ad_list.clear();
        }
        if (ad_list == null) {
            notifyDataSetChanged();
            return;
        }
        // Entry references are copied into the adapter's own list, so later changes to the
        // caller's list don't reach the adapter, though the entries themselves are shared.
        this.ad_list.addAll(ad_list);
        notifyDataSetChanged();
    }
}
