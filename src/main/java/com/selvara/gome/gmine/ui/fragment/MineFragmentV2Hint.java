/*
 * Builds the signed-in user's account page: a collapsing header with avatar, nickname and
 * signature, four wallet counters, four earnings counters, two four-item menu grids, a grid of ad
 * items and a bottom image carousel. initView finds the views, fills every amount with "***"
 * placeholders through initLogout, and routes taps on header, wallet and earnings views into the
 * one onClick dispatcher. initData runs only when isViewCreate (set by initView) and isInData (set
 * by setUserVisibleHint) are both true; it fetches the profile when logged in and always fetches
 * the business statistics. The statistics response replaces the shared data field, and later
 * clicks read their H5 links from it. EventBus messages either re-run initData or reset the page
 * to placeholders.
 */
package com.selvara.gome.gmine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.DisplayUtils;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ScreenUtil;
import com.selvara.gome.gcommon.util.ViewUtil;
import com.selvara.gome.gcommon.view.XCollapsingToolbarLayout;
import com.selvara.gome.gcommon.view.appbarlayout.AppBarStateChangeListener;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.UserDetailRequest;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gome.glogin.util.LoginUtils;
import com.selvara.gome.glogin.util.UserProfileUpdateUtil;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GmineApi;
import com.selvara.gome.gmine.entity.MineMenuModel;
import com.selvara.gome.gmine.ui.activity.MineAddressActivity;
import com.selvara.gome.gmine.ui.adapter.MineActiveAdapter;
import com.selvara.gome.gmine.ui.adapter.MineMenuAdapter;
import com.selvara.gome.gmine.ui.adapter.orderbanner.OrderHolder;
import com.selvara.gome.gmine.ui.view.MineWalletView;
import com.selvara.gome.gcommon.view.RoundImageView;
import com.selvara.gome.gmine.ui.view.TBTvStyleVIew;
import com.selvara.gome.gmine.ui.view.recyclerspace.GridSpaceItemDecoration;
import com.selvara.gome.gmine.util.GlideImageLoader;
import com.selvara.gome.gmodel.entity.MineBusinessData;
import com.selvara.gome.gmodel.entity.MineOBanner;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that each registered view sends its taps to onClick, and
 * OnScrimsListener so that the collapsing toolbar reports scrim changes to onScrimsStateChange.
 */
public class MineFragmentV2Hint extends BaseFragment implements View.OnClickListener, XCollapsingToolbarLayout.OnScrimsListener {

    /**
     * Four-column grid of order entries, built by initOrderMenu. Entries 2 to 4 open links taken
     * from data.
     */
    private RecyclerView orderMenu;

    /**
     * Four-column grid of help, agreement, feedback and address entries, built by initUserMenu.
     */
    private RecyclerView userMenu;

    private Banner mBanner;

    private ImageView messageImageView;
    private ImageView settingImageView;

    private TextView nickNameTv;
    private TextView signTv;

    private RoundImageView headImage;

    private RecyclerView mineActiveList;
    private TBTvStyleVIew orderTotal;
    private TBTvStyleVIew orderWait;
    private TBTvStyleVIew orderReturn;
    private TBTvStyleVIew orderCoupons;

    /**
     * Starts as an empty bean rather than null, so clicks that happen before the first statistics
     * response can still call its getters. getUserBData replaces it with the server's statistics
     * object.
     */
    private MineBusinessData.MyStatisticBean data = new MineBusinessData.MyStatisticBean();

    /**
     * Ads returned by getBanner(2). They feed the activity grid, and its click listener indexes
     * this list by adapter position. The field stays null until a statistics response arrives.
     */
    private List<MineBusinessData.AdListBean.ListBean> bannerList;

    /**
     * Ads returned by getBanner(1). They feed the bottom carousel, and initBanner keeps the same
     * order so that a carousel position indexes this list directly.
     */
    private List<MineBusinessData.AdListBean.ListBean> bannerBottom;

    /**
     * Wallet counters. Each shows "***" until a statistics response arrives while the user is
     * logged in.
     */
    private MineWalletView wBlance;
    private MineWalletView wMail;
    private MineWalletView wBank;
    private MineWalletView wCoupons;

    private ConstraintLayout headerLayout;

    private Toolbar titleBar;

    private ConstraintLayout titleLayout;

    private AppCompatImageView mineService;

    private AppCompatTextView headerTitle;

    private TextView mineSign;
    private ConstraintLayout logoutLayoutCover;

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // The super call comes first, so the base fragment records the new visibility before any
        // data is loaded.
        super.setUserVisibleHint(isVisibleToUser);
        // A visible tab sets isInData and loads data. A hidden tab clears it, so later initData
        // calls (from onActivityResult or the login event) do nothing while the tab is off screen.
        if (isVisibleToUser) {
            isInData = true;
            initData();
        } else {
            isInData = false;
        }

    }

    /**
     * One of the two gates checked by initData. It is true only while the fragment is marked
     * visible to the user.
     */
    private boolean isInData = false;
    /**
     * Set once in initView. Without it, a visibility change that arrives before the views exist
     * would make initData touch null views.
     */
    private boolean isViewCreate = false;

    @Override
    public int getResource() {
        return R.layout.fragment_mine_v3;
    }

    @Override
    public void initView(View view) {
        // A missing uid or token forces the global logged-out state even when isLogin was true.
        // Every later login check here, including the menu gates, the header image and the profile
        // fetch, reads this flag.
        if (MethodUtils.isEmpty(GlobalConfig.uid) || MethodUtils.isEmpty(GlobalConfig.token)) {
            GlobalConfig.isLogin = false;
        }
        // Marks the views as available for initData. It is set before the lookups that follow, all
        // within this same call.
        isViewCreate = true;
        headerTitle = (AppCompatTextView) view.findViewById(R.id.fragment_header_title);
        messageImageView = view.findViewById(R.id.fragment_top_message);
        settingImageView = view.findViewById(R.id.fragment_mine_setting);
        headImage = view.findViewById(R.id.fragment_header);
        mineSign = view.findViewById(R.id.fragment_mine_sign);
        wBlance = view.findViewById(R.id.fragment_money_balance);
        wMail = view.findViewById(R.id.fragment_money_maili);
        wBank = view.findViewById(R.id.fragment_money_bank);
        wCoupons = view.findViewById(R.id.fragment_money_quan);

        mCollapsingToolbarLayout = view.findViewById(R.id.ctl_home_bar);
        logoutLayoutCover = view.findViewById(R.id.layout_logout_cover);
        if (GlobalConfig.isLogin) {
            logoutLayoutCover.setVisibility(View.GONE);
        }
        // Scrim changes from now on reach onScrimsStateChange, which reapplies the status-bar
        // style.
        mCollapsingToolbarLayout.setOnScrimsListener(this);
        titleLayout = view.findViewById(R.id.title_bar_view);
        titleBar = view.findViewById(R.id.mine_header_bar);

        // Uses the status-bar height as top padding on both title bars so their content sits below
        // the status bar. Sides get 12dp and the bottom gets 5dp, converted to pixels.
        int statusBarHeight = ScreenUtil.getStatusHeight(requireActivity());
        int dp12px = DisplayUtils.dip2px(requireActivity(), 12);
        int dp5px = DisplayUtils.dip2px(requireActivity(), 5);

        titleLayout.setPadding(dp12px, statusBarHeight, dp12px, dp5px);
        titleBar.setPadding(dp12px, statusBarHeight, dp12px, dp5px);

        orderTotal = view.findViewById(R.id.item_total_consume);
        orderWait = view.findViewById(R.id.item_total_wait);
        orderReturn = view.findViewById(R.id.item_total_return);
        orderCoupons = view.findViewById(R.id.item_total_coupons);
        orderMenu = view.findViewById(R.id.fragment_order_menu);
        userMenu = view.findViewById(R.id.fragment_mine_user_menu);
        mineActiveList = view.findViewById(R.id.order_active_list);
        // The activity grid starts hidden. It uses two columns, and the same 9dp pixel value is
        // passed for both spacing arguments of the decoration.
        mineActiveList.setVisibility(View.GONE);
        mineActiveList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        int i = DisplayUtils.dip2px(requireContext(), 9);
        mineActiveList.addItemDecoration(new GridSpaceItemDecoration(2, i, i));
        //底部轮播banner
        mBanner = view.findViewById(R.id.fragment_mine_banner);

        //订单支付轮播
        com.to.aboomy.banner.Banner oPayBanner = view.findViewById(R.id.fragment_order_pay_banner);

        //头像
        headImage = view.findViewById(R.id.fragment_header);
        //昵称
        nickNameTv = view.findViewById(R.id.fragment_nick_name);
        //签名
        signTv = view.findViewById(R.id.fragment_sign);

        headerLayout = view.findViewById(R.id.fragment_layout_header);
        // Uses the cached ImmersionBar config to draw dark status-bar icons over the light header.
        getStatusBarConfig().statusBarDarkFont(true).init();
        mineService = view.findViewById(R.id.fragment_mine_service);
        // Picks the header artwork by login state. Both branches hide the cover layout.
        if (GlobalConfig.isLogin) {
            headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_login);
            logoutLayoutCover.setVisibility(View.GONE);
        } else {
            headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_no_login);
            logoutLayoutCover.setVisibility(View.GONE);
        }
        view.findViewById(R.id.item_mine_coupons).setOnClickListener(this);
        view.findViewById(R.id.item_mine_address).setOnClickListener(this);
        view.findViewById(R.id.item_mine_rebate).setOnClickListener(this);
        view.findViewById(R.id.item_mine_balance).setOnClickListener(this);
        view.findViewById(R.id.item_mine_bank).setOnClickListener(this);
        view.findViewById(R.id.item_mine_contract).setOnClickListener(this);
        view.findViewById(R.id.item_mine_consume).setOnClickListener(this);
        view.findViewById(R.id.item_mine_help).setOnClickListener(this);
        view.findViewById(R.id.setting_feedback).setOnClickListener(this);
        view.findViewById(R.id.sell_coupon).setOnClickListener(this);
        view.findViewById(R.id.item_mine_share).setOnClickListener(this);
        // Must run after every view it touches has been found, because it calls setOnClickListener
        // on each one; nickNameTv and signTv are only looked up just above.
        intViewClick();
        // Fills placeholders and builds both menu grids. It runs even for logged-in users, and the
        // statistics and profile responses then overwrite the placeholders.
        initLogout();
        AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);

        // The listener reports the app bar as expanded, collapsed or in between. Expanded gives a
        // transparent bar with the title hidden, collapsed gives a white bar with the title shown,
        // and the middle state uses a semi-transparent colour and makes sure the title is visible.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    titleLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));
                    headerTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    titleLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_ffffff));
                    headerTitle.setVisibility(View.VISIBLE);
                } else {
                    titleLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cctransparent));
                    if (headerTitle.getVisibility() == View.GONE) {
                        headerTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Registers this fragment for taps on the header, wallet, earnings, sign-in, service, cover
     * and nickname views. Each tap is resolved by view id in onClick.
     */
    private void intViewClick() {
        signTv.setOnClickListener(this);
        headImage.setOnClickListener(this);
        settingImageView.setOnClickListener(this);
        messageImageView.setOnClickListener(this);
        wBank.setOnClickListener(this);
        wMail.setOnClickListener(this);
        wBlance.setOnClickListener(this);
        wCoupons.setOnClickListener(this);
        orderTotal.setOnClickListener(this);
        orderWait.setOnClickListener(this);
        orderReturn.setOnClickListener(this);
        orderCoupons.setOnClickListener(this);
        mineSign.setOnClickListener(this);
        mineService.setOnClickListener(this);
        logoutLayoutCover.setOnClickListener(this);
        nickNameTv.setOnClickListener(this);
    }

    /**
     * Puts the page into its placeholder state: default avatar, login prompt texts, "***" for all
     * eight amounts, and freshly built menu adapters. It is called from initView and from the
     * logout event.
     */
    private void initLogout() {

        // The default avatar follows the login flag, while the header background set at the end of
        // this method is always the logged-out image.
        int icon;
        if (GlobalConfig.isLogin) {
            icon = R.mipmap.icon_default_header_login;
        } else {
            icon = R.mipmap.icon_default_header_gray;
        }
        // Passes an empty URL and the chosen default icon for both image arguments, so no remote
        // avatar is requested.
        GlideUtil.loadImageLoading(requireContext(), "", headImage, icon, icon);
        nickNameTv.setText("点击登录");
        signTv.setText("登录发现更多精彩");
        // Sets the signature line's compound drawable in position 2. setUserForUi later passes the
        // edit icon in that same position.
        ViewUtil.setDrawables(requireContext(), signTv, 2, -1);
        wBlance.setCount("***");
        wMail.setCount("***");
        wBank.setCount("***");
        wCoupons.setCount("***");
        initOrderMenu(orderMenu);
        initUserMenu(userMenu);
        initConsume(orderTotal, "***", "总收益");
        initConsume(orderWait, "***", "待入账");
        initConsume(orderReturn, "***", "返利");
        initConsume(orderCoupons, "***", "卖券");
        // Always switches to the logged-out header. setUserForUi and the login event switch it
        // back to the logged-in image.
        headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_no_login);

    }

    /**
     * Writes a value and its label into one earnings cell, for example ("***", label) as a
     * placeholder or a server amount.
     */
    private void initConsume(TBTvStyleVIew tBTvStyleVIew, String body, String title) {
        tBTvStyleVIew.setTvStyle(body, title);

    }


    /**
     * Builds four fixed entries whose third constructor argument (1 to 4) is the type that the
     * click switch reads. The grid uses four columns, so all four entries sit in one row.
     */
    private void initUserMenu(RecyclerView recyclerView) {

        List<MineMenuModel> menuModelList = new ArrayList<>();
        menuModelList.add(new MineMenuModel(" 帮助中心", R.mipmap.icon_fragment_min_menu_help, 1));
        menuModelList.add(new MineMenuModel("用户协议", R.mipmap.icon_fragment_min_menu_agreement, 2));
        menuModelList.add(new MineMenuModel("意见反馈", R.mipmap.icon_fragment_min_menu_opinion, 3));
        menuModelList.add(new MineMenuModel("我的地址", R.mipmap.icon_fragment_min_menu_addres, 4));

        // Turning off vertical scrolling leaves scrolling to the outer collapsing layout, so the
        // grid never scrolls on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        MineMenuAdapter adapter = new MineMenuAdapter(getActivity(), menuModelList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLisener(menuModel -> {
            // Logged-out users are sent to the login screen, and the tapped entry's action is not
            // performed.
            if (!GlobalConfig.isLogin) {
                jumpLogin();
                return;
            }
            // Cases match the types given above. Any other type does nothing. Help opens without a
            // visible title, while the agreement and feedback pages show one.
            switch (menuModel.type) {
                case 1:
                    intoH5Link(GmineApi.H5_API_SERVICE, "帮助中心", false);
                    break;
                case 2:
                    intoH5Link(GmineApi.H5_API_AGREMENT, "用户协议", true);
                    break;
                case 3:
                    intoH5Link(GmineApi.H5_API_ADVICE, "意见反馈", true);
                    break;
                case 4:
                    startActivity(MineAddressActivity.obtain(requireContext()));
                    break;
            }
        });
    }

    /**
     * Packs the URL, title flag, title and caller name into a map and hands it to LoginUtils
     * together with the web-page target string. Unlike jumpMineH5 it does not skip empty URLs, so
     * the earnings branches of onClick check the link before calling it.
     */
    private void intoH5Link(String url, String title, boolean isShowTitle) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("isShow", isShowTitle);
        params.put("title", title);
        params.put("name", "MineFragmentV2Hint");
        LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.glogin.R.string.car_bin_web", params);
    }


    /**
     * Same layout as the user menu. Entry 1 opens a fixed order URL with its title, while entries
     * 2 to 4 read their links from data at click time and so use whatever statistics arrived most
     * recently.
     */
    private void initOrderMenu(RecyclerView recyclerView) {
        List<MineMenuModel> menuModelList = new ArrayList<>();
        menuModelList.add(new MineMenuModel("消费订单", R.mipmap.icon_fragment_mine_consumption, 1));
        menuModelList.add(new MineMenuModel("卖券订单", R.mipmap.icon_fragment_mine_maiquan, 2));
        menuModelList.add(new MineMenuModel("返利订单", R.mipmap.icon_fragment_mine_fanli, 3));
        menuModelList.add(new MineMenuModel("我的收益", R.mipmap.icon_fragment_mine_shouyi, 4));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        MineMenuAdapter adapter = new MineMenuAdapter(getActivity(), menuModelList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLisener(menuModel -> {
            if (!GlobalConfig.isLogin) {
                jumpLogin();
                return;
            }
            switch (menuModel.type) {
                case 1:
                    jumpMineH5(GmineApi.H5_MINE_ORDER, true, menuModel.getTitle());
                    break;
                case 2:
                    // Before any statistics response these links are empty, and jumpMineH5 then
                    // returns without opening anything.
                    jumpMineH5(data.getSell_coupon_h5_link(), false, "");
                    break;
                case 3:
                    jumpMineH5(data.getRebate_h5_link(), false, "");
                    break;
                case 4:
                    jumpMineH5(data.getIncome_h5_link(), false, "");
                    break;
            }
        });
    }


    @Override
    public void initData() {
        // Returns unless both the view has been created and the tab is visible. Calls from
        // onActivityResult and from the login event are also dropped while the tab is hidden.
        if (!isInData || !isViewCreate) {
            return;
        }
        // The profile is requested only when logged in. The business data is always requested,
        // because besides the amounts it also carries the ads and the sign-in flag.
        if (GlobalConfig.isLogin) {
            getUserProFile();
        }
        getUserBData();


    }


    @Override
    public void onResume() {
        // Nothing reloads here. Refreshes come from setUserVisibleHint, onActivityResult and the
        // EventBus events.
        super.onResume();
    }


    /**
     * Requests the profile, logs it as JSON, and passes a non-null result to setUserForUi. On
     * failure it shows errorMsg when that is non-empty, and otherwise a fixed fallback message.
     */
    public void getUserProFile() {
        GLoginRequest.requestGetUserInfo(mContext, new UserInfoRequest(), new GLoadingCallBack<UserProfileBean>(mContext) {
            @Override
            public void onSuccess(String code, UserProfileBean data) {
                MethodUtils.e(MethodUtils.toJsonStr(data));
                if (data != null) {
                    setUserForUi(data);
                }
            }

            @Override
            public void onFailure(String code, String message, String errorMsg, Exception e) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    MethodUtils.myToast(mContext, errorMsg);
                } else {
                    MethodUtils.myToast(mContext, "获取用户信息失败");
                }
            }

        });
    }

    /**
     * Saves the profile through UserProfileUpdateUtil first, then fills the avatar (using the
     * logged-in default while loading or on error), nickname and signature. The edit icon is added
     * only when GCommonApi.isShowView is true.
     */
    public void setUserForUi(UserProfileBean data) {
        UserProfileUpdateUtil.saveUserInfo(data);
        GlideUtil.loadImageLoading(requireContext(), data.avatar, headImage, R.mipmap.icon_default_header_login, R.mipmap.icon_default_header_login);
        nickNameTv.setText(data.getNick_name());
        signTv.setText(data.getSignature());
        if (GCommonApi.isShowView) {
            ViewUtil.setDrawables(requireContext(), signTv, 2, R.mipmap.icon_fragment_sign_edit);
        }
        headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_login);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defers entirely to BaseFragment, which builds the view from getResource.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns a new fragment on each call, with an empty Bundle as its arguments. The support
     * library accepts setArguments only before the fragment is added.
     */
    public static MineFragmentV2Hint newInstance() {
        MineFragmentV2Hint fragment = new MineFragmentV2Hint();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets up an order-payment pager with four blank MineOBanner pages drawn by OrderHolder,
     * autoplay on and an 800 ms page-scroll duration. Its page-change callbacks are empty.
     */
    private void initPayBanner(com.to.aboomy.banner.Banner oPayBanner) {
        List list = new ArrayList<>();
        list.add(new MineOBanner());
        list.add(new MineOBanner());
        list.add(new MineOBanner());
        list.add(new MineOBanner());

        oPayBanner.setAutoPlay(true)
                .setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setPagerScrollDuration(800)
                .setHolderCreator(new OrderHolder())
                .setPages(list);


    }

    /**
     * Maps each bottom ad to its image URL in list order, configures the carousel and starts it,
     * then attaches the click handler. It needs a non-null bannerBottom, and getUserBData calls it
     * only when that list has at least one entry.
     */
    private void initBanner(Banner banner) {
        List list = new ArrayList<>();
        for (MineBusinessData.AdListBean.ListBean listBean : bannerBottom) {
            list.add(listBean.getImg_url());
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // The listener is attached after start() and reads bannerBottom at click time, with the
        // position matching the image order built above.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the link only when is_forward is "1" and the ad is marked as an H5
                // forward. For example, an ad at position 2 with is_forward "0" does nothing when
                // tapped.
                if (bannerBottom.get(position).getIs_forward().equals("1") && bannerBottom.get(position).isForwardH5()) {
                    jumpMineH5(bannerBottom.get(position).getForward_url(), false, "");
                }
            }
        });

    }

    /**
     * Built on first use by getStatusBarConfig and reused after that.
     */
    private ImmersionBar mImmersionBar;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        isSart = true;
        // This shared map (is_open false plus caller name) goes to every branch that opens a
        // native activity by class name. The H5 branches build their own maps in jumpMineH5 or
        // intoH5Link.
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_open", false);
        params.put("name", "MineFragmentV2Hint");
        if (v.getId() == R.id.fragment_header || v.getId() == R.id.fragment_nick_name || v.getId() == R.id.fragment_sign) {//头像点击事件
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.PersonaiInformationActivity", params);
        } else if (v.getId() == R.id.fragment_top_message) {//消息点击事件
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.UserMineMessageActivity", params);
        } else if (v.getId() == R.id.fragment_mine_setting) {//设置点击事件
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.SettingActivityV2", params);
        } else if (v.getId() == R.id.fragment_money_balance) {//账户
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.BalanceActivity", params);
        } else if (v.getId() == R.id.fragment_mine_service) {//客服点击
            intoH5Link(GmineApi.H5_SERVICE, "联系客服", true);
        } else if (v.getId() == R.id.fragment_money_bank) {//银行卡
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.MineBankActivity", params);
        } else if (v.getId() == R.id.fragment_money_maili) {//麦粒
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.NewMineWheatActivity", params);
        } else if (v.getId() == R.id.fragment_money_quan) {//劵包
            // Both coupon entries use the coupon link from data, so nothing opens until a
            // statistics response supplies it.
            jumpMineH5(data.getCoupon_h5_link(), false, "券包");
        } else if (v.getId() == R.id.item_mine_coupons) {//优惠券
            jumpMineH5(data.getCoupon_h5_link(), false, "我的券包");
        } else if (v.getId() == R.id.item_mine_contract) {
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.SettingContractActivity", params);
        } else if (v.getId() == R.id.item_mine_address) {//我的地址
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.MineAddressActivity", params);
        } else if (v.getId() == R.id.item_mine_bank) {//我的银行卡
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.MineBankActivity", params);
        } else if (v.getId() == R.id.item_mine_rebate) {//返利点击事件
            jumpMineH5(GmineApi.H5_MINE_FANLI, false, "返利订单");
        } else if (v.getId() == R.id.item_mine_balance) {//账户
            LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.gmine.ui.activity.BalanceActivity", params);
        } else if (v.getId() == R.id.item_mine_consume) {//消费订单
            jumpMineH5(GmineApi.H5_MINE_ORDER, false, "消费订单");
        } else if (v.getId() == R.id.item_total_consume) {//总收益
            // The earnings cells open only once data holds a non-empty link; the total and pending
            // cells share the income link.
            if (MethodUtils.isNotEmpty(data.getIncome_h5_link())) {
                intoH5Link(data.getIncome_h5_link(), "总收益", false);
            }
        } else if (v.getId() == R.id.item_total_wait) {//待入账
            if (MethodUtils.isNotEmpty(data.getIncome_h5_link())) {
                intoH5Link(data.getIncome_h5_link(), "待入账", false);
            }
        } else if (v.getId() == R.id.item_total_return) {//返利
            if (MethodUtils.isNotEmpty(data.getRebate_h5_link())) {
                intoH5Link(data.getRebate_h5_link(), "返利", false);
            }
        } else if (v.getId() == R.id.item_total_coupons) {//卖券
            if (MethodUtils.isNotEmpty(data.getSell_coupon_h5_link())) {
                intoH5Link(data.getSell_coupon_h5_link(), "卖券", false);
            }
        } else if (v.getId() == R.id.mine_root_layout || v.getId() == R.id.appBarLayout || v.getId() == R.id.mine_bottom) {
            jumpLogin();
        } else if (v.getId() == R.id.fragment_mine_sign) { //签到点击事件
            // Logged-in users open the sign page in the web bridge with request code 400, and
            // onActivityResult reloads data on return. Logged-out users go through jumpMineH5For.
            if (GlobalConfig.isLogin) {
                startActivityForResult(JumpIntentBridgeUtil.jumpIntent(this.getContext(), com.selvara.gome.glogin.R.string.car_bin_web).putExtra("url", GmineApi.H5_MINE_SIGN), 400);
            } else {
                jumpMineH5For(GmineApi.H5_MINE_SIGN, false, "");
            }
        } else if (v.getId() == R.id.item_mine_help) {//帮助中心
            jumpMineH5(GmineApi.H5_MINE_HELP, true, "");
        } else if (v.getId() == R.id.setting_feedback) { //意见反馈
            intoH5Link(GmineApi.H5_API_ADVICE, "意见反馈", true);
        } else if (v.getId() == R.id.sell_coupon) { //卖券访问地址
            intoH5Link(GmineApi.H5_MINE_SELLORDER, "卖券订单", false);
        } else if (v.getId() == R.id.item_mine_share) { //分享返利
            intoH5Link(GmineApi.H5_MINE_SHARE, "分享返利", false);
        }
        // Click tracking runs after dispatch for every tap, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the login screen with the SMS login type and is_open false, started from the host
     * activity rather than through this fragment.
     */
    private void jumpLogin() {
        Intent intent = new Intent(requireContext(), UserLoginActivity.class);
        intent.putExtra("business_type_key", "smsLogin");
        intent.putExtra("is_open", false);
        requireActivity().startActivity(intent);
    }

    private void jumpMineH5(String url, boolean isShowTitle, String title) {
        // Null or empty URLs return here, which silently covers links that have not arrived yet.
        if (TextUtils.isEmpty(url))
            return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("isShow", isShowTitle);
        params.put("title", title);
        params.put("name", "MineFragmentV2Hint");
        LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.glogin.R.string.car_bin_web", params);
    }

    /**
     * Performs the same steps as jumpMineH5: it skips empty URLs, otherwise packs the same four
     * parameters and opens the web target through LoginUtils.
     */
    private void jumpMineH5For(String url, boolean isShowTitle, String title) {
        if (TextUtils.isEmpty(url))
            return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("isShow", isShowTitle);
        params.put("title", title);
        params.put("name", "MineFragmentV2Hint");
        LoginUtils.startLoginAcrivity(this.getContext(), "com.selvara.gome.glogin.R.string.car_bin_web", params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { //重新请求接口
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request code and result, not only 400. It still passes through the
        // visibility and view gates in initData.
        initData();
    }

    /**
     * Runs on the main thread, so it can update views directly. A null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(EventMessage eventMessage) {
        Log.e("mine", "updateUserEvent: eventMessage()");
        if (eventMessage == null) {
            return;
        }
        // One event code hides the cover, switches the header art and reloads through initData, so
        // it reloads only while the tab is visible. The other resets to placeholders without any
        // network call.
        if (eventMessage.getCode() == 1118481) {//登录成功
            Log.e("mine", "updateUserEvent: initData()");
            logoutLayoutCover.setVisibility(View.GONE);
            headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_login);
            initData();
        } else if (eventMessage.getCode() == 4473924) {//退出登录
            Log.e("mine", "updateUserEvent: initLogout()");
            logoutLayoutCover.setVisibility(View.GONE);
            initLogout();
        }
    }

    private boolean isSart = false;

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Assigned in initView, where this fragment registers itself as the scrim listener.
     */
    private XCollapsingToolbarLayout mCollapsingToolbarLayout;


    /**
     * Fetches the business statistics. On a non-empty response it shows the sign-in button when
     * according_sign is "1", stores the statistics in data, fills the counters with real values
     * when logged in and with "***" otherwise, then rebuilds the ad grid and the bottom carousel.
     */
    public void getUserBData() {
        GLoginRequest.requestGetUserDetailBusiness(mContext, new UserDetailRequest(), new GLoadingCallBack<MineBusinessData>(mContext, false) {
            @Override
            public void onSuccess(String code, MineBusinessData data) {
                if (MethodUtils.isNotEmpty(data)) {
                    // Only the value "1" changes visibility here. Any other value leaves the
                    // sign-in button in whatever state it already had.
                    if (data.getMy_statistic() != null && "1".equals(data.getMy_statistic().getAccording_sign())) {
                        mineSign.setVisibility(View.VISIBLE);
                    }
                    if (MethodUtils.isNotEmpty(data.getMy_statistic())) {
                        if (data.getMy_statistic() != null) {
                            // Replacing the shared field changes every link read by later clicks
                            // and by the order menu.
                            MineFragmentV2Hint.this.data = data.getMy_statistic();
                            if (GlobalConfig.isLogin) {
                                initConsume(orderTotal, MineFragmentV2Hint.this.data.getIncome_total(), "总收益");
                                initConsume(orderWait, MineFragmentV2Hint.this.data.getNo_account_amount(), "待入账");
                                initConsume(orderReturn, MineFragmentV2Hint.this.data.getRebate_amount(), "返利");
                                initConsume(orderCoupons, MineFragmentV2Hint.this.data.getSell_coupon_amount(), "卖券");
                                wBank.setCount(MineFragmentV2Hint.this.data.getBank_card_count());
                                wBlance.setCount(MineFragmentV2Hint.this.data.getBalance());
                                wCoupons.setCount(MineFragmentV2Hint.this.data.getCoupon_count());
                                wMail.setCount(MineFragmentV2Hint.this.data.getGrains_count());
                            } else {
                                wBlance.setCount("***");
                                wMail.setCount("***");
                                wBank.setCount("***");
                                wCoupons.setCount("***");
                                initConsume(orderTotal, "***", "总收益");
                                initConsume(orderWait, "***", "待入账");
                                initConsume(orderReturn, "***", "返利");
                                initConsume(orderCoupons, "***", "卖券");

                            }
                        }
                        //轮播
                        bannerList = data.getBanner(2);
                        bannerBottom = data.getBanner(1);
                        // A new adapter is built on every response. Its click handler reads the
                        // bannerList field at click time and applies the same is_forward "1" plus
                        // H5 check as the carousel.
                        MineActiveAdapter activeAdapter = new MineActiveAdapter(bannerList);
                        activeAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (bannerList.get(position).getIs_forward().equals("1") && bannerList.get(position).isForwardH5()) {
                                jumpMineH5(bannerList.get(position).getForward_url(), false, "");
                            }
                        });
                        if (!bannerList.isEmpty()) {
                            mineActiveList.setVisibility(View.GONE);
                        } else {
                            mineActiveList.setVisibility(View.GONE);
                        }
                        mineActiveList.setAdapter(activeAdapter);
                        //底部banner
                        if (bannerBottom.size() > 0) {
                            // Reached only when there is at least one bottom ad. An empty list
                            // leaves the carousel as it was.
                            initBanner(mBanner);
                        }

                    }

                }
            }

            @Override
            public void onFailure(String code, String message, String errorMsg, Exception e) {
                // Shows errorMsg as a toast, with no fallback text, unlike the profile request.
                MethodUtils.myToast(mContext, errorMsg);
            }
        });
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout xCollapsingToolbarLayout, boolean shown) {
        // Reapplies dark status-bar icons whenever the scrim shows or hides.
        if (shown) {
            getStatusBarConfig().statusBarDarkFont(true).init();
        } else {
            getStatusBarConfig().statusBarDarkFont(true).init();
        }
    }


    @NonNull
    protected ImmersionBar getStatusBarConfig() {
        // Creates the config on first call and caches it, so every caller shares one ImmersionBar
        // instance.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        // The base config turns on dark status-bar icons and ImmersionBar's keyboard handling for
        // this fragment.
        return ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true);
    }


    @Override
    public void onDestroy() {
        // Only defers to the superclass. Nothing is released here.
        super.onDestroy();
    }

}
