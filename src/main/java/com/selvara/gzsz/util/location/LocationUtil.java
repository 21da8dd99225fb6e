/*
 * Obtains a single address-bearing location fix from an AMap location client for each
 * startLocation call, saves a successful result through DeviceUtil, and reports the start and the
 * outcome to one optional listener. getInstance builds a new object every time, and its
 * constructor creates and configures a client right away. The location callback stops and destroys
 * that client after any answer, so the next startLocation rebuilds it with initLocation and
 * reapplies the stored option. Set the listener before startLocation, or onLocationStart is
 * missed.
 */
package com.selvara.gzsz.util.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selvara.gome.gcommon.util.DeviceUtil;
import com.selvara.gome.gcommon.util.MethodUtils;

/**
 * Function :  定位
 */

public class LocationUtil {
    public static final String TAG = "LocationUtil";
    /**
     * Holds the application context so the client and saveLocation never keep an Activity alive.
     */
    private Context mContext = null;
    private onLocationUtilInterface mListener = null;
    /**
     * Set to null by stopLocation, which the callback runs after every answer; startLocation then
     * rebuilds it.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    private LocationUtil(Context context) {
        this.mContext = context.getApplicationContext();
        initLocation();
    }

    /**
     * This is not a singleton: each call gives a fresh instance with its own client and no
     * listener.
     */
    public static LocationUtil getInstance(Context context) {
        return new LocationUtil(context);
    }

    private void initLocation() {
        // 初始化定位器
       locationClient = new AMapLocationClient(mContext.getApplicationContext());
        // 设置定位参数
        locationOption = getDefaultOption();
        // The option is kept in a field so startLocation can reapply it to a client rebuilt after
        // stopLocation.
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        // 设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        // 设置定位间隔
        mOption.setInterval(2000);
        // Address lookup is needed because the success path saves city, city code, POI name,
        // province and district.
        mOption.setNeedAddress(true);
        // 设置是否单次定位
        mOption.setOnceLocation(true);
        // 设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);

        return mOption;
    }

    /**
     * Only one listener is held, and a new call replaces it; null is accepted because every use is
     * null-checked.
     */
    public void setLocationListener(onLocationUtilInterface listener) {
        this.mListener = listener;
    }

    /**
     * 停止定位
     *
     */
    public void stopLocation() {
        // The null guard makes a second stop a no-op, for example when the caller stops after the
        // callback already has.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 开始定位
     *
     */
    public void startLocation() {
        // Fires before the client is checked or rebuilt.
        if (null != mListener) {
            mListener.onLocationStart();
        }
        // After any earlier answer the client is null, so it is created again here with the same
        // default option.
        if (locationClient == null) {
            initLocation();
        }
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }


    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0 && location != null) {
                    MethodUtils.e(location.toString());
                    // The location is saved before the listener hears of success.
                    DeviceUtil.saveLocation(mContext, location.getLatitude(), location.getLongitude(), location.getCity(), location.getCityCode(), location.getPoiName(), location.getProvince(), location.getDistrict());
                    //成功定位
                    if (null != mListener) {
                        mListener.onLocationFinish(true, location);
                    }
                } else {
                    //定位失败;
                    if (null != mListener) {
                        // A failed fix always reaches the listener with a null location, so the
                        // listener must not dereference it.
                        mListener.onLocationFinish(false, null);
                    }
                }
            } else {
                //定位失败;
                if (null != mListener) {
                    mListener.onLocationFinish(false, null);
                }
            }
            // Each request is a single fix, so the client is released once it has answered.
            stopLocation();
        }
    };

    public interface onLocationUtilInterface {
        /**
         * 地图开始回调
         */
        void onLocationStart();

        /**
         * 地图完成回调
         * @param success  是否获取到地址
         * @param location 位置对象
         */
        void onLocationFinish(boolean success, AMapLocation location);
    }

}
