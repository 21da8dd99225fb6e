package com.amap.api.location;

/** Stand-in of the AMap location SDK (needs a device here): receives each fix or failure. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
