/*
 * Builds the user's "mine" page. initView looks up the views, fills two fixed four-column menus
 * and starts an auto-playing image banner. Each onResume reads the login state from GlobalConfig
 * and, when logged in, requests the profile; a good reply goes through setUserForUi into the
 * header views, and a failed one opens SMS login. Clicks on four views open matching activities
 * and are then reported to the analytics helper. needEventBus opts the fragment into EventBus,
 * with updateUserEvent as the subscriber.
 */
package com.selvara.gome.gmine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gome.glogin.util.UserProfileUpdateUtil;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.MineMenuModel;
import com.selvara.gome.gmine.ui.activity.BalanceActivity;
import com.selvara.gome.gmine.ui.activity.PersonaiInformationActivity;
import com.selvara.gome.gmine.ui.activity.SettingActivity;
import com.selvara.gome.gmine.ui.activity.UserMessageActivity;
import com.selvara.gome.gmine.ui.adapter.MineMenuAdapter;
import com.selvara.gome.gmine.ui.view.MineDynamicView;
import com.selvara.gome.gmine.ui.view.MineWalletView;
import com.selvara.gome.gcommon.view.RoundImageView;
import com.selvara.gome.gmine.util.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private ImageView myHomeImageView;
    private ImageView messageImageView;
    private ImageView settingImageView;

    private RecyclerView orderMenu;
    private RecyclerView userMenu;

    private RoundImageView headImage;

    private TextView nickNameTv;
    private TextView signTv;

    private MineDynamicView guanzhu;
    private MineDynamicView fans;
    private MineDynamicView zan;
    private MineDynamicView collector;

    private MineWalletView balance;
    private MineWalletView maili;
    private MineWalletView bank;
    private MineWalletView quan;


    /**
     * Copied from GlobalConfig on every onResume and passed straight to getUserProFile; nothing
     * else in this class reads them.
     */
    private String uid;
    private String token;

    @Override
    public int getResource() {
        return R.layout.fragment_mine;
    }

    /**
     * Only the three top icons and the balance wallet view get this fragment as click listener;
     * the other wallet views, the four counters and the header views are looked up here and given
     * no listener.
     */
    @Override
    public void initView(View view) {
        myHomeImageView = view.findViewById(R.id.fragment_my_home_iv);
        myHomeImageView.setOnClickListener(this);

        messageImageView = view.findViewById(R.id.fragment_top_message);
        messageImageView.setOnClickListener(this);

        settingImageView = view.findViewById(R.id.fragment_top_setting);
        settingImageView.setOnClickListener(this);

        orderMenu = view.findViewById(R.id.fragment_order_menu);
        initOrderMenu(orderMenu);

        userMenu = view.findViewById(R.id.fragment_mine_user_menu);
        initUserMenu(userMenu);

        /*轮播*/
        Banner banner = view.findViewById(R.id.fragment_mine_banner);
        initBanner(banner);

        /*用户*/
        headImage = view.findViewById(R.id.fragment_head);
        nickNameTv = view.findViewById(R.id.fragment_nick_name);
        signTv = view.findViewById(R.id.fragment_sign);

        /*动态和粉丝*/
        guanzhu = view.findViewById(R.id.fragment_fans_guanzhu);
        fans = view.findViewById(R.id.fragment_fans_fans);
        zan = view.findViewById(R.id.fragment_fans_zan);
        collector = view.findViewById(R.id.fragment_fans_collector);

        /*钱包*/
        balance = view.findViewById(R.id.fragment_money_balance);
        maili = view.findViewById(R.id.fragment_money_maili);
        bank = view.findViewById(R.id.fragment_money_bank);
        quan = view.findViewById(R.id.fragment_money_quan);

        // onClick dispatches on view id, so balance needs this listener for its
        // fragment_money_balance branch to ever run.
        balance.setOnClickListener(this);
    }

    /**
     * Eight fixed items in four columns give two rows; each item pairs a display label with an
     * icon resource.
     */
    private void initUserMenu(RecyclerView menu) {
        List<MineMenuModel> menuList = new ArrayList<>();

        menuList.add(new MineMenuModel("我的任务", R.mipmap.icon_fragment_min_menu_task));
        menuList.add(new MineMenuModel("意见反馈", R.mipmap.icon_fragment_min_menu_opinion));
        menuList.add(new MineMenuModel("我的评论", R.mipmap.icon_fragment_min_menu_comment));
        menuList.add(new MineMenuModel("帮助中心", R.mipmap.icon_fragment_min_menu_help));

        menuList.add(new MineMenuModel("用户协议", R.mipmap.icon_fragment_min_menu_agreement));
        menuList.add(new MineMenuModel("我的地址", R.mipmap.icon_fragment_min_menu_addres));
        menuList.add(new MineMenuModel("新手必看", R.mipmap.icon_fragment_min_menu_new));
        menuList.add(new MineMenuModel("我的足迹", R.mipmap.icon_fragment_min_menu_footprint));

        // Vertical scrolling is turned off so the grid never scrolls on its own.
        GridLayoutManager orderLayoutManager = new GridLayoutManager(getActivity(), 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        menu.setLayoutManager(orderLayoutManager);
        MineMenuAdapter adapter = new MineMenuAdapter(getActivity(), menuList);
        menu.setAdapter(adapter);
    }

    /**
     * Four fixed items in a four-column grid fill one row, with vertical scrolling turned off as
     * in initUserMenu.
     */
    private void initOrderMenu(RecyclerView menu) {
        List<MineMenuModel> menuList = new ArrayList<>();

        menuList.add(new MineMenuModel("消费订单", R.mipmap.icon_fragment_mine_consumption));
        menuList.add(new MineMenuModel("卖券订单", R.mipmap.icon_fragment_mine_maiquan));
        menuList.add(new MineMenuModel("返利订单", R.mipmap.icon_fragment_mine_fanli));
        menuList.add(new MineMenuModel("我的收益", R.mipmap.icon_fragment_mine_shouyi));

        GridLayoutManager orderLayoutManager = new GridLayoutManager(getActivity(), 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        menu.setLayoutManager(orderLayoutManager);
        MineMenuAdapter adapter = new MineMenuAdapter(getActivity(), menuList);
        menu.setAdapter(adapter);
    }

    /**
     * Runs on every return to this page, so a profile changed on another screen shows up again;
     * when not logged in no request is made and the views keep what they last showed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Read fresh each time rather than cached, so a login or logout done elsewhere takes
        // effect on the next resume.
        uid = GlobalConfig.uid;
        token = GlobalConfig.token;
        if (GlobalConfig.isLogin) {
            getUserProFile(uid, token);
        }
    }

    /**
     * Left empty; the profile loads from onResume instead, so it is refreshed on each resume and
     * not just once.
     */
    @Override
    public void initData() {

    }

    /**
     * A null user leaves the views unchanged. A failure opens SMS login while the fragment is
     * still attached, and shows the server message, or a fallback text when that message is empty.
     */
    public void getUserProFile(String uid, String token) {
        // The request carries only the token and uid taken from GlobalConfig in onResume.
        UserInfoRequest request = new UserInfoRequest();
        request.token = token;
        request.uid = uid;
        GLoginRequest.requestGetUserInfo(mContext, request, new GLoadingCallBack<UserProfileBean>(mContext) {
            @Override
            public void onSuccess(String code, UserProfileBean user) {
                if (user != null) {
                    setUserForUi(user);
                }
            }

            @Override
            public void onFailure(String code, String extra, String message, Exception e) {
                //获取用户信息失败，则跳转到登录页面
                if (getActivity() != null) {
                    // getActivity() returns null once the fragment is detached, which a late
                    // network reply can hit; the toast below still runs in that case because it
                    // uses mContext.
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("business_type_key", "smsLogin");
                    intent.putExtra("is_open", false);
                    getActivity().startActivity(intent);
                }
                if (!TextUtils.isEmpty(message)) {
                    MethodUtils.myToast(mContext, message);
                } else {
                    MethodUtils.myToast(mContext, "获取用户信息失败");
                }
            }
        });
    }

    /**
     * The profile is saved through UserProfileUpdateUtil before any view is touched, even if every
     * displayed field is empty.
     */
    public void setUserForUi(UserProfileBean user) {
        UserProfileUpdateUtil.saveUserInfo(user);
        // Each field is applied only when non-empty, so an empty value keeps the previous image or
        // text instead of clearing it; the head image uses the same placeholder while loading and
        // on error.
        if (!TextUtils.isEmpty(user.file)) {
            GlideUtil.loadImageLoading(getContext(), user.file, headImage, R.mipmap.glide_round_default, R.mipmap.glide_round_default);
        }
        if (!TextUtils.isEmpty(user.nick_name)) {
            nickNameTv.setText(user.nick_name);
        }

        if (!TextUtils.isEmpty(user.signature)) {
            signTv.setText(user.signature);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Attaches an empty Bundle so getArguments() returns non-null for this fragment.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The banner shows a fixed list of two identical image addresses loaded through
     * GlideImageLoader, advancing every 5000 ms with the DepthPage transition.
     */
    private void initBanner(Banner banner) {
        ArrayList<Object> imageList = new ArrayList<>();
        imageList.add("http://bpic.wotucdn.com/11/66/23/55bOOOPIC3c_1024.jpg!/fw/780/quality/90/unsharp/true/compress/true/watermark/url/L2xvZ28ud2F0ZXIudjIucG5n/repeat/true");
        imageList.add("http://bpic.wotucdn.com/11/66/23/55bOOOPIC3c_1024.jpg!/fw/780/quality/90/unsharp/true/compress/true/watermark/url/L2xvZ28ud2F0ZXIudjIucG5n/repeat/true");
        // The style and indicator gravity are raw integers passed as they stand to the banner
        // library.
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    /**
     * Returning true opts this fragment into EventBus so updateUserEvent can receive EventMessage
     * posts.
     */
    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Each of the four wired ids opens its own activity; any other id opens nothing but still
     * reaches the tracking call below.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_my_home_iv){
            startActivity(new Intent(getActivity(), PersonaiInformationActivity.class));
        }else if (v.getId() == R.id.fragment_top_message){
            startActivity(new Intent(getActivity(), UserMessageActivity.class));
        }else if (v.getId() == R.id.fragment_top_setting){
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }else if (v.getId() == R.id.fragment_money_balance){
            startActivity(new Intent(getActivity(), BalanceActivity.class));
        }
        // Reports every click to the analytics helper after any navigation has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Delivered on the main thread; a null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(EventMessage message) {
        if (message != null) {
            message.getCode();
        }
    }
}
