/*
 * Application that calls AppUtil.init with itself right after the MultiDexApplication startup.
 */
package com.selvara.gome.gcommon.base;

import android.support.multidex.MultiDexApplication;

import com.selvara.gome.gcommon.util.AppUtil;

public class BaseApplication extends MultiDexApplication{

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.init(this);
    }
}
