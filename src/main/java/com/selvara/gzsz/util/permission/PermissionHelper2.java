/*
 * Requests Android runtime permission groups through PermissionUtils and turns its callbacks into
 * small listener interfaces. Each named helper passes one or two group constants to the private
 * four-argument request, and the forms with only a granted listener pass null for the denied
 * listener. That path shows a rationale dialog when PermissionUtils asks for one and calls the
 * granted listener on success. On denial it shows an app-settings dialog if any permission was
 * denied forever, then calls the denied listener. requestAllowRefuse instead sends every outcome,
 * including the rationale step, to one result listener and shows no dialogs.
 */
package com.selvara.gzsz.util.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.selvara.gzsz.util.DialogHelper;

import java.util.List;

public class PermissionHelper2 {

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }

    public interface OnPermissionResultListener {
        void onPermissionResult();
    }

    /**
     * Only a grant is reported; a denial can still show the settings dialog but tells the caller
     * nothing.
     */
    public static void requestStorage(Activity activityContext, OnPermissionGrantedListener listener) {
        request(activityContext, listener, Manifest.permission_group.STORAGE);
    }

    public static void requestPhone(Activity activityContext, OnPermissionGrantedListener listener) {
        request(activityContext, listener, Manifest.permission_group.PHONE);
    }

    public static void requestPhone(Activity activityContext, OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        request(activityContext, grantedListener, deniedListener, Manifest.permission_group.PHONE);
    }

    public static void requestSms(Activity activityContext, OnPermissionGrantedListener listener) {
        request(activityContext, listener, Manifest.permission_group.SMS);
    }

    public static void requestLocation(Activity activityContext, OnPermissionGrantedListener listener) {
        request(activityContext, listener, Manifest.permission_group.LOCATION);
    }

    /**
     * Both groups go to PermissionUtils in a single request, so the listener gets one outcome for
     * the pair.
     */
    public static void requestCameraAndStorage(Activity activityContext, OnPermissionGrantedListener listener) {
        request(activityContext, listener, Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);
    }


    public static void requestCamera(Activity activityContext, OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        request(activityContext, grantedListener, deniedListener, Manifest.permission_group.CAMERA);
    }

    /**
     * Groups are forwarded exactly as given, including an empty array.
     */
    public static void requestGroup(Activity activityContext, OnPermissionGrantedListener listener, String... groups) {
        request(activityContext, listener, groups);
    }

    public static void requestGroup(Activity activityContext, OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener, String... groups) {
        request(activityContext, grantedListener, deniedListener, groups);
    }

    @SuppressLint("WrongConstant")
    public static void requestAllowRefuse(OnPermissionResultListener resultListener, String... groups) {
        PermissionUtils.permission(groups).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // The rationale step reports to the listener and leaves shouldRequest unused here.
                resultListener.onPermissionResult();
            }
        }).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                resultListener.onPermissionResult();
            }

            @Override
            public void onDenied() {
                resultListener.onPermissionResult();
            }
        }).request();

    }

    private static void request(Activity activityContext, OnPermissionGrantedListener listener, String... groups) {
        // A null denied listener means a denial is silent to the caller, though the settings
        // dialog can still appear.
        request(activityContext, listener, null, groups);
    }

    private static void request(Activity activityContext, OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener, String... groups) {
        PermissionUtils.permission(groups).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                //显示rationale对话框并提示用户授权
                DialogHelper.showRationaleDialog(activityContext, shouldRequest);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (grantedListener != null) {
                    grantedListener.onPermissionGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A permission denied forever cannot be prompted for again, so only then is the
                // user sent to app settings; for example, forever-denied [CAMERA] shows the
                // dialog, while an empty forever-denied list skips it.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showOpenAppSettingDialog(activityContext);
                }
                // Runs whether or not the settings dialog was shown, so callers learn of every
                // denial.
                if (deniedListener != null) {
                    deniedListener.onPermissionDenied();
                }
            }
        }).request();
    }
}
