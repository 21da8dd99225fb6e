/*
 * Holds a fix from this stub's AMapLocationClient, and its error and address can be set only from
 * inside this package, whereas the SDK's AMapLocation has public setters such as setCity and
 * setErrorCode.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in of the AMap location SDK (needs a device here): a fix with its address, or an error
 * code other than 0 with its reason.
 */
public class AMapLocation extends Location {
    /** No location is set on this machine (see AMapLocationClient). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String city;
    private String cityCode;
    private String poiName;
    private String province;
    private String district;

    AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(String province, String city, String cityCode, String district, String poiName) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.poiName = poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude() + ", province=" + province + ", city=" + city + ", cityCode="
                + cityCode + ", district=" + district + ", poiName=" + poiName + '}';
    }
}
