/*
 * Base screen for the cashier activities. onCreate hides the window title, inflates the layout
 * named by getContentId and looks up the title bar. It then makes the title bar's left button
 * close the screen, and calls initView before initData. So subclasses can find views in initView
 * and use them in initData.
 */
package com.elvitec.business.cashiersdk.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.view.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class GBaseCommonActivity extends FragmentActivity {
    public String TAG = getClass().getSimpleName();
    public Context mContext;
    protected TitleBar titleBar;
    protected abstract void initView();
    protected abstract void initData();
    protected abstract int getContentId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView adds content, so this
        // call stays first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        mContext = this;
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        initView();
        initData();
    }

     /**
      * findViewById gives null when the layout has no title_bar view, and onCreate checks for that
      * before wiring the back button.
      */
     protected TitleBar getTitleBar() {
        return findViewById(R.id.title_bar);
    }

}
