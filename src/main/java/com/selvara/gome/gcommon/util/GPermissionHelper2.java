/*
 * Asks the Android runtime for permission groups through the GPermissionUtils builder and turns
 * the outcome into simple no-argument callbacks. Each public request method fixes one or more
 * group names and funnels into the private four-argument request. That request attaches a
 * rationale dialog, a granted callback and a denied callback before starting. A denial that
 * includes any permission denied forever also shows the app-settings dialog, ahead of the caller's
 * denied listener. requestAllowRefuse takes a separate path in which every outcome, the rationale
 * step included, reports through one result listener.
 */
package com.selvara.gome.gcommon.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.List;

/**
 * Description：权限判断封装<br>
 */
public class GPermissionHelper2 {

    /**
     * Storage group only, with no denied listener, so the caller is not called back on refusal.
     */
    public static void requestStorage(Activity activity,
                                      OnPermissionGrantedListener grantedListener) {

        request(activity, grantedListener, "android.permission-group.STORAGE");
    }

    public static void requestPhone(Activity activity,
                                    OnPermissionGrantedListener grantedListener) {

        request(activity, grantedListener, "android.permission-group.PHONE");
    }

    /**
     * Same group as the two-argument form, but the denied listener is also called on refusal.
     */
    public static void requestPhone(Activity activity,
                                    OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {

        request(activity, grantedListener, deniedListener, "android.permission-group.PHONE");
    }

    public static void requestSms(Activity activity,
                                  OnPermissionGrantedListener grantedListener) {

        request(activity, grantedListener, "android.permission-group.SMS");
    }

    public static void requestLocation(Activity activity,
                                       OnPermissionGrantedListener grantedListener) {

        request(activity, grantedListener, "android.permission-group.LOCATION");
    }

    /**
     * Both groups are passed to one request call, sharing the same rationale dialog and callbacks.
     */
    public static void requestCameraAndStorage(Activity activity,
                                               OnPermissionGrantedListener grantedListener) {

        request(activity, grantedListener, "android.permission-group.CAMERA", "android.permission-group.STORAGE");
    }

    public static void requestCamera(Activity activity,
                                     OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        request(activity, grantedListener, deniedListener, "android.permission-group.CAMERA");
    }

    /**
     * Takes any permission or group strings from the caller and passes them on unchanged, so the
     * caller decides which names are valid.
     */
    @SuppressLint("WrongConstant")
    public static void requestGroup(Activity activity,
                                    OnPermissionGrantedListener grantedListener, String... permissions) {
        request(activity, grantedListener, permissions);
    }

    @SuppressLint("WrongConstant")
    public static void requestGroup(Activity activity,
                                    OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener, String... permissions) {
        request(activity, grantedListener, deniedListener, permissions);
    }

    /**
     * The rationale, granted and denied branches all call the same listener, so the caller cannot
     * tell which outcome occurred; resultListener is not null-checked and must be non-null.
     */
    public static void requestAllowRefuse(final OnPermissionResultListener resultListener, String... permission) {
        GPermissionUtils.permission(permission)
                .rationale(new GPermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(ShouldRequest shouldRequest) {
                        resultListener.onPermissionResult();
                    }
                })
                .callback(new GPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        resultListener.onPermissionResult();
                    }

                    @Override
                    public void onDenied() {
                        resultListener.onPermissionResult();
                    }
                })
                .request();
    }

    /**
     * Passes null as the denied listener; the four-argument form checks for null before calling
     * it.
     */
    private static void request(Activity activity, OnPermissionGrantedListener grantedListener, String... permissions) {
        request(activity, grantedListener, null, permissions);
    }

    /**
     * Either listener may be null, and each is checked before use; the activity is captured by the
     * anonymous callbacks and handed to the dialog helpers.
     */
    private static void request(final Activity activityContext,
                                final OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener, String... permissions) {
        GPermissionUtils.permission(permissions)
                .rationale(new GPermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(ShouldRequest shouldRequest) {
                        // The ShouldRequest handle is handed to the rationale dialog together with
                        // the activity that hosts it.
                        GDialogHelper.showRationaleDialog(activityContext, shouldRequest);
                    }
                })
                .callback(new GPermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        if (grantedListener != null) {
                            grantedListener.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only permanently denied permissions lead to the settings dialog.
                        // Example: forever list [CAMERA] shows the dialog and then calls
                        // deniedListener, while an empty forever list with denied [CAMERA] calls
                        // only deniedListener.
                        if (!permissionsDeniedForever.isEmpty()) {
                            GDialogHelper.showOpenAppSettingDialog(activityContext);
                        }
                        // Runs whether or not the settings dialog was shown above.
                        if (deniedListener != null) {
                            deniedListener.onPermissionDenied();
                        }
                    }
                })
                .request();
    }

    /**
     * The listener interfaces take no arguments, so the granted and denied lists from the callback
     * never reach callers.
     */
    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }
    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }

    public interface OnPermissionResultListener {
        void onPermissionResult();
    }
}
