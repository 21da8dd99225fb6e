/*
 * Of the option's settings, this client reads only onceLocation, interval and needAddress; the
 * others change nothing here, unlike the SDK, where they steer how a fix is taken.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Stand-in of the AMap location SDK, which needs a device and AMap's servers. The position is a
 * setting of this machine: the system property {@code amap.location} as "latitude,longitude".
 * With an address asked for, the address is that of the nearest place (within 3 km) in the
 * places file {@code /amap/places.json} on the class path. Fixes are delivered on the main looper,
 * once or every interval until stopped.
 */
public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";
    private static final double ADDRESS_RADIUS_M = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    /**
     * The Context is never used here, whereas the SDK's client needs it to reach the device's
     * location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    private AMapLocation locate() {
        String setting = System.getProperty(LOCATION_PROPERTY, "");
        String[] parts = setting.split(",");
        double la, lo;
        try {
            la = Double.parseDouble(parts[0].trim());
            lo = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                    "no location on this machine: set " + LOCATION_PROPERTY + "=latitude,longitude");
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(la);
        location.setLongitude(lo);
        if (option.needAddress) {
            JSONObject nearest = nearestPlace(la, lo);
            if (nearest != null) {
                location.setAddress(nearest.optString("province"), nearest.optString("city"),
                        nearest.optString("city_code"), nearest.optString("district"), nearest.optString("title"));
            }
        }
        return location;
    }

    private static JSONObject nearestPlace(double la, double lo) {
        JSONObject best = null;
        double bestDistance = ADDRESS_RADIUS_M;
        try (InputStream in = AMapLocationClient.class.getResourceAsStream("/amap/places.json")) {
            JSONArray places = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                float[] distance = new float[1];
                android.location.Location.distanceBetween(la, lo, place.getDouble("lat"), place.getDouble("lon"), distance);
                if (distance[0] <= bestDistance) {
                    bestDistance = distance[0];
                    best = place;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return best;
    }
}
