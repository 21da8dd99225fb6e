/*
 * Builds the user's "mine" tab. On view creation it binds the header, the wallet counters, the
 * earnings tiles, two four-item grid menus, an activity grid and a top banner, and picks the
 * logged-in or logged-out look from GlobalConfig.isLogin. initData then requests the user profile
 * (only when logged in) and the business data. The business response is stored in the data field,
 * and later order-menu and coupon taps read their H5 links from it. Taps route through onClick and
 * the menu adapters either to native screens via LoginUtils or to a web screen built by
 * JumpIntentBridgeUtil. EventBus messages switch the screen between a reloaded state and a
 * logged-out state.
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
import com.selvara.gome.gcommon.util.DisplayUtils;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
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
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 fragment
 */
public class MineFragmentV2 extends BaseFragment implements View.OnClickListener, XCollapsingToolbarLayout.OnScrimsListener {
    private RecyclerView userMenu;
    private RoundImageView headImage;
    /**
     * The four wallet counters (balance, grains, bank cards, coupons) are shown as "***" when
     * logged out and are filled from the business statistics by getUserBData.
     */
    private MineWalletView wBlance;
    private MineWalletView wMail;
    private MineWalletView wBank;
    private MineWalletView wCoupons;
    private TextView mineSign;
    /**
     * The four earnings tiles are set through initConsume with a number and a caption, and their
     * taps are deliberately ignored in onClick.
     */
    private TBTvStyleVIew orderWait;
    private TBTvStyleVIew orderReturn;
    private TBTvStyleVIew orderCoupons;
    private TBTvStyleVIew orderTotal;
    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private ImmersionBar mImmersionBar;
    private AppCompatTextView headerTitle;
    private ConstraintLayout titleLayout;
    private Toolbar titleBar;
    private ConstraintLayout headerLayout;
    private ConstraintLayout logoutLayoutCover;
    private RecyclerView orderMenu;
    private ImageView messageImageView;
    private ImageView settingImageView;
    private AppCompatImageView mineService;

    /**
     * Starts as an empty bean, so order-menu or coupon taps made before getUserBData returns call
     * getters on this placeholder rather than on null. Any empty link that results is dropped by
     * jumpMineH5. getUserBData replaces the whole object on success.
     */
    private MineBusinessData.MyStatisticBean data = new MineBusinessData.MyStatisticBean();


    /**
     * Order matters here: every view must be found before intViewClick and the menu builders run,
     * because they call methods on these fields straight away.
     */
    @Override
    public void initView(View views) {
        headerTitle = views.findViewById(R.id.fragment_header_title);
        messageImageView = views.findViewById(R.id.fragment_top_message);
        settingImageView = views.findViewById(R.id.fragment_mine_setting);
        headImage = views.findViewById(R.id.fragment_header);
        mineSign = views.findViewById(R.id.fragment_mine_sign);
        wBlance = views.findViewById(R.id.fragment_money_balance);
        wMail = views.findViewById(R.id.fragment_money_maili);
        wBank = views.findViewById(R.id.fragment_money_bank);
        wCoupons = views.findViewById(R.id.fragment_money_quan);
        mCollapsingToolbarLayout=views.findViewById(R.id.ctl_home_bar);
        logoutLayoutCover=views.findViewById(R.id.layout_logout_cover);
        mCollapsingToolbarLayout.setOnScrimsListener(this);
        titleLayout=views.findViewById(R.id.title_bar_view);
        titleBar=views.findViewById(R.id.mine_header_bar);
        // The status-bar height becomes the top padding of both title bars, so their content
        // starts below the status bar that ImmersionBar leaves see-through.
        int statuHeight = ScreenUtil.getStatusHeight(requireActivity());
        // With 12dp across and 5dp below on a density-3 screen, this gives 36px of side padding
        // and 15px of bottom padding.
        int padingXD= DisplayUtils.dip2px(requireActivity(),12);
        int padingYD= DisplayUtils.dip2px(requireActivity(),5);
        // Both bars get the same padding so the expanded and collapsed title rows line up.
        titleLayout.setPadding(padingXD,statuHeight,padingXD,padingYD);
        titleBar.setPadding(padingXD,statuHeight,padingXD,padingYD);
        orderTotal = views.findViewById(R.id.item_total_consume);
        orderWait = views.findViewById(R.id.item_total_wait);
        orderReturn = views.findViewById(R.id.item_total_return);
        orderCoupons = views.findViewById(R.id.item_total_coupons);
        orderMenu = views.findViewById(R.id.fragment_order_menu);
        userMenu = views.findViewById(R.id.fragment_mine_user_menu);
        mineActiveList = views.findViewById(R.id.order_active_list);
        // Hidden until getUserBData finds at least one type-2 ad to show.
        mineActiveList.setVisibility(View.GONE);
        mineActiveList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        int spacingDp = DisplayUtils.dip2px(requireContext(), 9);
        // Two columns with 9dp gaps both between columns and between rows.
        mineActiveList.addItemDecoration(new GridSpaceItemDecoration(2, spacingDp, spacingDp));
        mBanner = views.findViewById(R.id.fragment_mine_banner);
        com.to.aboomy.banner.Banner mBottomBanner = views.findViewById(R.id.fragment_order_pay_banner);
        headImage = views.findViewById(R.id.fragment_header);
        nickNameTv = views.findViewById(R.id.fragment_nick_name);
        signTv = views.findViewById(R.id.fragment_sign);
        headerLayout = views.findViewById(R.id.fragment_layout_header);
        // getStatusBarConfig builds the ImmersionBar the first time it is called and reuses it
        // after that.
        getStatusBarConfig().statusBarDarkFont(true).init();
        mineService = views.findViewById(R.id.fragment_mine_service);
        mineSign.setVisibility(View.VISIBLE);
        // The first login check only picks the header background and whether the logged-out cover
        // is shown.
        if (GlobalConfig.isLogin) {
            headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_login);
            logoutLayoutCover.setVisibility(View.GONE);
        } else {
            headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_no_login);
            logoutLayoutCover.setVisibility(View.VISIBLE);
        }
        // Each of these row ids has a matching branch in onClick; registering the same id twice
        // just sets the same listener again.
        views.findViewById(R.id.item_mine_coupons).setOnClickListener(this);
        views.findViewById(R.id.item_mine_address).setOnClickListener(this);
        views.findViewById(R.id.item_mine_balance).setOnClickListener(this);
        views.findViewById(R.id.item_mine_rebate).setOnClickListener(this);
        views.findViewById(R.id.item_mine_balance).setOnClickListener(this);
        views.findViewById(R.id.item_mine_bank).setOnClickListener(this);
        views.findViewById(R.id.item_mine_contract).setOnClickListener(this);
        views.findViewById(R.id.item_mine_consume).setOnClickListener(this);
        views.findViewById(R.id.item_mine_help).setOnClickListener(this);
        // The fields it uses, including signTv and nickNameTv found above, must already be
        // assigned, or this call throws a NullPointerException.
        intViewClick();
        // When logged in, the menus are built directly. When logged out, initLogout builds them
        // too, after clearing stored user data and masking every number.
        if (GlobalConfig.isLogin) {
            initOrderMenu(orderMenu);
            initUserMenu(userMenu);
        } else {
            initLogout();
        }
        AppBarLayout   mAppBarLayout =  views.findViewById(R.id.appBarLayout);
        // The listener gets EXPANDED, COLLAPSED or an in-between state. The title bar is
        // transparent with no title when expanded, white with the title when collapsed, and
        // semi-transparent in between.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if(state == State.EXPANDED) {
                    //展开状态
                    titleLayout.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.transparent));
                    headerTitle.setVisibility(View.GONE);
                }else if(state == State.COLLAPSED){
                    //折叠状态
                    titleLayout.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.color_ffffff));
                    headerTitle.setVisibility(View.VISIBLE);
                }else {
                    //中间状态
                    titleLayout.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.cctransparent));
                    // In the middle of a scroll the title only needs to be switched on; it is
                    // hidden again only when the bar is fully expanded.
                    if(headerTitle.getVisibility()==View.GONE){
                        headerTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Sends every header, wallet, tile and cover tap to onClick, which tells them apart by view
     * id.
     */
    private void intViewClick() {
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
        signTv.setOnClickListener(this);
    }

    /**
     * Puts the screen into its logged-out look: stored user info cleared, placeholder avatar,
     * "***" masks and rebuilt menus. It runs at view creation when logged out and on the logout
     * event. isLogin is read after clearUserInfo, so the avatar placeholder follows whatever state
     * that call leaves.
     */
    private void initLogout() {
        GlobalConfig.getInstance().clearUserInfo();

        int headRes;
        if (GlobalConfig.isLogin) {
            headRes = R.mipmap.icon_default_header_login;
        } else {
            headRes = R.mipmap.icon_default_header_gray;
        }
        // The placeholder and the error image are both headRes, so the header shows that default
        // avatar.
        GlideUtil.loadImageLoading(requireContext(), "", headImage, headRes, headRes);
        nickNameTv.setText("点击登录");
        signTv.setText("登录发现更多精彩");
        // Passes -1 as the drawable where setUserForUi passes the edit icon, so the logged-out
        // sign line has no edit icon.
        ViewUtil.setDrawables(requireContext(), signTv, 2, -1);
        wBlance.setCount("***");
        wMail.setCount("***");
        wBank.setCount("***");
        wCoupons.setCount("***");

        // The menus are rebuilt here too, but their handlers check isLogin at tap time, so the
        // same menu objects serve either state.
        initOrderMenu(orderMenu);
        initUserMenu(userMenu);
        initConsume(orderTotal, "***", "总收益");
        initConsume(orderWait, "***", "待入账");
        initConsume(orderReturn, "***", "返利");
        initConsume(orderCoupons, "***", "卖券");
        headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_no_login);
    }

    /**
     * Despite the parameter name, this fills any of the four earnings tiles with a value and its
     * caption.
     */
    private void initConsume(TBTvStyleVIew orderTotal, String tvNumber, String tvTitle) {
        orderTotal.setTvStyle(tvNumber, tvTitle);
    }

    /**
     * Builds four entries whose third constructor argument (1 to 4) is the type that the click
     * switch below matches on. A GridLayoutManager with span 4 puts them in one row, and its
     * vertical scrolling is turned off.
     */
    private void initUserMenu(RecyclerView userMenu) {
        List<MineMenuModel> mineMenuModels = new ArrayList<>();
        MineMenuModel mineMenuModel1 = new MineMenuModel("帮助中心", R.mipmap.icon_fragment_min_menu_help, 1);
        MineMenuModel mineMenuModel2 = new MineMenuModel("用户协议", R.mipmap.icon_fragment_min_menu_agreement, 2);
        MineMenuModel mineMenuModel3 = new MineMenuModel("意见反馈", R.mipmap.icon_fragment_min_menu_opinion, 3);
        MineMenuModel mineMenuModel4 = new MineMenuModel("我的地址", R.mipmap.icon_fragment_min_menu_addres, 4);
        mineMenuModels.add(mineMenuModel1);
        mineMenuModels.add(mineMenuModel2);
        mineMenuModels.add(mineMenuModel3);
        mineMenuModels.add(mineMenuModel4);
        //设置menu

        userMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        MineMenuAdapter adapter = new MineMenuAdapter(getActivity(), mineMenuModels);
        userMenu.setAdapter(adapter);

        // Login is checked when the item is tapped, so a logged-out user who taps any item is sent
        // to the login screen.
        adapter.setOnItemClickLisener(new MineMenuAdapter.OnItemClickLisener() {
            @Override
            public void onItemCLick(MineMenuModel mineMenuModel) {
                if (!GlobalConfig.isLogin) {
                    jumpLogin();
                } else {
                    switch (mineMenuModel.type) {
                        case 1:
                            //帮助中心
                            intoH5Link(GmineApi.H5_API_SERVICE, "帮助中心",false);
                            break;

                        case 2:
                            //用户协议
                            intoH5Link(GmineApi.H5_API_AGREMENT, "用户协议",true);
                            break;
                        case 3:
                            //意见反馈
                            intoH5Link(GmineApi.H5_API_ADVICE, "意见反馈",true);
                            break;

                        case 4:
                            //我的地址
                            startActivity(MineAddressActivity.obtain(requireContext()));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds the web-screen intent from a string resource id through JumpIntentBridgeUtil and
     * attaches url, isShow and title as extras.
     */
    private void intoH5Link(String url, String title,boolean isShow) {
        //跳转h5
        startActivity(JumpIntentBridgeUtil.
                jumpIntent(requireContext(), com.selvara.gome.glogin.R.string.car_bin_web).putExtra("url",
                url).putExtra("isShow", isShow).putExtra("title", title));
    }


    /**
     * Type 1 opens a fixed order URL. Types 2 to 4 read their links from the data field, so they
     * only open once getUserBData has stored a statistics bean with non-empty links; otherwise
     * jumpMineH5 returns without doing anything.
     */
    private void initOrderMenu(RecyclerView orderMenu) {
        List<MineMenuModel> mineMenuModels = new ArrayList<>();
        MineMenuModel mineMenuModel1 = new MineMenuModel("消费订单", R.mipmap.icon_fragment_mine_consumption, 1);
        MineMenuModel mineMenuModel2 = new MineMenuModel("卖券订单", R.mipmap.icon_fragment_mine_maiquan, 2);
        MineMenuModel mineMenuModel3 = new MineMenuModel("返利订单", R.mipmap.icon_fragment_mine_fanli, 3);
        MineMenuModel mineMenuModel4 = new MineMenuModel("我的收益", R.mipmap.icon_fragment_mine_shouyi, 4);
        mineMenuModels.add(mineMenuModel1);
        mineMenuModels.add(mineMenuModel2);
        mineMenuModels.add(mineMenuModel3);
        mineMenuModels.add(mineMenuModel4);
        //设置menu

        orderMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        MineMenuAdapter adapter = new MineMenuAdapter(getActivity(), mineMenuModels);
        orderMenu.setAdapter(adapter);

        adapter.setOnItemClickLisener(new MineMenuAdapter.OnItemClickLisener() {
            @Override
            public void onItemCLick(MineMenuModel mineMenuModel) {
                if (!GlobalConfig.isLogin) {
                    jumpLogin();
                } else {
                    switch (mineMenuModel.type) {
                        case 1:
                            jumpMineH5(GmineApi.H5_MINE_ORDER);
                            //消费订单
                            break;

                        case 2:
                            //卖券订单
                            jumpMineH5(data.getSell_coupon_h5_link());
                            break;
                        case 3:
                            //返利订单
                            jumpMineH5(data.getRebate_h5_link());
                            break;

                        case 4:
                            //我的收益
                            jumpMineH5(data.getIncome_h5_link());
                            break;
                    }
                }
            }
        });
    }


    /**
     * The two-column activity grid, filled by getUserBData from the type-2 ad list.
     */
    private RecyclerView mineActiveList;

    /**
     * Both requests are asynchronous and nothing orders their responses. The business data is
     * requested even when logged out, and a failed request leaves the "***" masks in place.
     */
    @Override
    public void initData() {
        MethodUtils.e("mine=" + GlobalConfig.isLogin);
        if (GlobalConfig.isLogin) {
            getUserProFile();
        }
        getUserBData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On success with a non-null profile the UI is updated through setUserForUi. On failure a
     * toast shows the server's showMsg, or a fixed message when that text is empty.
     */
    public void getUserProFile() {
        UserInfoRequest infoRequest = new UserInfoRequest();
        GLoginRequest.requestGetUserInfo(mContext, infoRequest, new GLoadingCallBack<UserProfileBean>(mContext) {
            @Override
            public void onSuccess(String code, UserProfileBean data) {
                MethodUtils.e(MethodUtils.toJsonStr(data));
                if (data != null) {
                    setUserForUi(data);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String showMsg, Exception e) {
                //获取用户信息失败
                if (!TextUtils.isEmpty(showMsg)) {
                    MethodUtils.myToast(MineFragmentV2.this.mContext, showMsg);
                } else {
                    MethodUtils.myToast(MineFragmentV2.this.mContext, "获取用户信息失败");
                }
            }
        });
    }

    /**
     * Stores the profile through UserProfileUpdateUtil before touching any view, then shows the
     * avatar (with the logged-in default as placeholder and error image), nickname, signature with
     * its edit icon, and the logged-in header background.
     */
    public void setUserForUi(UserProfileBean data) {
        //把用户共性存储到本地的
        UserProfileUpdateUtil.saveUserInfo(data);
        //头像
        GlideUtil.loadImageLoading(requireContext(), data.avatar, headImage,
                R.mipmap.icon_default_header_login, R.mipmap.icon_default_header_login);
        nickNameTv.setText(data.getNick_name());
        signTv.setText(data.getSignature());
        ViewUtil.setDrawables(requireContext(), signTv, 2, R.mipmap.icon_fragment_sign_edit);
        headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_login);
    }

    @Override
    public int getResource() {
        return R.layout.fragment_mine_v3;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Attaches an empty argument Bundle; nothing in this fragment reads arguments back.
     */
    public static MineFragmentV2 newInstance() {
        MineFragmentV2 fragment = new MineFragmentV2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Fills a banner of another library with four empty MineOBanner pages that OrderHolder turns
     * into views. It auto-plays with an 800 ms page-scroll animation, and its page-change
     * callbacks do nothing.
     */
    private void initPayBanner(com.to.aboomy.banner.Banner mBanner) {
        List<MineOBanner> listBanner = new ArrayList<>();
        listBanner.add(new MineOBanner());
        listBanner.add(new MineOBanner());
        listBanner.add(new MineOBanner());
        listBanner.add(new MineOBanner());
        mBanner.setAutoPlay(true)
                .setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                })
                .setPagerScrollDuration(800)
                .setHolderCreator(new OrderHolder())
                .setPages(listBanner);
    }

    /**
     * Both lists are replaced by each successful getUserBData call: type-2 ads feed the activity
     * grid and type-1 ads feed the top banner.
     */
    private List<MineBusinessData.AdListBean.ListBean> bannerList;
    private List<MineBusinessData.AdListBean.ListBean> bannerBottom;
    private Banner mBanner;
    private TextView signTv;
    private TextView nickNameTv;

    /**
     * Image URLs are collected in the same order as bannerBottom, so the click position reported
     * by the banner indexes straight into bannerBottom. The caller only calls this when
     * bannerBottom is non-empty, and the banner flips every 5000 ms with a depth-page animation.
     */
    private void initBanner(Banner mBanner) {
        List<String> images = new ArrayList<>();
        for (MineBusinessData.AdListBean.ListBean banner : bannerBottom) {
            images.add(banner.getImg_url());
        }
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(images);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //添加轮播图跳转实现
                if (bannerBottom.get(position).getIs_forward().equals("1") && bannerBottom.get(position).isForwardH5()) {
                    //跳转h5
                    jumpMineH5(bannerBottom.get(position).getForward_url());
                }

            }
        });

    }


    /**
     * Every LoginUtils launch below gets the same extras map with is_open false. Targets are named
     * by class-name strings rather than class literals, so renaming one of those activities is not
     * caught by the compiler.
     */
    @Override
    public void onClick(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_open", false);
        if (view.getId()==R.id.fragment_header || view.getId() == R.id.fragment_nick_name || view.getId() == R.id.fragment_sign) {
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.PersonaiInformationActivity", map);
        } else if (view.getId()==R.id.fragment_top_message) {
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.UserMineMessageActivity", map);
        } else if (view.getId()==R.id.fragment_mine_setting) {
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.SettingActivityV2", map);

        } else if (view.getId()==R.id.fragment_money_balance) {
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.BalanceActivity", map);
        } else if (view.getId()==R.id.fragment_mine_service) {
            // 服务
            intoH5Link(GmineApi.H5_SERVICE, "联系客服",true);
        } else if (view.getId()==R.id.fragment_money_bank) {
            // 银行卡
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.MineBankActivity", map);
        } else if (view.getId()==R.id.fragment_money_maili) {
            // 麦粒
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.MineWheatActivity", map);
        } else if (view.getId()==R.id.fragment_money_quan) {
            // The coupon wallet counter and the coupon row both open the coupon link from the
            // latest statistics. Before that link arrives, the tap does nothing.
            jumpMineH5(data.getCoupon_h5_link());
        } else if (view.getId() == R.id.item_mine_coupons) {
            //我的优惠券
            jumpMineH5(data.getCoupon_h5_link());
        } else if (view.getId()==R.id.item_mine_contract) {
            //合同
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.SettingContractActivity", map);
        } else if (view.getId()==R.id.item_mine_address) {
            //地址
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.MineAddressActivity", map);
        } else if (view.getId()==R.id.item_mine_bank) {
            //银行卡
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.MineBankActivity", map);
        } else if (view.getId()==R.id.item_mine_rebate) {
            //我的返利
            jumpMineH5(GmineApi.H5_MINE_FANLI);
        } else if (view.getId()==R.id.item_mine_balance) {
            //余额
            LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.gmine.ui.activity.BalanceActivity", map);
        } else if (view.getId()==R.id.item_mine_consume) {
            //消费
            jumpMineH5(GmineApi.H5_MINE_ORDER, true, "消费订单");
        } else if (view.getId()==R.id.item_total_consume || view.getId()==R.id.item_total_wait
                || view.getId()==R.id.item_total_return || view.getId()==R.id.item_total_coupons) {
            // 收益统计项点击不做处理
        } else if (view.getId()==R.id.mine_root_layout) {
            //点击 跳转登录
            jumpLogin();
        } else if (view.getId()==R.id.appBarLayout) {
            //点击 跳转登录
            jumpLogin();
        } else if (view.getId()==R.id.mine_bottom) {
            //点击 跳转登录
            jumpLogin();
        }
        else if(view.getId()==R.id.fragment_mine_sign){
            // The sign entry opens its page with isShow false and an empty title.
            jumpMineH5(GmineApi.H5_MINE_SIGN,false,"");
        }else if(view.getId()==R.id.item_mine_help){
            // The help row's link is read from preferences under "bzzxy" and stored there by other
            // code; if it is empty, the tap is ignored.
            if(MethodUtils.isNotEmpty(PreferenceUtil.getH5Links("bzzxy"))){
                jumpMineH5(PreferenceUtil.getH5Links("bzzxy"),true,"");
            }

        }



    }

    /**
     * 跳转到登录
     */
    private void jumpLogin(){
        // Opens the login screen in SMS mode with is_open false, started from the host activity.
        requireActivity().startActivity(new Intent(requireContext(),UserLoginActivity.class).putExtra("business_type_key", "smsLogin").putExtra("is_open",false));
    }

    /**
     * Null or empty URLs are ignored. Otherwise the web screen opens with only the url extra, so
     * unlike intoH5Link it passes no title or isShow.
     */
    private void jumpMineH5(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startActivity(JumpIntentBridgeUtil.
                jumpIntent(requireContext(), com.selvara.gome.glogin.R.string.car_bin_web).putExtra("url", url));
    }


    /**
     * Also ignores empty URLs, but unlike the one-argument form it launches through
     * LoginUtils.startLoginAcrivity, passing url, isShow and title in a map.
     */
    private void jumpMineH5(String url, boolean isShow, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("isShow", isShow);
        map.put("title", title);

        LoginUtils.startLoginAcrivity(getContext(), "com.selvara.gome.glogin.R.string.car_bin_web", map);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may touch views. Code 1118481
     * hides the cover, sets the logged-in header and reruns initData. Code 4473924 hides the cover
     * and runs initLogout. Any other code, or a null message, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(EventMessage eventHelp) {
        Log.e("updateUserEvent", "updateUserEvent: 1212");
        if (eventHelp != null) {
            if (eventHelp.getCode()== 1118481) {
                Log.e("updateUserEvent", "updateUserEvent: initData()");
                logoutLayoutCover.setVisibility(View.GONE);
                headerLayout.setBackgroundResource(R.mipmap.icon_mine_header_login);
                initData();
            }
            else if(eventHelp.getCode()==4473924) {
                Log.e("updateUserEvent", "updateUserEvent: initLogout()");
                logoutLayoutCover.setVisibility(View.GONE);
                this.initLogout();
            }

        }
    }

    /**
     * Success is handled only when both the response and its statistics are non-empty. The
     * statistics fill the tiles and wallet, the type-2 ads fill the activity grid, and the type-1
     * ads start the top banner.
     */
    public void getUserBData() {
        UserDetailRequest request = new UserDetailRequest();
        GLoginRequest.requestGetUserDetailBusiness(mContext, request, new GLoadingCallBack<MineBusinessData>(mContext) {
            @Override
            public void onSuccess(String code, MineBusinessData data) {
                if (MethodUtils.isNotEmpty(data) && MethodUtils.isNotEmpty(data.getMy_statistic())) {
                    if (data.getMy_statistic() != null) {
                        MineBusinessData.MyStatisticBean myStatistic = data.getMy_statistic();
                        // The qualified name is needed because the callback parameter, also named
                        // data, shadows the field.
                        MineFragmentV2.this.data = myStatistic;
                        initConsume(orderTotal, MineFragmentV2.this.data.getIncome_total(), "总收益");
                        initConsume(orderWait, MineFragmentV2.this.data.getNo_account_amount(), "待入账");
                        initConsume(orderReturn, MineFragmentV2.this.data.getRebate_amount(), "返利");
                        initConsume(orderCoupons, MineFragmentV2.this.data.getSell_coupon_amount(), "卖券");
                        wBank.setCount(MineFragmentV2.this.data.getBank_card_count());
                        wBlance.setCount(MineFragmentV2.this.data.getBalance());
                        wCoupons.setCount(MineFragmentV2.this.data.getCoupon_count());
                        wMail.setCount(MineFragmentV2.this.data.getGrains_count());
                    }
                    // The click lambda below reads bannerList when tapped, so it always indexes
                    // the list stored by the latest response.
                    bannerList = data.getBanner(2);
                    bannerBottom = data.getBanner(1);
                    MineActiveAdapter adapter = new MineActiveAdapter(bannerList);
                    //点击跳转
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        if (bannerList.get(position).getIs_forward().equals("1") && bannerList.get(position).isForwardH5()) {
                            jumpMineH5(bannerList.get(position).getForward_url());
                        }
                    });
                    // The adapter is set even when the list is empty, so an older grid is
                    // replaced; visibility just follows whether there is anything to show.
                    if (!bannerList.isEmpty()) {
                        mineActiveList.setVisibility(View.VISIBLE);
                    } else {
                        mineActiveList.setVisibility(View.GONE);
                    }
                    mineActiveList.setAdapter(adapter);


                    // When there are no bottom ads, initBanner is skipped and the banner keeps
                    // whatever it showed before.
                    if (bannerBottom.size() > 0) {
                        initBanner(mBanner);
                    }

                }
            }

            // Failures are silent, so the tiles and wallet keep their previous values, which are
            // "***" after initLogout.
            @Override
            public void onFailure(String errorCode, String errorMsg, String showMsg, Exception e) {

            }
        });
    }



    /**
     * 状态栏颜色状态 切换监听
     * @param collapsingToolbarLayout
     * @param shown
     */
    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout collapsingToolbarLayout, boolean shown) {
        // In both the shown and the hidden scrim state, the shared ImmersionBar is re-applied with
        // dark status-bar text.
        if (shown){
            getStatusBarConfig().statusBarDarkFont(true).init();
        }else {
            getStatusBarConfig().statusBarDarkFont(true).init();
        }
    }

    /**
     * Built lazily and cached, so initView and the scrim callback apply the same ImmersionBar
     * instance.
     */
    @NonNull
    protected ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 添加状态栏.
     *
     */
    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        // 默认状态栏字体颜色为黑色
        return ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * updateUserEvent only receives messages if this fragment is registered with EventBus, and
     * this override is how the fragment requests that from its base class.
     */
    @Override
    public boolean needEventBus() {
        return true;
    }
}
