/*
 * Provides an abstract activity that shows a fixed-mode TabLayout and swaps fragments inside one
 * content container as tabs are selected. initView takes the tab count from subclass icon
 * resources or, failing that, from titles, then opens the fragment manager and a transaction,
 * builds the tabs, attaches the selection listener and wires the login prompt. Each selection
 * passes an optional OnTabSelectListenner veto and then createCurrentFragment, which reuses the
 * fragment found under the subclass tag or builds one through getItem, hides the previous one and
 * commits. onResume shows or hides the login card from the global login flag, and back presses go
 * to subclasses first, keyed by the current tab.
 */
package com.selvara.gzsz.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gzsz.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class BaseBottomTabFragmentActivity extends BaseCommonActivity {

    protected TabLayout mTabLayout;
    protected int[] tabImageResource;
    protected String[] tabTitles;
    /**
     * Set from the icon array length when icons are given, otherwise from the title array; stays 0
     * when neither is given.
     */
    protected int tabCount;
    private FragmentManager mFragmentManager;
    /**
     * Opened in prepareFragment and set to null after every commit, so createCurrentFragment opens
     * a fresh one when it is null.
     */
    private FragmentTransaction mTransaction;
    protected Fragment mCurrentFragment;
    protected Intent getIntent;
    /**
     * Position of the latest selection, recorded before the listener can veto it; onTabReselected
     * compares it with mCurrentTabPos.
     */
    protected int mOnClickedTabPos;
    /**
     * Position whose fragment is actually shown; -1 until the first selection gets past the veto,
     * and returned by getCurrentTab.
     */
    protected int mCurrentTabPos = -1;
    private OnTabSelectListenner mTabClickListenner;
    protected final static String K_CURRENT_TAB = "currentTab";
    protected CardView loginView ;//登录提示弹窗
    private View transparentView ;
    /**
     * 只适配android 4.4及以上系统
     */
    @Override
    protected void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the translucent flag is cleared so that the transparent color set
            // below applies, while content is laid out under the status bar and the bar background
            // is drawn by the window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.base_bottom_tab_common_activity;
    }

    @Override
    protected void initView() {
        getIntent = getIntent();
        // Icons take precedence: titles are only requested when the icon array is null or empty,
        // so a subclass giving both gets icon tabs only.
        tabImageResource = initTabDrawbleResource();
        if (tabImageResource != null && tabImageResource.length > 0) {
            tabCount = tabImageResource.length;
        } else {
            tabTitles = initTabTitles();
            if (tabTitles != null && tabTitles.length > 0) {
                tabCount = tabTitles.length;
            }
        }
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        //设置TabLayout模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        prepareFragment();
        // Tabs are added before the listener is attached, so TabLayout's automatic selection of
        // the first added tab creates no fragment; a later select() on that tab arrives as a
        // reselect.
        initTabLayout();
        initListener();
        initLoginLayout();
    }

    /**
     * 初始化登录提示区域布局
     */
    protected void initLoginLayout() {
        loginView = (CardView) findViewById(R.id.login_cardview) ;
        // The card and the transparent overlay are always shown or hidden together by
        // showLoginView and onResume.
        transparentView = findViewById(R.id.home_transparent_view) ;
        Button btn =(Button)findViewById(R.id.login_btn) ;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                jumpLoging();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //当activity为singleTop或者singleTask或者重新设置到前台的时候回调此方法,此方法很重要
        initParams();
    }

    protected void initParams() {
        getIntent = getIntent();
    }

    protected int[] initTabDrawbleResource() {
        return null;
    }

    protected String[] initTabTitles() {
        return null;
    }

    protected void initTabLayout() {
        // Icon tabs use the custom view from getTabView; the title branch below uses plain text
        // tabs.
        if (tabImageResource != null && tabImageResource.length > 0) {
            for (int i = 0; i < tabImageResource.length; i++) {
                // 新建一个选项卡
                TabLayout.Tab tab = mTabLayout.newTab();
                if (tab != null) {
                    // 将选项卡和自定义好的布局进行绑定
                    tab.setCustomView(getTabView(i));
                    // 将选项卡添加到TabLayout中
                    mTabLayout.addTab(tab);
                }
            }
        } else {
            if (tabTitles != null && tabTitles.length > 0) {
                for (int i = 0; i < tabTitles.length; i++) {
                    // 新建一个选项卡，并设置选项卡文字
                    TabLayout.Tab item = mTabLayout.newTab().setText(tabTitles[i]);
                    if (item != null) {
                        // 将选项卡添加到TabLayout中
                        mTabLayout.addTab(item);
                    }
                }
            }
        }
    }
    public void jumpLoging() {

        Intent intent = JumpIntentBridgeUtil.jumpIntent(this, R.string.login_host);
        intent.putExtra("is_open",true) ;
        intent.putExtra("web_activity", true);
        startActivity(intent);
    }
    /**
     * Only called from the icon branch, so tabImageResource is non-null here; position 0 starts
     * with its icon selected so its selector shows the selected state before any tab event fires.
     */
    protected View getTabView(int position) {
        // 将自定义好的底部标签布局载入
        View view = LayoutInflater.from(this).inflate(R.layout.gomeplus_home_tab_other, null);
        //图标设置
        ImageView icon = (ImageView) view.findViewById(R.id.iv_im);
        icon.setImageResource(tabImageResource[position]);
        if (position == 0) {
            icon.setSelected(true);
        }
        // 返回view实例
        return view;
    }

    protected int getContentFragmentId() {
        return R.id.fl_content;
    }

    protected void initListener() {

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                mOnClickedTabPos = tab.getPosition();
                // A true return stops here: no fragment switch, mCurrentTabPos keeps its old
                // value, and only the tracking call runs.
                if (mTabClickListenner != null && mTabClickListenner.onTabPreSelect(tab)) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                if (mOnClickedTabPos != 0 && mOnClickedTabPos != 1) {
                }
                mCurrentTabPos = tab.getPosition();
                // Reflection failures from getItem are printed and swallowed, so the listener's
                // onTabSelected below still runs.
                try {
                    createCurrentFragment(mCurrentTabPos);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (mTabClickListenner != null) {
                    mTabClickListenner.onTabSelected(tab);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Lets a reselect build the first fragment: at start mCurrentTabPos is -1 and
                // mOnClickedTabPos is 0, so selecting the already selected tab 0 calls
                // onTabSelected; once tab 0 is shown both are 0 and reselects do nothing.
                if (mCurrentTabPos != mOnClickedTabPos) {
                    onTabSelected(tab);
                }
            }
        });
    }

    public void setOnTabSelectListenner(OnTabSelectListenner listenner) {
        mTabClickListenner = listenner;
    }

    /**
     * position must be an existing tab; getTabAt returns null otherwise.
     */
    public void selectTab(int position) {
        mTabLayout.getTabAt(position).select();
    }

    public int getCurrentTab() {
        return mCurrentTabPos;
    }

    protected void prepareFragment() {
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
    }

    public void createCurrentFragment(int pos) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        if (mTransaction == null) {
            mTransaction = mFragmentManager.beginTransaction();
        }
        String tag = makeFragmentTag(pos);
        // A fragment already added under this position's tag, including one restored by the
        // fragment manager, is reattached instead of built again.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mTransaction.attach(fragment);
        } else {
            fragment = getItem(pos);
            mTransaction.add(getContentFragmentId(), fragment, tag);
        }
        // With no current fragment (first switch, or after the activity is recreated with restored
        // fragments) every fragment the manager holds is hidden, so none remain visible under the
        // new one.
        if (fragment != mCurrentFragment) {
            if (mCurrentFragment != null) {
                mCurrentFragment.setMenuVisibility(false);
                mCurrentFragment.setUserVisibleHint(false);
                mTransaction.hide(mCurrentFragment);
            } else {
                List<Fragment> fragments = mFragmentManager.getFragments();
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fl : fragments) {
                        if (fl != null) {
                            fl.setMenuVisibility(false);
                            fl.setUserVisibleHint(false);
                            mTransaction.hide(fl);
                        }
                    }
                }
            }
        }
        if (fragment != null) {
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
        }
        mCurrentFragment = fragment;
        mTransaction.show(mCurrentFragment);
        // Allows a switch after state is saved without throwing, at the cost of that change not
        // being kept in the saved state.
        mTransaction.commitAllowingStateLoss();
        // A committed transaction cannot be reused, so the next call begins a new one.
        mTransaction = null;
        // Runs the commit now, so the new fragment is added and findable by tag before the next
        // switch.
        mFragmentManager.executePendingTransactions();
    }

    protected abstract String makeFragmentTag(int pos);

    protected abstract Fragment getItem(int pos) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A subclass returns true to consume the press; otherwise the default back handling runs.
        if (!onBackPressed(getCurrentTab())) {
            super.onBackPressed();
        }
    }

    protected boolean onBackPressed(int tabPos) {
        return false;
    }

    public void showLoginView(){
        loginView.setVisibility(View.VISIBLE);
        transparentView.setVisibility(View.VISIBLE);
    }
    @Override
    protected  void onResume(){
        super.onResume();
        // Re-read on every resume, so coming back from the login screen after signing in hides the
        // prompt.
        if(GlobalConfig.isLogin){
            loginView.setVisibility(View.GONE);
            transparentView.setVisibility(View.GONE);
        }else{
            loginView.setVisibility(View.VISIBLE);
            transparentView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * onTabPreSelect returning true vetoes the switch; onTabSelected runs after the fragment
     * switch.
     */
    public interface OnTabSelectListenner {
        boolean onTabPreSelect(TabLayout.Tab tab);

        void onTabSelected(TabLayout.Tab tab);
    }
}
