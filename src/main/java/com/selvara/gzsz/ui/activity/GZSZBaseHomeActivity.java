/*
 * Home screen built on the bottom-tab base with four icon tabs whose fragments are loaded by class
 * name through reflection. After the base builds the tabs it registers itself as a listener that
 * never vetoes and selects tab 0; initData then reads two ad beans from the intent, opening one as
 * a web page at once and showing the other in an image dialog whose tap opens a page and reports
 * the click. EventBus messages switch tabs or, on the timeout code, clear the stored user, show
 * the login card, post a logout event and show one reusable re-login dialog. Back needs two
 * presses within two seconds unless the fragment consumes it, and finish schedules exitApp.
 */
package com.selvara.gzsz.ui.activity;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.selvara.gome.gcommon.base.BaseFragment;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.LauncherAdResponseBean;
import com.selvara.gome.gcommon.util.AppManager;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.HomeImageDialog;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.ghttp.util.CommonDialog;
import com.selvara.gome.glogin.util.UserProfileUpdateUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.request.MainRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GZSZBaseHomeActivity extends BaseBottomTabFragmentActivity implements BaseBottomTabFragmentActivity.OnTabSelectListenner {
    private static final String TAG = "GZSZBaseHomeActivity";
    /**
     * Time of the last back press that showed the exit toast; 0 at start, so the first press
     * always shows it.
     */
    private double exitTime ;
    /**
     * Created on the first timeout event and reused for later ones.
     */
    private CommonDialog mDialog ;// 登录失效弹窗

    @Override
    protected void initView() {
        super.initView();
        setOnTabSelectListenner(this);
        // Tab 0 is already selected by addTab, so this arrives as a reselect and makes the base
        // build the home fragment.
        selectTab(0);
        hideInputMethodManager();
    }

    @Override
    protected void initData() {
        super.initData();
        homewAdResponseBean = (LauncherAdResponseBean) getIntent.getSerializableExtra("homeAdResponseBean");
        launcherAdResponseBean = (LauncherAdResponseBean) getIntent.getSerializableExtra("launcherAdResponseBean");
        if (MethodUtils.isNotEmpty(launcherAdResponseBean)) {
            // forward_type 2 passes true as jumpCarBin's login flag; any other value passes false.
            boolean isLoging = launcherAdResponseBean.forward_type == 2 ? true : false;
            JumpToWebViewUtil.jumpCarBin(mContext, launcherAdResponseBean.forward_url, isLoging, "");
        }
        if (MethodUtils.isNotEmpty(homewAdResponseBean)) {
            new HomeImageDialog(this)
                    .setLauncherAdResponseBean(homewAdResponseBean)
                    .setOnImageJump(new HomeImageDialog.OnClickBottomListener() {
                        @Override
                        public void onImageJump() {
                            boolean isLoging = homewAdResponseBean.forward_type == 2 ? true : false;
                            JumpToWebViewUtil.jumpCarBin(mContext, homewAdResponseBean.forward_url, isLoging, "");
                            // Reports the tap using only the ad's id.
                            getAdCallback(homewAdResponseBean.getId());
                        }
                    })
                    .show();

        }
    }

    private LauncherAdResponseBean homewAdResponseBean;
    private LauncherAdResponseBean launcherAdResponseBean;

    /**
     * Sends a new bean carrying only the id; both callbacks are empty, so the outcome is ignored.
     */
    private void getAdCallback(String id) {
        LauncherAdResponseBean data = new LauncherAdResponseBean();
        data.id = id;
        MainRequest.AdCallback(mContext, data, new GJsonCallBack(mContext) {
            @Override
            public void onFailure(String code, String msg, String errorMsg, Exception e) {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String code, Object data) {
            }
        });
    }


    @Override
    public boolean onTabPreSelect(TabLayout.Tab tab) {
        return false;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    protected String makeFragmentTag(int pos) {
        // Gives tags such as "GZSZBaseHomeActivity2" for position 2; the same position always
        // gives the same tag, so the base finds and reuses the fragment.
        StringBuilder mTempStringBuilder = new StringBuilder();
        return mTempStringBuilder.append(TAG).append(pos).toString();
    }

    @Override
    protected Fragment getItem(int pos) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        // Each branch loads a class by name, creates it with its no-argument constructor, then
        // invokes its declared no-argument newInstance on that object and casts the result;
        // positions outside 0 to 3 return null.
        Fragment mFragment = null;
        if (pos == 0) {
            Class<?> classBusinessFargment = Class.forName("com.selvara.gzsz.ui.fragment.HomePageFragment");
            Method method = classBusinessFargment.getDeclaredMethod("newInstance");
            Object businessFargment = classBusinessFargment.newInstance();
             mFragment = (Fragment) method.invoke(businessFargment);
        } else if (pos == 1) {
            // Positions 1 and 3 catch every failure and return null, while 0 and 2 let reflection
            // exceptions reach the base, which prints them.
            try {
                Class<?> classBusinessFargment = Class.forName("com.selvara.gome.zsz.ui.fargment.GoldUpFargment");
                Method method = classBusinessFargment.getDeclaredMethod("newInstance");
                Object businessFargment = classBusinessFargment.newInstance();
                mFragment = (Fragment) method.invoke(businessFargment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (pos == 2) {
            Class<?> classBusinessFargment = Class.forName("com.selvara.gome.gbusiness.ui.fargment.BusinessFargment");
            Method method = classBusinessFargment.getDeclaredMethod("newInstance");
            Object businessFargment = classBusinessFargment.newInstance();
            mFragment = (Fragment) method.invoke(businessFargment);
        } else if (pos == 3) {
            try {
                Class<?> classBusinessFargment = Class.forName("com.selvara.gome.gmine.ui.fragment.MineFragmentV2Hint");
                Method method = classBusinessFargment.getDeclaredMethod("newInstance");
                Object businessFargment = classBusinessFargment.newInstance();
                mFragment = (Fragment) method.invoke(businessFargment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mFragment;
    }

    @Override
    protected int[] initTabDrawbleResource() {
        // Four icons give tabCount 4 and positions 0 to 3, matching the branches in getItem.
        int[] imageResource = {
                R.drawable.home_tab_home_bg_selector,
                R.drawable.home_tab_shopping_bg_selector,
                R.drawable.home_tab_zhibo_bg_selector,
                R.drawable.home_tab_mine_bg_selector
        };
        return imageResource;
    }

    @Override
    protected boolean onBackPressed(int tabPos) {

        // A BaseFragment gets the press first and can consume it before the exit check.
        if (mCurrentFragment instanceof BaseFragment) {
            if (((BaseFragment) mCurrentFragment).onBackPressed()) {
                return true;
            }
        }
        // Example: the first press at time t finds t minus 0 above 2000, shows the toast, stores t
        // and consumes; a press at t+1500 gives 1500, returns false and the base closes the
        // activity; a press at t+2500 shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            MethodUtils.myToast(getApplicationContext(),"再次点击退出客户端");
            exitTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // exitApp runs 100 ms after finish, posted to a Handler on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitApp();
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(EventMessage eventMessage) {
        if (eventMessage != null) {
            // Codes 0 to 3 are used directly as tab positions.
            if (eventMessage.getCode() == 0 || eventMessage.getCode() == 1
                    || eventMessage.getCode() == 2 || eventMessage.getCode() == 3) {
                selectTab(eventMessage.getCode());
            }
            // Code 6710886 also selects tab 1.
            if (eventMessage.getCode() == 6710886) {
                selectTab(1);
            } else if (eventMessage.getCode() == 7829367) { // 超时
                MethodUtils.e("GZSZBaseHomeActivity" , "登录失效");
                // Clears the stored user and profile, shows the login card, then posts a sticky
                // event with code 4473924 so subscribers registered later still receive it.
                GlobalConfig.getInstance().clearUserInfo();
                UserProfileUpdateUtil.clearUserData();
                showLoginView();
                EventBusUtil.postStickyEvent(new EventMessage(4473924,"登录失效，进行登出"));
                // The dialog cannot be cancelled by back or outside taps; later timeouts only show
                // it again when it is hidden, so repeated events never stack dialogs.
                if (MethodUtils.isEmpty(mDialog)) {
                    mDialog = new CommonDialog.Builder(mContext)
                            .setMessage("您的登录状态已失效，是否重新登录？")
                            .setConfirmButton("去登录",(di ,which)->{
                                jumpLoging();
                                di.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(di, which);
                            })
                            .setCancleButton("取消", (di , which)->{
                                di.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(di, which);
                            })
                            .create();
                    mDialog.setCancelable(false);
                    mDialog.show();
                } else  {
                    if (!mDialog.isShowing()){
                        mDialog.show();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, the launcher and guide activities are finished if AppManager still
        // holds them.
        AppManager.getAppManager().finishActivity(LauncherActivity.class);
        AppManager.getAppManager().finishActivity(GuideActivity.class);

    }
    @Override
    public boolean needEventBus() {
        return true;
    }
}
