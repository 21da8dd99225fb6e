/*
 * Base activity that runs a fixed setup in onCreate. It sets the layout the subclass names, styles
 * the status bar, makes the title bar's left area finish the screen, registers with the event bus
 * if the subclass asks, and then calls initView and initData. Static jump helpers start other
 * activities, and the other methods are small shared helpers for toasts, resources, network checks
 * and leaving the app.
 */
package com.selvara.gome.gcommon.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.IntentUtils;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ScreenUtil;
import com.selvara.gome.gcommon.view.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

public abstract class BaseCommonActivity extends AppCompatActivity {
    public String TAG = getClass().getSimpleName();
    public Context mContext;
    protected TitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getTitleBar looks up title_bar_view in it, and before
        // subclasses find their views in initView.
        setContentView(getContentViewId());
        setStatusBar();
        mContext = this;
        titleBar = getTitleBar();
        if(titleBar != null)
            titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        // needEventBus is read here and again in onDestroy, so a subclass must return the same
        // value both times for register and unregister to pair up.
        EventBusUtil.register(this, needEventBus());
        initView();
        initData();
    }

    /**
     * Subclasses may override this. By default it makes the status bar white through StatusBarUtil
     * and then calls ScreenUtil.statusBarDarkFont with true.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 112);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.white));
        ScreenUtil.statusBarDarkFont(this, true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hiding the keyboard each time the activity stops keeps it from staying open over the
        // next screen.
        hideInputMethodManager();
    }

    public void hideInputMethodManager() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void jump(Context context, Intent intent, Bundle bundle) {
        Bundle bundle1 = bundle;
        // A null bundle is replaced with an empty one, so putExtras always gets a value.
        if (bundle == null) {
            bundle1 = new Bundle();
        }
        intent.putExtras(bundle1);
        context.startActivity(intent);
    }

    //跳转到其他activity
    public static void jump(Context context, Class activity, int requestCode) {
        Intent intent = new Intent(context, activity);
        // A requestCode above zero starts the activity for a result; zero or less starts it
        // normally. The context is cast to Activity, so an application or service context throws
        // ClassCastException.
        if (requestCode > 0)
            ((Activity) context).startActivityForResult(intent, requestCode);
        else
            ((Activity) context).startActivity(intent);
    }

    public static void jump(Context context, Class activity, int requestCode, Map<String, Object> params) {
        Intent intent = new Intent(context, activity);
        // The params map goes to IntentUtils.setIntentParams before the same requestCode rule
        // decides how to start.
        IntentUtils.setIntentParams(intent, params);
        if (requestCode > 0)
            ((Activity) context).startActivityForResult(intent, requestCode);
        else
            ((Activity) context).startActivity(intent);
    }

    //跳转到其他activity ，直接添加intent参数
    public static void jump(Context context, Intent intent, int requestCode, Map<String, Object> params) {
        // Same rule as above, but on the caller's own intent, which is passed with params to
        // IntentUtils.setIntentParams first.
        IntentUtils.setIntentParams(intent, params);
        if (requestCode > 0)
            ((Activity) context).startActivityForResult(intent, requestCode);
        else
            ((Activity) context).startActivity(intent);
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    public void showToast(Activity activity, final String toast) {
        // A null activity or empty text is ignored. The application context is used, and
        // runOnUiThread lets this be called from any thread.
        if (activity == null || TextUtils.isEmpty(toast))
            return;
        final Context context = activity.getApplication();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                MethodUtils.myToast(context, toast);
            }
        });
    }

    public boolean needEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this, needEventBus());
    }

    /**
     * 退出app
     */
    public void exitApp() {
        finish();
        // After finish, the whole process is killed, and the empty catch swallows any exception
        // from these calls.
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }

    public String getStringRes(int resId) {
        // Returns an empty string if called before onCreate has set mContext.
        if (mContext == null)
            return "";
        return mContext.getResources().getString(resId);
    }

    public int getColorRes(int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * 判断网络是否已连接
     */
    public boolean isNetConnected() {
        return MethodUtils.isNetworkConnect(this);
    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, such as a font scale of 1, so the
        // system font size setting does not change this activity's text.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    protected void finishActivityWithAnim() {
        finish();
        overridePendingTransition(R.anim.right_in_window, R.anim.slide_out_bottom);
    }

    protected TitleBar getTitleBar(){
        // Returns null when the layout has no title_bar_view, and onCreate then skips wiring the
        // back click.
        return (TitleBar) findViewById(R.id.title_bar_view);
    }
}
