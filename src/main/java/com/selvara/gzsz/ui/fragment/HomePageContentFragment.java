/*
 * Builds the scrolling home page list from the home and guess-you-like data passed in the fragment
 * arguments. initData first checks a stored version-control record and may show an update dialog
 * that downloads and installs an apk through XUpdate. If GCommonApi.isShowView is set, it then
 * chains three requests in order: coupon list, nearby coupons (only when logged in) and a map
 * merchant search. Each step passes its result, or null on failure, to the next. setHomePageInfo
 * then turns whatever arrived into an ordered list of section codes and hands it to
 * HomePageContentAdapter. A scroll listener reports the summed scroll offset to ScrolledObserver
 * and tells the parent HomePageFragment whether the list is at its top.
 */
package com.selvara.gzsz.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.CheckUpdateResponse;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.HomeLikeResult1orResult2;
import com.selvara.gzsz.entity.requestbean.HomePageCouponListRequestBean;
import com.selvara.gzsz.entity.requestbean.NearbyQuanRequestBean;
import com.selvara.gzsz.entity.requestbean.SearchMapRequestBean;
import com.selvara.gzsz.entity.responesbean.GuessYouLikeResponse;
import com.selvara.gzsz.entity.responesbean.HomePageCouponListRespones;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.entity.responesbean.NearbyQuanResponesBean;
import com.selvara.gzsz.entity.responesbean.SearchMapRespones;
import com.selvara.gzsz.observer.ScrolledObserver;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.ui.adapter.HomePageContentAdapter;
import com.selvara.gzsz.util.DialogHelper;
import com.selvara.gzsz.util.HProgressDialogUtils;
import com.selvara.gzsz.util.PathUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomePageContentFragment extends BaseFragment {

    private RecyclerView contentRecyclerView;
    /**
     * Ordered section codes given to the adapter, one per section to show. It is only appended to
     * in setHomePageInfo.
     */
    private final ArrayList<String> typeList = new ArrayList<>();
    /**
     * The cate value of every ad in ad_list, used only to test which ad categories are present.
     */
    private final ArrayList<String> mTypeList = new ArrayList<>();
    private ArrayList<HomePageCouponListRespones> mCouponList = new ArrayList<>();
    private List<HomeLikeResult1orResult2> allList;
    private boolean isVisibleToUser;
    /**
     * Last successful nearby coupon result. It starts empty, and it is also what initMap receives
     * when the nearby request fails.
     */
    private List<NearbyQuanResponesBean> nearbyQuanList = new ArrayList<>();
    /**
     * Guess-you-like items, assigned only when the argument list is non-empty. They decide whether
     * section 12 appears.
     */
    List<GuessYouLikeResponse.Result3> result_3;
    private ArrayList<GuessYouLikeResponse.Result3> mGuessYouLikeResponse;

    /**
     * Replaced by the server flag in handleUpdate. The default "02" matches no case of the switch,
     * so it shows no dialog.
     */
    private String updateType = "02";
    /**
     * Dialog text. It stays empty when the config carries no message.
     */
    private String message = "";

    @Override
    public void initView(View rootView) {
        contentRecyclerView = rootView.findViewById(R.id.item_home_page_recycler);
        // The anonymous subclass reserves 300 px of extra layout space, so rows just outside the
        // screen are laid out before they scroll in.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        layoutManager.setItemPrefetchEnabled(true);
        //如果需要调整同时预取到的Item的数量，可以用setInitialPrefetchItemCount更改
        layoutManager.setInitialPrefetchItemCount(6);
        // Up to 200 off-screen item views are cached, so scrolling back over sections does not
        // rebind them.
        contentRecyclerView.setItemViewCacheSize(200);
        contentRecyclerView.setLayoutManager(layoutManager);
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical deltas, which is the list's offset from where the listener
            // started counting.
            int mmRvScrollY = 0;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This acts only when scrolling stops. canScrollVertically(-1) is false when the
                // list cannot move further up, so the parent is told true exactly at the top. The
                // cast requires the parent fragment to be a HomePageFragment.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    ((HomePageFragment)getParentFragment()).isScro(!contentRecyclerView.canScrollVertically(-1));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moving down gives a positive dy and moving up a negative one. For example, 500
                // px down then 200 px up sends 300 to the observer.
                mmRvScrollY+=dy;
                ScrolledObserver.setMessage(mmRvScrollY);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //检测版本升级
        Object obj = PreferenceUtil.get(GlobalConfig.APP_VERSION_CONTROL_KEY);
        if (MethodUtils.isNotEmpty(obj)) {
            CheckUpdateResponse checkUpdateResponse = new CheckUpdateResponse();
            checkUpdateResponse.app_android_config_info_d_t_o = (CheckUpdateResponse.AndroidData) obj;
            handleUpdate(checkUpdateResponse);
        }
        //处理首页数据
        HomePageInfoRespones resultHomeData = (HomePageInfoRespones) getArguments().getSerializable("HomeData");
        mGuessYouLikeResponse = (ArrayList<GuessYouLikeResponse.Result3>) getArguments().getSerializable("GuessData");
        if (MethodUtils.isNotEmpty(mGuessYouLikeResponse) && MethodUtils.isNotEmpty(resultHomeData)) {  //返回首页banner,与猜你喜欢列表
            addAllList(resultHomeData, mGuessYouLikeResponse);
            return;
        }
        // With home data but no guess data, the guess section is left out. With no home data,
        // nothing is built and no adapter is attached.
        if (MethodUtils.isNotEmpty(resultHomeData)) { //返回首页banner
            addAllList(resultHomeData, null);
        }
    }

    /**
     * Prompts only when the config, the update flag and the download url are all present. Flag "1"
     * shows later/update buttons where only update downloads. Flag "2" shows only the update
     * button, with an empty left label and no left action. Flag "0" and any other value show
     * nothing. Both buttons report the click to SensorsData.
     */
    private void handleUpdate(CheckUpdateResponse checkUpdateResponse) {
        if (MethodUtils.isNotEmpty(checkUpdateResponse.app_android_config_info_d_t_o) && MethodUtils
            .isNotEmpty(checkUpdateResponse.app_android_config_info_d_t_o.android_update_flag)) {
            updateType = checkUpdateResponse.app_android_config_info_d_t_o.android_update_flag;
            if (MethodUtils.isNotEmpty(checkUpdateResponse.app_android_config_info_d_t_o.android_latest_version_download)) {
                if (MethodUtils.isNotEmpty(checkUpdateResponse.app_android_config_info_d_t_o.android_message)) {
                    message = checkUpdateResponse.app_android_config_info_d_t_o.android_message;
                }
                String url = checkUpdateResponse.app_android_config_info_d_t_o.android_latest_version_download;
                switch (updateType) {
                    case "0":// 不需要更新

                        break;
                    case "1":// 不强制更新
                        DialogHelper.showDoubleBtnDialog(mContext, message, "稍后更新", "立刻更新", true, (dialog, which) -> {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }, (dialog, which) -> {
                            gotoDownload(url);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        });

                        break;
                    case "2":// 强制更新
                        DialogHelper.showDoubleBtnDialog(mContext, message, "", "立刻更新", false, null, (dialog, which) -> {
                            gotoDownload(url);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds an XUpdate downloader that caches the apk in the external downloads path. The
     * listener drives a horizontal progress dialog and starts the installer once the file arrives.
     */
    private void gotoDownload(String url) {
        // 创建下载配置
        XUpdate
            .newBuild(mContext)
            // 设置apk下载缓存目录
            .apkCacheDir(PathUtils.getExtDownloadsPath())
            .build()
            // 下载并自动安装
            .download(url, new OnFileDownloadListener() {
                @Override
                public void onStart() {
                    MethodUtils.myToast(mContext, "开始更新");
                    HProgressDialogUtils.showHorizontalProgressDialog(getContext(), "下载进度", false);
                }

                @Override
                public void onProgress(float progress, long total) {
                    //设置进度条的精度，0-1 之间，
                    MethodUtils.myToast(mContext, "更新中，请稍后");
                    // progress is a 0–1 fraction, so 0.456 becomes Math.round(45.6) = 46 percent.
                    HProgressDialogUtils.setProgress(Math.round(progress * 100));
                }

                @Override
                public boolean onCompleted(File file) {
                    // The progress dialog is closed before the installer is started, and also on
                    // error, so it never stays open after a download ends.
                    HProgressDialogUtils.cancel();
                    MethodUtils.myToast(mContext, "apk下载完毕，文件路径：" + file.getPath());
                    // The installer is started here by hand with the downloaded file.
                    _XUpdate.startInstallApk(mContext, file);
                    return false;
                }

                @Override
                public void onError(Throwable throwable) {
                    MethodUtils.myToast(mContext, "更新失败");
                    HProgressDialogUtils.cancel();
                }
            });
    }

    /**
     * Last step of the chain: a one-result merchant search (page 1, size 1, search type 2) around
     * the stored coordinates with a pos_limit of 20000. Success passes the map response to
     * setHomePageInfo. Failure passes null, so the page is still built, just without section 10.
     */
    private void initMap(HomePageInfoRespones resultdata, ArrayList<HomePageCouponListRespones> resultCouponList, List<NearbyQuanResponesBean> nearbyQuanLis) {
        //请求商家数据
        SearchMapRequestBean searchMapRequestBean = new SearchMapRequestBean();
        searchMapRequestBean.page_no = 1;
        searchMapRequestBean.page_size = 1;
        searchMapRequestBean.search_type = 2;
        searchMapRequestBean.req_no = "";
        searchMapRequestBean.scene = 0;
        searchMapRequestBean.keyword = "";
        searchMapRequestBean.pos_la = String.valueOf(GlobalConfig.la);
        searchMapRequestBean.pos_lo = String.valueOf(GlobalConfig.lo);
        // Coordinates are read from GlobalConfig at request time, so they must be set before this
        // runs.
        searchMapRequestBean.pos_limit = "20000";
        //请求地图数据
        MainRequest.requestMapData(getActivity(), searchMapRequestBean, new GLoadingCallBack<SearchMapRespones>(getActivity()) {
            @Override
            public void onSuccess(String msg, SearchMapRespones searchMapRespones) {
                setHomePageInfo(resultdata, resultCouponList, nearbyQuanLis, searchMapRespones);
            }

            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                setHomePageInfo(resultdata, resultCouponList, nearbyQuanLis, null);
            }
        });
    }

    /**
     * Guess data is kept only when non-empty. When isShowView is false, all three requests are
     * skipped and the page is built without the coupon, nearby and map sections.
     */
    private void addAllList(HomePageInfoRespones resultHomeData, ArrayList<GuessYouLikeResponse.Result3> resultGuessData) {
        if (MethodUtils.isNotEmpty(resultGuessData)) {
            result_3 = resultGuessData;
        }
        if (GCommonApi.isShowView) {
            getCouponList(resultHomeData);
        } else {
            setHomePageInfo(resultHomeData, null, null, null);
        }
    }

    /**
     * First request of the chain: the first page of three coupons from pool 1. The result, or null
     * on failure, goes to getNearbyQuan, so a failure only drops section 11.
     */
    private void getCouponList(HomePageInfoRespones resultHomeData) {
        HomePageCouponListRequestBean requestBean = new HomePageCouponListRequestBean();
        requestBean.page = 1;
        requestBean.size = 3;
        //卡券池编码
        requestBean.shopPoolCode = 1;
        MainRequest.requestHomeCouponList(getActivity(), requestBean,
                new GLoadingCallBack<ArrayList<HomePageCouponListRespones>>(getActivity()) {
                    @Override
                    public void onSuccess(String msg, ArrayList<HomePageCouponListRespones> data) {
                        // The field is replaced with the server list and that same list is
                        // forwarded.
                        mCouponList = data;
                        getNearbyQuan(resultHomeData, mCouponList);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                        MethodUtils.d("requestHomeCouponListResponseFail==",
                                "errorCode:" + errorCode + ";errorResult:" + errorResult + ";errorMsg:" + errorMsg);
                        getNearbyQuan(resultHomeData, null);
                    }
                });
    }

    private boolean isLogin() {
        return GlobalConfig.isLogin;
    }

    /**
     * Logged-in users fetch their first ten nearby coupons with status 0 for their uid. If that
     * fails, the current nearbyQuanList (empty unless an earlier call succeeded) is forwarded.
     * Logged-out users skip the request and pass null.
     */
    private void getNearbyQuan(HomePageInfoRespones resultHomeData, ArrayList<HomePageCouponListRespones> resultCouponList) {
        if (isLogin()) {
            NearbyQuanRequestBean nearbyQuanRequestBean = new NearbyQuanRequestBean();
            nearbyQuanRequestBean.page = 1;
            nearbyQuanRequestBean.size = 10;
            nearbyQuanRequestBean.uid = GlobalConfig.uid;
            nearbyQuanRequestBean.status = 0;
            MainRequest.requestNearbyQuan(getActivity(), nearbyQuanRequestBean, new GJsonCallBack<List<NearbyQuanResponesBean>>(getActivity()) {
                @Override
                public void onSuccess(String msg, List<NearbyQuanResponesBean> data) {
                    nearbyQuanList = data;
                    initMap(resultHomeData, resultCouponList, nearbyQuanList);
                }

                @Override
                public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                    initMap(resultHomeData, resultCouponList, nearbyQuanList);
                }
            });
        } else {
            initMap(resultHomeData, resultCouponList, null);
        }
    }

    /**
     * Turns the available data into section codes in display order: ad categories 1 and 3, then 8
     * for home coupons, ad categories 2, 5 and 4, then 6 for a cps recommendation, 9 nearby, 10
     * map, 11 coupon list, 12 guess-you-like, and 13 always last. For example, ads with cate 3 and
     * 1 plus a non-empty coupon list and nothing else give [1, 3, 11, 13].
     */
    private void setHomePageInfo(HomePageInfoRespones resultdata, ArrayList<HomePageCouponListRespones> resultCouponList, List<NearbyQuanResponesBean> nearbyQuanLis, SearchMapRespones searchMapRespones) {
        if (MethodUtils.isNotEmpty(resultdata)) {
            // ad_list must be non-null. Categories are collected first, so the fixed order below
            // decides placement, not the order of the ads.
            for (int i = 0; i < resultdata.ad_list.size(); i++) {
                mTypeList.add(resultdata.ad_list.get(i).cate);
            }
            if (mTypeList.contains("1")) {
                typeList.add("1");
            }
            if (mTypeList.contains("3")) {
                typeList.add("3");
            }
            //卡券
            if (resultdata.coupon != null && resultdata.coupon.size() > 0) {
                typeList.add("8");
            }
            if (mTypeList.contains("2")) {
                typeList.add("2");
            }
            if (mTypeList.contains("5")) {
                typeList.add("5");
            }
            if (mTypeList.contains("4")) {
                typeList.add("4");
            }
            if (resultdata.cps_recommend != null) {
                typeList.add("6");
            }
            // The nearby section needs both a non-empty list and a current login, and the same
            // check guards passing the list to the adapter.
            if (MethodUtils.isNotEmpty(nearbyQuanLis) && isLogin()) {
                typeList.add("9");
            }
            if (MethodUtils.isNotEmpty(searchMapRespones)) {
                typeList.add("10");
            }
            if (MethodUtils.isNotEmpty(resultCouponList)) {
                typeList.add("11");
            }
            //猜你喜欢
            if (MethodUtils.isNotEmpty(result_3) && result_3.size() > 0) {
                typeList.add("12");
            }
            // Code 13 is always added, so even with no other data the list has one section.
            typeList.add("13");
            HomePageContentAdapter homePageContentAdapter =
                    new HomePageContentAdapter(getActivity(), typeList, resultdata,resultCouponList,searchMapRespones);
            // Optional lists are set on the adapter before it is attached, so its first bind
            // already sees them.
            if (MethodUtils.isNotEmpty(nearbyQuanLis) && isLogin()) {
                homePageContentAdapter.setNearbyQuanList(nearbyQuanLis);
            }
            if (MethodUtils.isNotEmpty(result_3) && result_3.size() > 0) {
                homePageContentAdapter.setLikeList(result_3);
            }
            // The adapter is attached only here, so without home data the list shows nothing.
            contentRecyclerView.setAdapter(homePageContentAdapter);
        }
    }

    @Override
    public int getResource() {
        return R.layout.fragment_home_page_content;
    }
}
