package com.selvara.gome.gcommon.util;

import android.content.Context;

import com.selvara.gome.gcommon.config.GlobalConfig;

public class DeviceUtil {

    /**
     * Keeps the last location fix in GlobalConfig, where the home page and the location
     * screens read it.
     */
    public static void saveLocation(Context context, double latitude, double longitude, String city,
                                    String cityCode, String poiName, String province, String district) {
        GlobalConfig.la = latitude;
        GlobalConfig.lo = longitude;
        GlobalConfig.city = city;
        GlobalConfig.cityCode = cityCode;
        GlobalConfig.poiName = poiName;
        GlobalConfig.province = province;
        GlobalConfig.dis = district;
    }
}
