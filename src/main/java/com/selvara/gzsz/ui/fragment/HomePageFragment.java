/*
 * Shows the home screen: a location label, a search bar, a scan button and a pager whose pages
 * come from a server response. Loading always runs as one chain: getYourLike, then
 * getHomePageInfo, then setHomePageInfo. Pull-to-refresh restarts the same chain. The fragment
 * also listens to two shared observables: scroll offsets fade the banner background and recolour
 * the header icons, and colour strings recolour the banner while it has not been scrolled away.
 * The location label is filled from global config, from a fresh location fix, or from the location
 * picker's result.
 */
package com.selvara.gzsz.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.zsz.util.SplitUrl;
import com.selvara.gzsz.R;
import com.selvara.gzsz.activity.ScanActivity;
import com.selvara.gzsz.entity.requestbean.GuessYouLikeRequestBean;
import com.selvara.gzsz.entity.requestbean.HomePageInfoRequestBean;
import com.selvara.gzsz.entity.responesbean.GuessYouLikeResponse;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.observer.ScrolledObserver;
import com.selvara.gzsz.observer.SearchObserver;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.ui.activity.HomeSearchActivity;
import com.selvara.gzsz.ui.activity.location.SelectLocationActivity;
import com.selvara.gzsz.ui.adapter.HomePageFragmentAdapter;
import com.selvara.gzsz.util.location.LocationUtil;
import com.selvara.gzsz.util.permission.PermissionHelper2;
import com.selvara.gzsz.view.HomePageViewPager;
import com.permissionx.guolindev.PermissionX;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that update receives both ScrolledObserver and SearchObserver events;
 * initView registers for them and onDestroyView must unregister again.
 */
public class HomePageFragment extends BaseFragment implements Observer {
    private LinearLayout home_banner_bground;
    private ImageView home_page_scan;
    /**
     * Shared by jumpToSelectLocationPage and onActivityResult; both result branches act only when
     * the request code matches this value.
     */
    public static final int REQUEST_CODE_SELECT=1001;
    private RelativeLayout home_root_view;
    private ImageView home_page_location_icon;
    private TextView search_tv;
    private TextView locationText;
    private HomePageViewPager contentViewPager;
    private TabLayout topMenu;
    private ImageView homeTipsIv;
    private HomePageFragmentAdapter homePageFragmentAdapter;
    /**
     * Copy of the channel list from the latest home response, rebuilt on each successful load;
     * mTabOnClickListener indexes into it with the clicked view's tag.
     */
    private ArrayList<HomePageInfoRespones.ChannelListDTO> menuList;
    /**
     * 我的界面数据
     */
    private UserProfileBean userProfileBean;
    /**
     * Starts empty and is read by setHomePageInfo when it builds a new adapter, so the adapter
     * gets whatever list this holds at that moment.
     */
    private ArrayList<GuessYouLikeResponse.Result3> guessYouLikeResponse=new ArrayList<>();
    private int WRITE_COARSE_LOCATION_REQUEST_CODE = 521;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout searchLayout;
    /**
     * viewHeigh is the banner background height measured on a layout pass and stays 0 until the
     * first one; mmRvScrollY is the last offset received from ScrolledObserver.
     */
    private int viewHeigh, mmRvScrollY;
    private static HomePageInfoRespones resultData = null;
    /**
     * True only after an offset past the banner height; while set, colours from SearchObserver are
     * ignored.
     */
    private Boolean isScroll = false;
    @Override
    public void initView(View view) {
        initSwipeRefreshLayout(view);
        // Both subscriptions are removed in onDestroyView; without that the shared observables
        // would keep calling update on a fragment whose views are gone.
        SearchObserver.getClassEvent().addObserver(this);
        ScrolledObserver.getClassEvent().addObserver(this);
        // Read from preferences once here and not assigned anywhere else in this class.
        userProfileBean = (UserProfileBean) PreferenceUtil.get("user_info");
        home_page_scan = (ImageView) view.findViewById(R.id.home_page_scan);
        home_page_location_icon = (ImageView) view.findViewById(R.id.home_page_location_icon);
        home_root_view = (RelativeLayout) view.findViewById(R.id.home_root_view);
        search_tv=view.findViewById(R.id.search_tv);
        homeTipsIv = view.findViewById(R.id.home_page_tips);
        topMenu = (TabLayout) view.findViewById(R.id.home_page_top_menu);
        contentViewPager = (HomePageViewPager) view.findViewById(R.id.home_page_pager);
        home_banner_bground = (LinearLayout) view.findViewById(R.id.home_banner_bground);
        contentViewPager.setScanScroll(false);
        /**
         * description:跳转搜索界面
         **/
        searchLayout=view.findViewById(R.id.home_pafe_search_layout);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                // The search page opens with an empty keyword, unlike tab clicks, which pass keys
                // parsed from a URL.
                hashMap.put("keyword","");
                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                intent.putExtra("intype","1");
                intent.putExtra("pagetype","0");
                intent.putExtra("hashMap",hashMap);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        locationText = view.findViewById(R.id.home_page_location_tv);
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The picker's answer comes back through onActivityResult with
                // REQUEST_CODE_SELECT.
                jumpToSelectLocationPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.home_page_scan).setOnClickListener(v -> {
           jumpToScan();
           SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDestroyView() {
        SearchObserver.getClassEvent().deleteObserver(this);
        ScrolledObserver.getClassEvent().deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Colours the spinner and makes a pull run the whole load chain again; the spinner is stopped
     * only in getHomePageInfo's callbacks, which every path of getYourLike reaches.
     */
    public void initSwipeRefreshLayout(View view) {
        swipeRefreshLayout =  view.findViewById(R.id.home_page_swiperefresh);


        //1.设置SwipeRefreshLayout的刷新颜色
        //SwipeRefreshLayout.setColorSchemeColors(int intarr[])设置加载圆圈的几种颜色。
        //若没设置则采用默认值
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_theme));
        //2.设置背景- -默认白色
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //3.为SwipeRefreshLayout设置刷新事件监听器
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getYourLike();//刷新逻辑

            }
        });
    }


    private void jumpToScan() {
        // Asks for the camera permission. If the user must be told why, a dialog with the reason
        // is shown first. The scan screen opens only when every requested permission is granted;
        // otherwise a toast tells the user to enable it in settings.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "扫一扫需要您同意以下权限才能正常使用", "我已明白", "取消");
                }).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intentScan = new Intent(getActivity(), ScanActivity.class);
                        startActivity(intentScan);
                    } else {
                        MethodUtils.myToast(getActivity(), "您拒绝了摄像头权限，如需使用此功能，请手动打开设置");
                    }
                });

    }
    private void jumpToSelectLocationPage() {
        Intent intent = new Intent(mContext, SelectLocationActivity.class);
        // Whatever the label shows, trimmed, is sent as the current city, including the failure
        // text.
        intent.putExtra("city",locationText.getText().toString().trim());
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }



    @Override
    public int getResource() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initData() {
        // Content loading starts first and does not wait for the location step below.
        getYourLike();
        // The check is on the global POI name, yet the label is filled from the global city; when
        // a POI name is already set, no permission request or location fix is made.
        if (TextUtils.isEmpty(GlobalConfig.poiName)) {
            if (getActivity() != null) {

                PermissionHelper2.requestAllowRefuse(new PermissionHelper2.OnPermissionResultListener() {
                    @Override
                    public void onPermissionResult() {
                        // The fix starts from the permission helper's callback, using the activity
                        // returned by getActivity at that moment.
                        startLocation(getActivity());
                    }
                }, "android.permission-group.LOCATION");

            }
        } else {
            locationText.setText(GlobalConfig.city);
        }
    }

    private void getYourLike() {
        GuessYouLikeRequestBean guessYouLikeRequestBean=new GuessYouLikeRequestBean();
        guessYouLikeRequestBean.terminal="2";
        guessYouLikeRequestBean.uid= GlobalConfig.uid;
        // The home page request is only made after this one finishes, so the adapter always
        // receives the guess-you-like list. On failure the last list is kept. On success, an empty
        // result_3 also keeps the last list, and an empty result still goes on to the home page
        // request.
        MainRequest.requestGuessYouLike(getActivity(), guessYouLikeRequestBean, new GLoadingCallBack<GuessYouLikeResponse>(getActivity()) {
            @Override
            public void onSuccess(String code, GuessYouLikeResponse result) {
                if (MethodUtils.isNotEmpty(result)) {
                    if (MethodUtils.isNotEmpty(result.result_3)){
                        guessYouLikeResponse=result.result_3;
                    }

                }
                getHomePageInfo();
            }


            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                MethodUtils.d("requestGuessYouLike==","errorCode:"+errorCode+";errorResult:"+errorResult+";errorMsg:"+errorMsg);
                getHomePageInfo();
            }
        });
    }
    /**
     * Turns pull-to-refresh on or off; the adapter is given this fragment, so its pages can call
     * this.
     */
    public void isScro(boolean isSC){
        swipeRefreshLayout.setEnabled(isSC);
    }
    private void getHomePageInfo() {
        HomePageInfoRequestBean homePageInfoRequestBean=new HomePageInfoRequestBean();
        homePageInfoRequestBean.terminal="2";
        MainRequest.requestHomePageInfo(getActivity(), homePageInfoRequestBean, new GLoadingCallBack<HomePageInfoRespones>(getActivity()) {
            @Override
            public void onSuccess(String code, HomePageInfoRespones result) {
                // An empty response leaves the current pager contents untouched, but the spinner
                // is still stopped below.
                if (MethodUtils.isNotEmpty(result)) {
                    setHomePageInfo(result);

                }
                // Stops the spinner whether or not this load was started by a pull.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                MethodUtils.d("HomePageInfoResponseFail==","errorCode:"+errorCode+";errorResult:"+errorResult+";errorMsg:"+errorMsg);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setHomePageInfo(HomePageInfoRespones result) {
        // Copies the channels one by one into a new list; a null channel_list gives an empty menu
        // list.
        menuList = new ArrayList<>();
        if (result.channel_list!=null){
            for (int i = 0; i < result.channel_list.size(); i++) {
                menuList.add(result.channel_list.get(i));

            }
        }

        // A new adapter replaces the pager's previous one on every successful load, so a refresh
        // rebuilds all pages from the newest home response and the guess-you-like list held at
        // that moment.
        homePageFragmentAdapter = new HomePageFragmentAdapter(getChildFragmentManager(), this);
        homePageFragmentAdapter.setList(menuList, result, guessYouLikeResponse);
        contentViewPager.setAdapter(homePageFragmentAdapter);
    }


    private void startLocation(Context context) {
        // Uses the application context, not the activity, and attaches the listener before
        // starting the fix.
        LocationUtil locationUtil = LocationUtil.getInstance(context.getApplicationContext());
        locationUtil.setLocationListener(new LocationUtil.onLocationUtilInterface() {
            @Override
            public void onLocationStart() {

            }

            @Override
            public void onLocationFinish(boolean isSuccess, AMapLocation aMapLocation) {
                // A fix counts as usable only if it has a POI name, but the label shows its city;
                // a null fix, or one without a POI name, shows the failure text.
                if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getPoiName())) {
                    locationText.setText(aMapLocation.getCity());
                } else {
                    locationText.setText("定位失败");
                }
            }
        });
        locationUtil.startLocation();
    }

    private void initTabLayout(TabLayout.Tab tabItem) {

        ((View) tabItem.view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }


    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Intent intent;
            // The tag must be an Integer holding the channel index, or the cast fails; tag 0 opens
            // nothing, and only the click is tracked.
            int tag = (int) v.getTag();
            if (tag > 0) {
                if (MethodUtils.isNotEmpty(menuList)) {
                    if (MethodUtils.isNotEmpty(menuList.get(tag).forward_type)){
                        if (MethodUtils.isNotEmpty(menuList.get(tag).forward_url)){
                                    // Search opens only when the split part of forward_url
                                    // contains c001; it receives the key-value pairs from SplitKey
                                    // as its map. Every other case only logs.
                                    if (SplitUrl.SplitUrl(menuList.get(tag).forward_url).contains("c001")){
                                        HashMap<String, String> hashMap = SplitUrl.SplitKey(menuList.get(tag).forward_url);
                                        intent = new Intent(getActivity(), HomeSearchActivity.class);
                                        intent.putExtra("hashMap",hashMap);
                                        intent.putExtra("intype","0");
                                        intent.putExtra("pagetype","0");
                                        startActivity(intent);
                                    }else {
                                        MethodUtils.e("地址配置错误不是c001");
                                    }
                        }else {
                            MethodUtils.e("地址配置forward_url为空");
                        }
                    }else {
                        MethodUtils.e("地址配置forward_type为空");
                    }

                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    };

    /**
     * The arguments bundle is empty; nothing is passed to the fragment.
     */
    public static HomePageFragment newInstance() {

        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a POI was picked, its city name replaces the label only if that name is non-empty.
        // When the result has no POI, the label falls back to the global city or to the failure
        // text.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getParcelableExtra("poiItem") != null) {
                PoiItem poiItem = data.getParcelableExtra("poiItem");
                if (!TextUtils.isEmpty(poiItem.getCityName())) {
                    locationText.setText(poiItem.getCityName());
                }
            } else {
                if (MethodUtils.isNotEmpty(GlobalConfig.city)) {

                    locationText.setText(GlobalConfig.city);
                } else {
                    locationText.setText("定位失败");
                }
            }

        }
        // Result code 10090 from the picker takes the same fallback as a result without a POI.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == 10090) {
            if (MethodUtils.isNotEmpty(GlobalConfig.city)) {

                locationText.setText(GlobalConfig.city);
            } else {
                locationText.setText("定位失败");
            }
        }

    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof ScrolledObserver) {
            mmRvScrollY = (int) arg;
            // A fresh layout listener is added on every scroll event and removes itself after its
            // first call, so viewHeigh is only read on the next layout pass. The comparisons below
            // therefore use a height from an earlier pass, and they see 0 until the banner has
            // been laid out.
            ViewTreeObserver vto = home_banner_bground.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    viewHeigh = home_banner_bground.getHeight();
                    // 防止过多的调用此方法,在第一次回调后 通过 vto.isAlive() 判断 vto 是否还处于监听状态.
                    if (vto.isAlive()) {
                        vto.removeGlobalOnLayoutListener(this);
                    }

                }
            });

            // With viewHeigh 200 and an offset of 50, alpha is 150/200 = 0.75. The banner alpha is
            // then 191, and the icon backgrounds and label text get 64, so the banner fades as the
            // header darkens. An offset equal to viewHeigh, or a negative one, matches no branch
            // and leaves the styling as it was.
            if (mmRvScrollY < viewHeigh && mmRvScrollY > 0) {
                isScroll=false;
                float alpha = (float) (viewHeigh - mmRvScrollY) / viewHeigh;
                int bannerAlpha = (int) (255 * alpha);
                home_banner_bground.getBackground().setAlpha(bannerAlpha);
                home_page_scan.getBackground().setAlpha(255 - bannerAlpha);
                home_page_location_icon.getBackground().setAlpha(255 - bannerAlpha);
                if (getActivity() != null) {
                    home_page_scan.setBackgroundTintList(ColorStateList.valueOf(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_333333)));
                    home_page_location_icon.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_333333)));
                }
                locationText.setTextColor(Color.argb(255 - bannerAlpha,0,0,0));
                android.graphics.drawable.GradientDrawable myGrad=(android.graphics.drawable.GradientDrawable)search_tv.getBackground();
                myGrad.setStroke(1, Color.parseColor("#E8380D"));
                myGrad.setColor(Color.parseColor("#FFFFFF"));
            } else if (mmRvScrollY > viewHeigh) {
                // Past the banner, the banner is fully transparent, the icons are fully opaque and
                // dark, and the label is black; isScroll blocks later banner colour changes.
                isScroll=true;
                home_banner_bground.getBackground().setAlpha(0);
                home_page_scan.getBackground().setAlpha(255);
                home_page_location_icon.getBackground().setAlpha(255);
                if (getActivity() != null) {
                    home_page_scan.setBackgroundTintList(ColorStateList.valueOf(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_333333)));
                    home_page_location_icon.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_333333)));
                }
                locationText.setTextColor(Color.argb(255,0,0,0));
                android.graphics.drawable.GradientDrawable myGrad=(android.graphics.drawable.GradientDrawable)search_tv.getBackground();
                myGrad.setStroke(1, Color.parseColor("#E8380D"));
                myGrad.setColor(Color.parseColor("#FFFFFF"));
            } else if (mmRvScrollY == 0) {
                // At the top, the banner is opaque, the icons and label are white, and the search
                // box gets a white outline.
                isScroll=false;
                home_banner_bground.getBackground().setAlpha(255);
                home_page_scan.getBackground().setAlpha(255);
                home_page_location_icon.getBackground().setAlpha(255);
                if (getActivity() != null) {
                    home_page_scan.setBackgroundTintList(ColorStateList.valueOf(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.white)));
                    home_page_location_icon.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));
                }
                locationText.setTextColor(Color.argb(255,255,255,255));
                android.graphics.drawable.GradientDrawable myGrad=(android.graphics.drawable.GradientDrawable)search_tv.getBackground();
                myGrad.setStroke(1, Color.parseColor("#FFFFFF"));
                myGrad.setColor(Color.parseColor("#FFFFFF"));
            }
        } else if (o instanceof SearchObserver) {
            // The argument must be a String colour that Color.parseColor accepts; an empty string
            // is ignored.
            String bColor=(String)arg;
            if (TextUtils.isEmpty(bColor)){
                return;
            }
            if (isScroll){
                return;
            }
            // The cast relies on the banner background being a GradientDrawable.
            android.graphics.drawable.GradientDrawable gd = (android.graphics.drawable.GradientDrawable)home_banner_bground.getBackground();//获取drawable
            gd.setColor(Color.parseColor(bColor));

            // Setting the colour replaces the drawable's state, so the current scroll alpha is
            // applied again with the same formula as the fade branch once the height is known.
            if (viewHeigh > 0) {
                // With viewHeigh 200 and an offset of 0, alpha is 1 and the recoloured banner is
                // fully opaque; with an offset of 100 it gets 127.
                float alpha = (float) (viewHeigh - mmRvScrollY) / viewHeigh;
                home_banner_bground.getBackground().setAlpha((int) (255 * alpha));
            }
        }

    }
}
