/*
 * Lays out a shop page as exactly two rows: a banner header at position 0 and a tab bar with a
 * nested goods list at position 1. upData copies banner image URLs and tab names from a
 * MoreGoodsRespones into imglist and list, keeps its goods groups as moreList, and refreshes both
 * rows. Binding the footer builds one tab per name. Whenever a tab is selected, the moreList entry
 * at the same index is fed into the nested MoreGoodsAdapter, so list and moreList must stay the
 * same length and order.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.MoreGoodsRespones;
import com.selvara.gzsz.ui.adapter.sort.MoreGoodsAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;

    /**
     * URLs of the header banner images, appended by upData.
     */
    private ArrayList<String> imglist = new ArrayList<>();
    /**
     * Tab titles, one per entry of moreList and in the same order.
     */
    private ArrayList<String> list = new ArrayList<>();


    /**
     * Goods groups behind the tabs. This stays null until upData receives a non-empty list.
     */
    private List<MoreGoodsRespones.ListBean> moreList;


    public ShopActivityAdapter(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 is the header, anything else is the footer.
        if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_shop_head, parent, false);
            HeadViewHoder holder = new HeadViewHoder(view);
            return holder;
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_shop_foot, parent, false);
            FootViewHoder holder = new FootViewHoder(view);
            return holder;
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {

        if(holder instanceof HeadViewHoder){
            HeadViewHoder headViewHoder = (HeadViewHoder)holder;

            // Each banner entry is a URL string, loaded through GlideUtil with
            // glide_banner_default passed for both drawable arguments.
            headViewHoder.goods_shop_banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    GlideUtil.loadImageLoading(context, path.toString(), imageView, R.mipmap.glide_banner_default, R.mipmap.glide_banner_default);
                }
            });

            headViewHoder.goods_shop_banner.setBannerAnimation(Transformer.Accordion);
            headViewHoder.goods_shop_banner.setImages(imglist);
            headViewHoder.goods_shop_banner.setIndicatorGravity(6);
            headViewHoder.goods_shop_banner.setDelayTime(5000);

            // The settings above take effect when start() runs, so it is called last.
            headViewHoder.goods_shop_banner.start();

        }
        if(holder instanceof FootViewHoder){
            // Creates one tab per title. Tab i gets its custom view from addText(i, ...), which
            // relies on tab i being the tab just appended.
            for(int i=0;i<list.size();i++){
                FootViewHoder fd = (FootViewHoder) holder;
                fd.goods_shop_tab.addTab(fd.goods_shop_tab.newTab());
                try{
                    addText(i,((FootViewHoder) holder).goods_shop_tab);
                }catch (Exception e){
                    MethodUtils.e("tab加载背景出错"+e.toString());
                }

                // The first tab becomes selected as soon as it is added, before any listener is
                // attached here, so its goods are loaded directly instead of through
                // onTabSelected.
                if(i == 0){
                    MoreGoodsRespones.ListBean listBean = moreList.get(0);
                    fd.moreGoodsAdapter.upData(listBean);
                }

                // Clearing the listeners first leaves only one listener on the tab bar, even
                // though this runs once per title.
                fd.goods_shop_tab.clearOnTabSelectedListeners();
                fd.goods_shop_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onTabSelected(TabLayout.Tab tab) {
                        //被选中时
                        View view = tab.getCustomView();
                        TextView textView = (TextView) view.findViewById(R.id.home_page_menu_item);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Selected titles are bold at size 16 and unselected titles are normal at
                        // size 14, the same pair addText uses for the first tab and the others.
                        textView.setTextSize(16);




                        // The selected tab position indexes moreList directly. This works because
                        // tab i was built from list entry i, and list follows the order of
                        // moreList.
                        MoreGoodsRespones.ListBean goodsList= moreList.get(((FootViewHoder) holder).goods_shop_tab.getSelectedTabPosition());

                        ((FootViewHoder) holder).moreGoodsAdapter.upData(goodsList);




                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);//禁止修改或删除

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View view = tab.getCustomView();
                        TextView textView = (TextView) view.findViewById(R.id.home_page_menu_item);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setTextSize(14);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }


                });



            }

        }

    }


    /**
     * Appends banner URLs and tab titles to the existing lists, replaces moreList, then calls
     * notifyDataSetChanged so both rows rebind. A null or empty banner list or goods list leaves
     * its fields unchanged.
     */
    public void upData(MoreGoodsRespones data){
        //刷新轮播图数据
        if(MethodUtils.isNotEmpty(data.getAd_banner_list()) && data.getAd_banner_list().size() > 0){
            for(int i=0;i<data.getAd_banner_list().size();i++){

                imglist.add(data.getAd_banner_list().get(i).getImg_url());
            }

        }
        //刷新tab数据
        if(MethodUtils.isNotEmpty(data.getList()) && data.getList().size() > 0){
            moreList = data.getList();
            for(int i=0;i<data.getList().size();i++){

                list.add(data.getList().get(i).getName());
            }
        }

        notifyDataSetChanged();

    }



    @Override
    public int getItemCount() {
        // Always two rows, the header and the footer, whatever the data.
        return 2;
    }

    private class HeadViewHoder extends RecyclerView.ViewHolder{
        Banner goods_shop_banner;

        public HeadViewHoder(@NonNull View itemView) {
            super(itemView);
            goods_shop_banner = itemView.findViewById(R.id.goods_shop_banner);

        }
    }

    private class FootViewHoder extends RecyclerView.ViewHolder{
        TabLayout goods_shop_tab;
        RecyclerView goods_shop_rlview;

        MoreGoodsAdapter moreGoodsAdapter;



        public FootViewHoder(@NonNull View itemView) {
            super(itemView);
            goods_shop_rlview = itemView.findViewById(R.id.recyclerview);
            goods_shop_tab = itemView.findViewById(R.id.goods_shop_tab);

            // Each footer holder owns its own nested MoreGoodsAdapter, which onBindViewHolder
            // fills with one goods group at a time.
            moreGoodsAdapter = new MoreGoodsAdapter(itemView.getContext());

            // The nested goods list scrolls vertically.
            goods_shop_rlview.setLayoutManager(new LinearLayoutManager(mContext));//条目的列表纵向展示
            goods_shop_rlview.setAdapter(moreGoodsAdapter);


        }
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0:1;
    }

    /**
     * 给tab添加背景
     */
    private void addText(int position, TabLayout tabView) {

        // If no tab exists at position, the calls below throw, and the caller catches and logs the
        // error.
        TabLayout.Tab tabAt = tabView.getTabAt(position);
        tabAt.setCustomView(R.layout.item_home_page_top_menu);//添加自定义xml布局
        TextView textView = (TextView) tabAt.getCustomView().findViewById(R.id.home_page_menu_item);
        //设置数据
        textView.setText("" + list.get(position));
        textView.setTextColor(mContext.getResources().getColor(R.color.color_2f2f2f));

        // Position 0 starts bold at size 16, matching the selected style, because the first tab
        // starts out selected.
        if(position == 0){
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(16);
        }else{
            textView.setTextSize(14);
        }
    }
}
