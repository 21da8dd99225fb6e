/*
 * Builds the upper home page as a RecyclerView whose rows come from typeList. getItemViewType maps
 * each string code to a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it from the shared HomePageInfoRespones plus the coupon, map, nearby and
 * like lists. Ad rows pick entries from mData.ad_list by their cate string and route taps by
 * forward_type, either to jumpToAndroid or to a web view. The tab row reduces coupon categories to
 * repeatList, which initFirstView, setTabBackgroud, addText, addTabimg and the tab listeners all
 * index by tab position. repeatList must therefore be filled before any of those helpers runs. The
 * nearby and like lists arrive through setters and are read only at bind time, so they must be set
 * before those rows bind.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.zsz.util.SplitUrl;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.GuessYouLikeResponse;
import com.selvara.gzsz.entity.responesbean.HomePageCouponListRespones;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.entity.responesbean.NearbyQuanResponesBean;
import com.selvara.gzsz.entity.responesbean.SearchMapRespones;
import com.selvara.gzsz.observer.SearchObserver;
import com.selvara.gzsz.ui.activity.GoodsShopActivity;
import com.selvara.gzsz.ui.activity.HomeSearchActivity;
import com.selvara.gzsz.ui.activity.sort.ProductBigBrandActivity;
import com.selvara.gzsz.view.TipInfoViewLayout;
import com.selvara.gzsz.view.holder.HomePageBannerViewHolder;
import com.selvara.gzsz.view.holder.HomePageCPSAggregationSearchViewHolder;
import com.selvara.gzsz.view.holder.HomePageCPSCommodityViewHolder;
import com.selvara.gzsz.view.holder.HomePageCouponListViewHolder;
import com.selvara.gzsz.view.holder.HomePageCpsAdvertisingBannerViewHolder;
import com.selvara.gzsz.view.holder.HomePageCpsNavigationViewHolder;
import com.selvara.gzsz.view.holder.HomePageLikeWaterfallViewHolder;
import com.selvara.gzsz.view.holder.HomePageNeabayQuanViewHolder;
import com.selvara.gzsz.view.holder.HomePagePromotionAdvertisingViewHolder;
import com.selvara.gzsz.view.holder.MapViewHolder;
import com.selvara.gzsz.view.holder.TabViewHolder;
import com.selvara.gzsz.view.tabselectview.BigBrandView;
import com.selvara.gzsz.view.tabselectview.GoodGoodsView;
import com.selvara.gzsz.view.tabselectview.GoodShopView;
import com.selvara.gzsz.view.tabselectview.bean.GoodCouponView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description ：首页上半页adapter
 */
public class HomePageContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating, reading resources, loading images and starting activities from the click
     * handlers created in onBindViewHolder.
     */
    private final Context context;
    /**
     * The one response object read by the channel, banner, ad, commodity and tab rows. The
     * reference is final, but every bind reads its current contents, so changes inside it appear
     * on the next rebind.
     */
    private final HomePageInfoRespones mData;
    /**
     * Null until setNearbyQuanList is called, and handed as is to NearShopTicketAdapter when the
     * nearby row binds.
     */
    private List<NearbyQuanResponesBean> nearbyQuanResponesBeanList;
    /**
     * Null until setLikeList is called, and handed as is to HomeLikeWaterfallAdapter when the like
     * row binds.
     */
    private List<GuessYouLikeResponse.Result3> likeList;
    /**
     * Its results are walked in the map row. Each result must carry a location with lat and lon,
     * because one marker is placed per result.
     */
    private SearchMapRespones mapData;
    /**
     * Not handed to the child adapter directly: each bind of the coupon row copies it into a new
     * list, so later edits to it show only after that row binds again.
     */
    private final ArrayList<HomePageCouponListRespones> resultCouponList;
    /**
     * Decides both the row count and the row order. Its entries are string codes, which
     * getItemViewType translates, rather than the TYPE_ constants themselves.
     */
    private final ArrayList<String> typeList;//存放不同item类型的集合
    /**
     * The TYPE_ values are view type ids returned by getItemViewType and switched on in both
     * create and bind. They do not equal the typeList codes: for example, code "2" yields
     * TYPE_THREE.
     */
    private static final int TYPE_ONE = 1;//轮播图模块
    private static final int TYPE_TWO = 2;//高端广告模块
    private static final int TYPE_THREE = 3;//工作室推模块广告
    private static final int TYPE_FOUR = 4;//进入场景模块
    private static final int TYPE_FIVE = 5;//为您而选模块
    private static final int TYPE_SIX = 6;//痛点模块
    private static final int TYPE_TAB = 8;//tab模块
    private static final int TYPE_NEARBY_QUAN = 9;//临近店铺优惠
    private static final int TYPE_MAP = 10;//地图
    private static final int TYPE_COUPON_BELOW_MAP = 11;//地图以下
    /**
     * Shares the map container layout with TYPE_MAP in onCreateViewHolder.
     */
    private static final int TYPE_SEVEN = 7;//地图
    private static final int TYPE_YOU_LIKE = 12;//猜你喜欢
    private static final int TYPE_BOTTOM = 13;//底部


    /**
     * Keeps references to the caller's lists and response without copying them, so the caller's
     * later changes show once the adapter is notified.
     */
    public HomePageContentAdapter(Context context, ArrayList<String> typeList, HomePageInfoRespones mData, ArrayList<HomePageCouponListRespones> resultCouponList, SearchMapRespones mapData) {
        this.context = context;
        this.typeList = typeList;
        this.mData = mData;
        this.resultCouponList = resultCouponList;
        this.mapData = mapData;
    }

    /**
     * The annotation requires API 23 or later. Each layout is inflated with attachToRoot false so
     * that RecyclerView does the attaching, and a view type not listed returns null.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ONE:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_banner_fragment_home, parent, false);
                return new HomePageBannerViewHolder(view1);
            case TYPE_TWO:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_home_promotion_advertising, parent, false);
                return new HomePagePromotionAdvertisingViewHolder(view2);
            case TYPE_THREE:
                View view3 = LayoutInflater.from(context).inflate(R.layout.item_home_cps_advertising, parent, false);
                return new HomePageCpsAdvertisingBannerViewHolder(view3);
            case TYPE_FOUR:
                View view4 = LayoutInflater.from(context).inflate(R.layout.item_home_cps_navigation_list, parent, false);
                return new HomePageCpsNavigationViewHolder(view4);
            case TYPE_FIVE:
                View view5 = LayoutInflater.from(context).inflate(R.layout.item_home_cps_aggregation_search_list, parent, false);
                return new HomePageCPSAggregationSearchViewHolder(view5);
            case TYPE_SIX:
                View view6 = LayoutInflater.from(context).inflate(R.layout.item_home_cps_commodity_list, parent, false);
                return new HomePageCPSCommodityViewHolder(view6);
            case TYPE_NEARBY_QUAN:
                View viewNearbyQuan = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_nearby_quan, parent, false);
                return new HomePageNeabayQuanViewHolder(viewNearbyQuan);
            case TYPE_TAB:
                View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab_select, parent, false);
                return new TabViewHolder(view);
            case TYPE_MAP:
            // TYPE_MAP and TYPE_SEVEN both get a MapViewHolder over the same map container layout.
            case TYPE_SEVEN:
                View view7 = LayoutInflater.from(context).inflate(R.layout.item_map_container, parent, false);
                return new MapViewHolder(view7);
            case TYPE_COUPON_BELOW_MAP:
                View view8 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_coupon_avileable_list, parent, false);
                return new HomePageCouponListViewHolder(view8);
            case TYPE_YOU_LIKE:
                View view9 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_like_waterfall, parent, false);
                return new HomePageLikeWaterfallViewHolder(view9);
            case TYPE_BOTTOM:
                View view10 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_bottom, parent, false);
                // The bottom row reuses HomeCouponListAdapter.ViewHolder as a plain holder.
                // onBindViewHolder has no case for TYPE_BOTTOM, so the row shows its layout
                // exactly as inflated.
                return new HomeCouponListAdapter.ViewHolder(view10);
            default:
                return null;
        }
    }

    /**
     * Branches on the holder's view type rather than on position. Every bind rebuilds the
     * listeners and child adapters from the current data, so rebinding is how new data reaches a
     * row.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case TYPE_ONE:
                HomePageBannerViewHolder bannerViewHolder = (HomePageBannerViewHolder) viewHolder;
                // The top tag image uses the same drawable as both its placeholder and its error
                // image.
                GlideUtil.loadImageLoading(context, mData.top_tag.img_url, bannerViewHolder.home_page_tips, R.drawable.search_help, R.drawable.search_help);
                // Tabs are cleared first so that binding the same holder again does not append a
                // second set of channel tabs.
                bannerViewHolder.topMenu.removeAllTabs();
                if (MethodUtils.isNotEmpty(mData.channel_list)) {
                    for (int i = 0; i < mData.channel_list.size(); i++) {
                        bannerViewHolder.topMenu.addTab(bannerViewHolder.topMenu.newTab());
                        TabLayout.Tab tabAt = bannerViewHolder.topMenu.getTabAt(i);
                        tabAt.setCustomView(R.layout.item_home_page_top_menu);
                        TextView customView = tabAt.getCustomView().findViewById(R.id.home_page_menu_item);
                        customView.setText(mData.channel_list.get(i).name);
                        customView.setTextColor(context.getResources().getColor(R.color.white));
                        // The tab index is stored as the TextView's tag, so the shared click
                        // handler can find its channel in channel_list.
                        customView.setTag(i);
                        customView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                int vTag = (int) v.getTag();
                                // A tag of 0, the first channel, only records the click;
                                // navigation happens for later tabs only. For example, tapping the
                                // third channel reads channel_list.get(2) and needs a non-empty
                                // forward_type and forward_url.
                                if (vTag > 0) {
                                    if (MethodUtils.isNotEmpty(mData.channel_list)) {
                                        if (MethodUtils.isNotEmpty(mData.channel_list.get(vTag).forward_type)) {
                                            if (MethodUtils.isNotEmpty(mData.channel_list.get(vTag).forward_url)) {
                                                // The split result here only has to contain "c001",
                                                // whereas jumpToAndroid needs an exact match. This
                                                // path sends pagetype "0" and adds no goods_type
                                                // key.
                                                if (SplitUrl.SplitUrl(mData.channel_list.get(vTag).forward_url).contains("c001")) {
                                                    HashMap<String, Object> hashMap = SplitUrl.SplitKey(mData.channel_list.get(vTag).forward_url);
                                                    Intent mIntent = new Intent(context, HomeSearchActivity.class);
                                                    mIntent.putExtra("hashMap", hashMap);
                                                    mIntent.putExtra("intype", "0");
                                                    mIntent.putExtra("pagetype", "0");
                                                    context.startActivity(mIntent);
                                                } else {
                                                    MethodUtils.e("地址配置错误不是c001");
                                                }
                                            } else {
                                                MethodUtils.e("地址配置forward_url为空");
                                            }
                                        } else {
                                            MethodUtils.e("地址配置forward_type为空");
                                        }

                                    }
                                }
                                // The click is tracked for every tap, including tag 0 and the taps
                                // that only log.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        // The first channel is drawn bold at 18sp to mark it as the current one;
                        // the others keep the layout's default style.
                        if (0 == i) {
                            customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            customView.setTextSize(18);
                        }
                        // initTabLayout consumes touches on the tab itself, so tapping does not
                        // change the selected tab, and the TextView's own click listener does the
                        // navigation.
                        initTabLayout(tabAt);
                    }
                }
                // Collects cate "1" ads into three parallel lists: image URLs, background colors
                // and the ads themselves. Index i is the same ad in all three lists, and a fixed
                // fallback color string fills in for an empty back_color.
                if (MethodUtils.isNotEmpty(mData) && MethodUtils.isNotEmpty(mData.ad_list) && mData.ad_list.size() > 0) {
                    List<String> bannerImaUrl = new ArrayList<>();
                    List<String> colorList = new ArrayList<>();
                    List<HomePageInfoRespones.AdListDTO> adList = new ArrayList<>();
                    for (int i = 0; i < mData.ad_list.size(); i++) {
                        if ("1".equals(mData.ad_list.get(i).cate)) {
                            bannerImaUrl.add(mData.ad_list.get(i).img_url);
                            if (MethodUtils.isNotEmpty(mData.ad_list.get(i).back_color)) {
                                colorList.add(mData.ad_list.get(i).back_color);
                            } else {
                                colorList.add("#FC4020");
                            }
                            adList.add(mData.ad_list.get(i));
                        }
                    }
                    // Every banner image goes through GlideUtil, with the default banner drawable
                    // as both placeholder and error image.
                    bannerViewHolder.banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            GlideUtil.loadImageLoading(context, path.toString(), imageView, R.mipmap.glide_banner_default, R.mipmap.glide_banner_default);
                        }
                    });
                    //设置banner动画效果
                    bannerViewHolder.banner.setBannerAnimation(Transformer.Default);
                    //设置图片集合
                    bannerViewHolder.banner.setImages(bannerImaUrl);
                    //设置指示器位置
                    bannerViewHolder.banner.setIndicatorGravity(6);
                    //设置banner显示的时间间隔
                    bannerViewHolder.banner.setDelayTime(5000);
                    // On each page change, the current ad's background color is published through
                    // SearchObserver.
                    bannerViewHolder.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The code treats a page position as one more than the color index,
                            // skips position 0, and wraps any position past the end to the first
                            // color. With 3 colors, position 1 gives colorList[0], 3 gives
                            // colorList[2] and 4 gives colorList[0].
                            if (MethodUtils.isNotEmpty(colorList) && colorList.size() > 0) {
                                if (position - 1 >= 0) {
                                    if (position > colorList.size()) {
                                        SearchObserver.setMessage(colorList.get(0));
                                    } else {
                                        SearchObserver.setMessage(colorList.get(position - 1));
                                    }
                                }
                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // The index passed in is read straight from adList. Only ads with is_forward 1
                    // react: forward_type 1 calls jumpToAndroid, 2 and 3 open the URL through
                    // JumpToWebViewUtil, 3 with the extra arguments, and any other value does
                    // nothing.
                    bannerViewHolder.banner.setOnBannerListener(bannerviewPosition -> {
                        if (adList.get(bannerviewPosition).is_forward == 1) {
                            switch (adList.get(bannerviewPosition).forward_type) {
                                case 1://安卓
                                    jumpToAndroid(adList.get(bannerviewPosition).forward_url);
                                    break;
                                case 2:
                                    JumpToWebViewUtil.jumpCarBin(context, adList.get(bannerviewPosition).forward_url);
                                    break;
                                case 3:
                                    JumpToWebViewUtil.jumpCarBin(context, adList.get(bannerviewPosition).forward_url, true, "");

                                    break;
                            }
                        }
                    });
                    // start is called last, after the loader, images, delay and listeners are all
                    // set.
                    bannerViewHolder.banner.start();
                }
                break;
            case TYPE_TWO:
                // Cate "3" ads are gathered in list order and fill imageView1 to imageView3 in
                // turn. The first uses a vertical placeholder and the other two a horizontal one,
                // and a slot beyond the number of ads gets no image or listener from this bind.
                List<HomePageInfoRespones.AdListDTO> promotion_adList = new ArrayList<>();
                for (int i = 0; i < mData.ad_list.size(); i++) {
                    if (mData.ad_list.get(i).cate.equals("3")) {
                        promotion_adList.add(mData.ad_list.get(i));
                    }
                }
                HomePagePromotionAdvertisingViewHolder advertisingViewHolder = (HomePagePromotionAdvertisingViewHolder) viewHolder;
                if (promotion_adList.size() >= 1) {
                    GlideUtil.loadImageLoading(context, promotion_adList.get(0).img_url, advertisingViewHolder.imageView1, R.mipmap.glide_rectangle_vertical_big_default, R.mipmap.glide_rectangle_vertical_big_default);
                    advertisingViewHolder.imageView1.setOnClickListener(view -> {
                        // Each slot captures its own index, so with two ads only imageView1 and
                        // imageView2 become clickable, using the same forward_type routing as the
                        // banner.
                        if (promotion_adList.get(0).is_forward == 1) {//该广告位是否可以点击
                            switch (promotion_adList.get(0).forward_type) {
                                case 1://安卓
                                    jumpToAndroid(promotion_adList.get(0).forward_url);
                                    break;
                                case 2:
                                    JumpToWebViewUtil.jumpCarBin(context, promotion_adList.get(0).forward_url);
                                    break;
                                case 3:
                                    JumpToWebViewUtil.jumpCarBin(context, promotion_adList.get(0).forward_url, true, "");
                                    break;
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
                if (promotion_adList.size() >= 2) {
                    GlideUtil.loadImageLoading(context, promotion_adList.get(1).img_url, advertisingViewHolder.imageView2, R.mipmap.glide_rectangle_horizontal_big_default, R.mipmap.glide_rectangle_horizontal_big_default);
                    advertisingViewHolder.imageView2.setOnClickListener(view -> {
                        if (promotion_adList.get(1).is_forward == 1) {//该广告位是否可以点击
                            switch (promotion_adList.get(1).forward_type) {
                                case 1://安卓
                                    jumpToAndroid(promotion_adList.get(1).forward_url);
                                    break;
                                case 2:
                                    JumpToWebViewUtil.jumpCarBin(context, promotion_adList.get(1).forward_url);
                                    break;
                                case 3:
                                    JumpToWebViewUtil.jumpCarBin(context, promotion_adList.get(1).forward_url, true, "");
                                    break;
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
                if (promotion_adList.size() >= 3) {
                    GlideUtil.loadImageLoading(context, promotion_adList.get(2).img_url, advertisingViewHolder.imageView3, R.mipmap.glide_rectangle_horizontal_big_default, R.mipmap.glide_rectangle_horizontal_big_default);
                    advertisingViewHolder.imageView3.setOnClickListener(view -> {
                        if (promotion_adList.get(2).is_forward == 1) {//该广告位是否可以点击
                            switch (promotion_adList.get(2).forward_type) {
                                case 1://安卓
                                    jumpToAndroid(promotion_adList.get(2).forward_url);
                                    break;
                                case 2:
                                    JumpToWebViewUtil.jumpCarBin(context, promotion_adList.get(2).forward_url);
                                    break;
                                case 3:
                                    JumpToWebViewUtil.jumpCarBin(context, promotion_adList.get(2).forward_url, true, "");
                                    break;
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
                break;
            case TYPE_THREE:
                // The loop keeps overwriting, so the last cate "2" ad wins: with matches at
                // indexes 1 and 4, index 4 is shown. With no match, a fresh empty AdListDTO is
                // used instead.
                HomePageInfoRespones.AdListDTO studio_adList = new HomePageInfoRespones.AdListDTO();
                for (int i = 0; i < mData.ad_list.size(); i++) {
                    if (mData.ad_list.get(i).cate.equals("2")) {
                        studio_adList = mData.ad_list.get(i);
                    }
                }
                HomePageCpsAdvertisingBannerViewHolder studioViewHolder = (HomePageCpsAdvertisingBannerViewHolder) viewHolder;
                GlideUtil.loadImageLoading(context, studio_adList.img_url, studioViewHolder.imageView, R.mipmap.glide_banner_default, R.mipmap.glide_banner_default);
                // The lambda below needs an effectively final variable, and studio_adList is
                // reassigned in the loop.
                HomePageInfoRespones.AdListDTO finalStudio_adList = studio_adList;
                studioViewHolder.imageView.setOnClickListener(view -> {
                    if (finalStudio_adList.is_forward == 1) {//该广告位是否可以点击
                        switch (finalStudio_adList.forward_type) {
                            case 1://安卓
                                jumpToAndroid(finalStudio_adList.forward_url);
                                break;
                            case 2:
                                JumpToWebViewUtil.jumpCarBin(context, finalStudio_adList.forward_url);
                                break;
                            case 3:
                                JumpToWebViewUtil.jumpCarBin(context, finalStudio_adList.forward_url, true, "");
                                break;
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case TYPE_FOUR:
                // Cate "5" ads feed a new HomeCPSNavigationAdapter on every bind.
                ArrayList<HomePageInfoRespones.AdListDTO> navigation_adList = new ArrayList<>();
                for (int i = 0; i < mData.ad_list.size(); i++) {
                    if (mData.ad_list.get(i).cate.equals("5")) {
                        navigation_adList.add(mData.ad_list.get(i));
                    }
                }
                HomePageCpsNavigationViewHolder navigationViewHolder = (HomePageCpsNavigationViewHolder) viewHolder;
                HomeCPSNavigationAdapter navigationAdapter = new HomeCPSNavigationAdapter(context, navigation_adList);
                navigationViewHolder.recyclerView.setAdapter(navigationAdapter);
                navigationViewHolder.more_llayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The "more" target is an H5 link read from preferences under the key
                        // "sycpsgd". When it is empty, a toast is shown and nothing is opened.
                        if (MethodUtils.isNotEmpty(PreferenceUtil.getH5Links("sycpsgd"))) {
                            JumpToWebViewUtil.jumpCarBin(context, PreferenceUtil.getH5Links("sycpsgd"));
                        } else {
                            MethodUtils.myToast(context, "未获取到链接，跳转失败！");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // The marquee always scrolls these two fixed captions. Tapping either one opens
                // the same preference link, and does nothing without showing a toast when the link
                // is empty.
                List<String> ads = new ArrayList<>();
                ads.add("进入主会场");
                ads.add("返利狂欢");
                navigationViewHolder.marqueeView.startWithList(ads);
                navigationViewHolder.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        if (MethodUtils.isNotEmpty(PreferenceUtil.getH5Links("sycpsgd"))) {
                            JumpToWebViewUtil.jumpCarBin(context, PreferenceUtil.getH5Links("sycpsgd"));
                        }
                    }
                });

                break;
            case TYPE_FIVE:
                // Cate "4" ads feed a new HomeCPSAggregationSearchAdapter on every bind.
                ArrayList<HomePageInfoRespones.AdListDTO> search_adList = new ArrayList<>();
                for (int i = 0; i < mData.ad_list.size(); i++) {
                    if (mData.ad_list.get(i).cate.equals("4")) {
                        search_adList.add(mData.ad_list.get(i));
                    }
                }
                HomePageCPSAggregationSearchViewHolder aggregationSearchViewHolder = (HomePageCPSAggregationSearchViewHolder) viewHolder;
                HomeCPSAggregationSearchAdapter aggregationSearchAdapter = new HomeCPSAggregationSearchAdapter(context, search_adList);
                aggregationSearchViewHolder.recyclerView.setAdapter(aggregationSearchAdapter);
                break;
            case TYPE_SIX:
                HomePageCPSCommodityViewHolder commodityViewHolder = (HomePageCPSCommodityViewHolder) viewHolder;
                // Each commodity list is made visible and given an adapter only when it has items.
                // When it is empty, the list keeps whatever visibility it already had.
                if (MethodUtils.isNotEmpty(mData.cps_recommend.list_one) && mData.cps_recommend.list_one.size() > 0) {
                    commodityViewHolder.recyclerView.setVisibility(View.VISIBLE);
                    HomeCPSCommodityAdapter commodityAdapter = new HomeCPSCommodityAdapter(context, mData.cps_recommend.list_one);
                    commodityViewHolder.recyclerView.setAdapter(commodityAdapter);
                }
                if (MethodUtils.isNotEmpty(mData.cps_recommend.list_two) && mData.cps_recommend.list_two.size() > 0) {
                    commodityViewHolder.recyclerView1.setVisibility(View.VISIBLE);
                    HomeCPSCommodityAdapter commodityAdapter = new HomeCPSCommodityAdapter(context, mData.cps_recommend.list_two);
                    commodityViewHolder.recyclerView1.setAdapter(commodityAdapter);
                }
                break;
            case TYPE_TAB://tab模块
                if (viewHolder instanceof TabViewHolder) {
                    if (mData.coupon == null) {
                        return;
                    }
                    // The shared repeatList field is rebuilt on every bind of this row, and all
                    // later tab helpers and listeners index it by tab position.
                    repeatList = removeDuplicate(mData.coupon);
                    if (MethodUtils.isEmpty(repeatList)) {
                        return;
                    }
                    TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
                    // Tabs, listeners and the first content view are built only while the
                    // TabLayout has no tabs. A holder bound again keeps its existing tabs and
                    // content, and only logs.
                    if (tabViewHolder.home_itm_tab.getTabCount() == 0) {
                        for (int i = 0; i < repeatList.size(); i++) {
                            tabViewHolder.home_itm_tab.addTab(tabViewHolder.home_itm_tab.newTab());
                            try {
                                // Each tab receives either a text or an image custom view,
                                // depending on the name_cate of its matching coupon; any exception
                                // while doing so is caught and the loop continues.
                                setTabBackgroud(i, ((TabViewHolder) viewHolder).home_itm_tab, mData.coupon);
                            } catch (Exception e) {

                            }

                        }
                        tabViewHolder.zsz_title.setOnClickListener(view -> {
                            // Tapping the title posts an EventMessage with a fixed code and
                            // message through EventBusUtil, for whatever subscriber handles that
                            // code.
                            EventBusUtil.post(new EventMessage<>(6710886, "首页更多优惠跳转折上折"));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        // The TabLayout's first child is cast to the LinearLayout that holds the
                        // tab views, so dividers can be drawn between the tabs with a padding of
                        // 20.
                        LinearLayout linearLayout = (LinearLayout) tabViewHolder.home_itm_tab.getChildAt(0);
                        //设置分割线的样式
                        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical));
                        linearLayout.setDividerPadding(20);
                        // The content for tab 0 is built with frist set to true, so no styling is
                        // applied here; addText or addImg has already styled tab 0 as selected.
                        initFirstView(tabViewHolder.tab_layout, 0, true, null);

                        tabViewHolder.home_itm_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            @Override
                            @SensorsDataInstrumented
                            public void onTabSelected(TabLayout.Tab tab) {
                                MethodUtils.e("onTabSelected");
                                //切换tab对应的内容
                                ((TabViewHolder) viewHolder).tab_layout.removeAllViews();
                                initFirstView(((TabViewHolder) viewHolder).tab_layout, tab.getPosition(), false, tab);
                                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                // Finds the first coupon whose name matches the tab being left,
                                // then resets a text tab to normal weight or switches an image tab
                                // to its unselected image.
                                for (int i = 0; i < mData.coupon.size(); i++) {
                                    if (mData.coupon.get(i).name.equals(repeatList.get(tab.getPosition()))) {
                                        switch (mData.coupon.get(i).name_cate) {
                                            case "1":

                                                TextView customView = tab.getCustomView().findViewById(R.id.home_page_menu_item);
                                                customView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                                customView.setTextSize(14);
                                                break;
                                            case "2":
                                                addTabimg(tab.getPosition(), tab.getCustomView().findViewById(R.id.iv_im), false);
                                                break;
                                        }
                                        break;
                                    }
                                }
                            }


                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                                MethodUtils.e("onTabReselected");
                            }
                        });
                        // GCommonApi.isShowView is read only once, when the tabs are first built.
                        if (GCommonApi.isShowView) {
                            tabViewHolder.pMore.setVisibility(View.VISIBLE);
                        } else {
                            tabViewHolder.pMore.setVisibility(View.GONE);
                        }

                        tabViewHolder.pMore.setOnClickListener(view -> {
                            // Acts on the currently selected tab's category: "8" opens
                            // GoodsShopActivity, "9" opens ProductBigBrandActivity, and "7" or
                            // "10" do nothing.
                            for (int i = 0; i < mData.coupon.size(); i++) {
                                if (mData.coupon.get(i).name.equals(repeatList.get(((TabViewHolder) viewHolder).home_itm_tab.getSelectedTabPosition()))) {
                                    switch (mData.coupon.get(i).cate) {
                                        case "7":
                                            break;
                                        case "8":
                                            Intent intent = new Intent(context, GoodsShopActivity.class);
                                            context.startActivity(intent);
                                            break;
                                        case "9":
                                            context.startActivity(ProductBigBrandActivity.obtain(context));
                                            break;
                                        case "10":

                                            break;

                                    }
                                    break;
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });

                    } else {
                        MethodUtils.e("TABLAYOUT=11111");
                    }
                }
                break;
            case TYPE_NEARBY_QUAN:
                HomePageNeabayQuanViewHolder homePageNeabayQuanViewHolder = (HomePageNeabayQuanViewHolder) viewHolder;
                // Passes the current nearbyQuanResponesBeanList to a new adapter, so
                // setNearbyQuanList must have been called before this row binds.
                NearShopTicketAdapter homeLeftNearShopTicketAdapter = new NearShopTicketAdapter(nearbyQuanResponesBeanList, context);
                homePageNeabayQuanViewHolder.recNear.setAdapter(homeLeftNearShopTicketAdapter);
                break;
            case TYPE_MAP://地图
                if (viewHolder instanceof MapViewHolder) {
                    ((MapViewHolder) viewHolder).mAmap.clear(true);
                    // Adds one non-draggable marker per result at its lat/lon, each drawn from a
                    // fresh TipInfoViewLayout built by getBitmapView.
                    for (int i = 0; i < mapData.results.size(); i++) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromView(getBitmapView(context, new Object())))
                                .draggable(false);
                        markerOptions.position(
                                new LatLng(mapData.results.get(i).location.lat,
                                        mapData.results.get(i).location.lon));
                        ((MapViewHolder) viewHolder).mAmap.addMarker(markerOptions);
                    }
                }
                break;
            case TYPE_COUPON_BELOW_MAP:
                // The copy gives HomeCouponListAdapter its own list, separate from
                // resultCouponList.
                ArrayList<HomePageCouponListRespones> pageCouponListRespones = new ArrayList<>(resultCouponList);
                HomePageCouponListViewHolder homePageCouponListViewHolder = (HomePageCouponListViewHolder) viewHolder;
                HomeCouponListAdapter homeCouponListAdapter = new HomeCouponListAdapter(context, pageCouponListRespones);
                homePageCouponListViewHolder.recyclerView.setAdapter(homeCouponListAdapter);
                break;
            case TYPE_YOU_LIKE:
                HomePageLikeWaterfallViewHolder likeWaterfallViewHolder = (HomePageLikeWaterfallViewHolder) viewHolder;
                // Uses the likeList last given to setLikeList.
                HomeLikeWaterfallAdapter homeLikeWaterfallAdapter = new HomeLikeWaterfallAdapter(context, likeList);
                likeWaterfallViewHolder.likeRecyclerView.setAdapter(homeLikeWaterfallAdapter);
                break;
        }
    }

    /**
     * The listener returns true, so the tab view itself consumes every touch that reaches it and a
     * tap never selects the tab. Clickable children, such as the channel TextView, still receive
     * their clicks.
     */
    private void initTabLayout(TabLayout.Tab tab) {
        ((View) tab.view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 消费所有触摸事件，tab不响应点击
                return true;
            }
        });
    }

    /**
     * 地址跳转首页
     */
    private void jumpToAndroid(String adForwardUrl) {
        // Needs both a context and a non-empty URL. Only a split result exactly equal to "c001"
        // navigates, adding the fixed goods_type filter to the parsed key map and sending pagetype
        // "2"; any other result is only logged.
        if (context != null && MethodUtils.isNotEmpty(adForwardUrl)) {
            String uljumpToAndroid = SplitUrl.SplitUrl(adForwardUrl);
            if (uljumpToAndroid.equals("c001")) {
                HashMap<String, Object> hashMap = SplitUrl.SplitKey(adForwardUrl);
                hashMap.put("goods_type", "11OR12OR13OR14OR31OR32");
                // The intent comes from JumpIntentBridgeUtil through a string resource, rather
                // than naming an activity class as the channel tabs do.
                Intent intent = JumpIntentBridgeUtil.jumpIntent(context, R.string.main_home_homesearch);
                intent.putExtra("hashMap", hashMap);
                intent.putExtra("intype", "0");
                intent.putExtra("pagetype", "2");
                context.startActivity(intent);
            } else {
                MethodUtils.e("跳转android地址=" + uljumpToAndroid);
            }
        } else {
            MethodUtils.e("跳转android地址为空");
        }
    }

    /**
     * Tab names after de-duplication, where tab i corresponds to repeatList.get(i). It is written
     * only by the tab row's bind.
     */
    List<String> repeatList;

    /**
     * Finds the first coupon whose name equals repeatList.get(position) and adds a content view
     * chosen by that coupon's cate, handing each view the whole coupon list. When frist is false
     * and tab is not null, it then styles the tab as selected.
     */
    private void initFirstView(LinearLayout tab_layout, int position, boolean frist, TabLayout.Tab tab) {
        for (int i = 0; i < mData.coupon.size(); i++) {
            if (mData.coupon.get(i).name.equals(repeatList.get(position))) {
                switch (mData.coupon.get(i).cate) {
                    case "7":
                        GoodCouponView goodCouponView = new GoodCouponView(context);
                        goodCouponView.setData(mData.coupon);
                        tab_layout.addView(goodCouponView);

                        break;
                    case "8":
                        GoodShopView goodShopView = new GoodShopView(context);
                        goodShopView.upDataList(mData.coupon);
                        tab_layout.addView(goodShopView);
                        break;
                    case "9":
                        BigBrandView bigBrandView = new BigBrandView(context);
                        bigBrandView.upDataList(mData.coupon);
                        tab_layout.addView(bigBrandView);
                        break;
                    case "10":
                        GoodGoodsView goodGoodsView = new GoodGoodsView(context);
                        goodGoodsView.setData(mData.coupon);
                        tab_layout.addView(goodGoodsView);
                        break;

                }
                // On the first build, the selected look was already applied by addText or addImg,
                // so styling stops here.
                if (frist == true) {
                    return;
                }
                if (MethodUtils.isEmpty(tab)) {
                    return;
                }
                // A name_cate of "1" bolds the tab text, and "2" loads the selected image through
                // addTabimg; both reverse what onTabUnselected does.
                switch (mData.coupon.get(i).name_cate) {
                    case "1":
                        TextView customView = tab.getCustomView().findViewById(R.id.home_page_menu_item);
                        customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        customView.setTextSize(14);
                        break;
                    case "2":
                        addTabimg(tab.getPosition(), tab.getCustomView().findViewById(R.id.iv_im), true);
                        break;
                }
                break;
            }
        }

    }

    /**
     * 设置tab的样式
     */
    private void setTabBackgroud(int index, TabLayout tabLayout, List<HomePageInfoRespones.CouponBean> coupon) {
        // Uses the first coupon whose name matches the tab's name: name_cate "1" gets a text tab,
        // "2" gets an image tab, and any other value leaves the tab with no custom view.
        for (int i = 0; i < coupon.size(); i++) {
            if (coupon.get(i).name.equals(repeatList.get(index))) {
                switch (coupon.get(i).name_cate) {
                    case "1":
                        addText(index, tabLayout);
                        break;
                    case "2":
                        addImg(index, tabLayout);
                        break;
                }
                break;

            }
        }
    }

    /**
     * All text tabs use 14sp and a dark text color, and only index 0 starts bold because it is the
     * tab selected at start.
     */
    private void addText(int index, TabLayout tabLayout) {
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        tabAt.setCustomView(R.layout.item_home_page_top_menu);
        TextView customView = tabAt.getCustomView().findViewById(R.id.home_page_menu_item);
        customView.setText("" + repeatList.get(index));
        customView.setTextColor(context.getResources().getColor(R.color.color_2f2f2f));
        if (0 == index) {
            customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            customView.setTextSize(14);
        } else {

            customView.setTextSize(14);
        }
    }

    /**
     * Index 0 starts selected and shows the selected image, while every other tab shows its
     * unselected image.
     */
    private void addImg(int index, TabLayout tabLayout) {
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        tabAt.setCustomView(R.layout.zsz_tab_img);
        // The field is overwritten for each image tab, so it ends up holding the image view of the
        // last image tab built.
        img = tabAt.getCustomView().findViewById(R.id.iv_im);
        if (0 == index) {
            img.setSelected(true);
            addTabimg(index, img, true);
        } else {
            addTabimg(index, img, false);
        }
    }

    /**
     * isimg picks name_img for the selected look and name_img_nc for the unselected look. The
     * image comes from the first coupon whose name matches the tab at position and whose cate is
     * 7, 8, 9 or 10.
     */
    private void addTabimg(int position, ImageView imageview, boolean isimg) {
        // The four cate branches load the same field, so cate only filters: a name match with any
        // other cate is skipped and the search continues.
        if (isimg) {
            for (int i = 0; i < mData.coupon.size(); i++) {
                if (!mData.coupon.get(i).name.equals(repeatList.get(position))) continue;
                if (mData.coupon.get(i).cate.equals("7")) {
                    Glide.with(context).load(mData.coupon.get(i).name_img).into(imageview);
                    break;
                } else if (mData.coupon.get(i).cate.equals("8")) {
                    Glide.with(context).load(mData.coupon.get(i).name_img).into(imageview);
                    break;
                } else if (mData.coupon.get(i).cate.equals("9")) {
                    Glide.with(context).load(mData.coupon.get(i).name_img).into(imageview);
                    break;
                } else if (mData.coupon.get(i).cate.equals("10")) {
                    Glide.with(context).load(mData.coupon.get(i).name_img).into(imageview);
                    break;
                }
            }

        } else {
            for (int i = 0; i < mData.coupon.size(); i++) {
                if (!mData.coupon.get(i).name.equals(repeatList.get(position))) continue;
                if (mData.coupon.get(i).cate.equals("7")) {
                    Glide.with(context).load(mData.coupon.get(i).name_img_nc).into(imageview);
                    break;
                } else if (mData.coupon.get(i).cate.equals("8")) {
                    Glide.with(context).load(mData.coupon.get(i).name_img_nc).into(imageview);
                    break;
                } else if (mData.coupon.get(i).cate.equals("9")) {
                    Glide.with(context).load(mData.coupon.get(i).name_img_nc).into(imageview);
                    break;
                } else if (mData.coupon.get(i).cate.equals("10")) {
                    Glide.with(context).load(mData.coupon.get(i).name_img_nc).into(imageview);
                    break;
                }
            }

        }
    }

    /**
     * Written only by addImg, where each call replaces the previous value.
     */
    private ImageView img;

    /**
     * Only stores the list and does not notify, so the caller must refresh the adapter for the
     * nearby row to show it.
     */
    public void setNearbyQuanList(List<NearbyQuanResponesBean> nearbyQuanResponesBeanList) {
        this.nearbyQuanResponesBeanList = nearbyQuanResponesBeanList;
    }

    /**
     * Only stores the list and does not notify, so the like row shows it only when it next binds.
     */
    public void setLikeList(List<GuessYouLikeResponse.Result3> likeList) {
        this.likeList = likeList;
    }

    @Override
    public int getItemCount() {
        // One row per typeList entry, whatever its code.
        return typeList.size();
    }

    /**
     * The codes do not map in order: "2" gives TYPE_THREE, "3" TYPE_TWO, "4" TYPE_FIVE and "5"
     * TYPE_FOUR. Any code not listed, "7" included, falls through to the banner type.
     */
    @Override
    public int getItemViewType(int position) {
        //判断当前item类型，返回不同的int常量
        switch (typeList.get(position)) {
            case "1":
                return TYPE_ONE;
            case "2":
                return TYPE_THREE;
            case "3":
                return TYPE_TWO;
            case "4":
                return TYPE_FIVE;
            case "5":
                return TYPE_FOUR;
            case "6":
                return TYPE_SIX;
            case "8":
                return TYPE_TAB;
            case "9":
                return TYPE_NEARBY_QUAN;
            case "10":
                return TYPE_MAP;
            case "11":
                return TYPE_COUPON_BELOW_MAP;
            case "12":
                return TYPE_YOU_LIKE;
            case "13":
                return TYPE_BOTTOM;
        }
        //采用默认的显示
        return TYPE_ONE;
    }

    /**
     * Builds a new TipInfoViewLayout each time and passes the object to setData, so every marker
     * gets its own view.
     */
    private View getBitmapView(Context mContext, Object object) {
        TipInfoViewLayout bitmaplayout = new TipInfoViewLayout(mContext);
        bitmaplayout.setData(object);
        return bitmaplayout;
    }

    /**
     * 按cate去重（跳过cate为6的项），返回对应的名称
     */
    public static List removeDuplicate(List<HomePageInfoRespones.CouponBean> list){
        // Keys by cate and skips cate "6". A later name with the same cate replaces an earlier
        // one: 7:A, 8:B, 7:C leaves {7:C, 8:B}. The returned names follow HashMap iteration order,
        // not list order, and tab positions follow that order.
        HashMap hashMap = new HashMap();
        for (int i = 0; i < list.size(); i++) {
            if(!list.get(i).cate.equals("6")){
                hashMap.put(list.get(i).cate,list.get(i).name);
            }

        }
        return new ArrayList(hashMap.values());

    }

}
