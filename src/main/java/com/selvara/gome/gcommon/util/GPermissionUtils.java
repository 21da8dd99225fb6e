/*
 * Requests runtime permissions through a builder. The constructor keeps the declared permissions,
 * and request() splits them into granted and pending. The pending request goes into the static
 * sInstance, which PermissionActivity reads in onCreate; the activity then lets the rationale
 * listener decide or asks the system. The result sorts permissions into denied and denied-forever
 * lists, and requestCallback reports them and clears sInstance. sInstance holds one request at a
 * time, so a second request() before the screen runs replaces the first.
 */
package com.selvara.gome.gcommon.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permissions: permission(...) takes permission groups or single permissions, keeps those
 * the manifest declares, and request() asks for the ones not yet granted through the see-through
 * PermissionActivity, then reports to the callback. The app's PermissionUtils is this class under its
 * own name.
 */
public class GPermissionUtils {

    /**
     * Set just before PermissionActivity starts and cleared in requestCallback, so a screen
     * created with nothing pending closes at once.
     */
    private static GPermissionUtils sInstance;

    /**
     * A set drops permissions named twice, such as STORAGE plus READ_EXTERNAL_STORAGE, and keeps
     * the order in which they were given.
     */
    private final Set<String> mPermissions = new LinkedHashSet<>();
    private OnRationaleListener mOnRationaleListener;
    private SimpleCallback mSimpleCallback;
    private FullCallback mFullCallback;
    private final List<String> mPermissionsRequest = new ArrayList<>();
    private final List<String> mPermissionsGranted = new ArrayList<>();
    private final List<String> mPermissionsDenied = new ArrayList<>();
    private final List<String> mPermissionsDeniedForever = new ArrayList<>();

    public static GPermissionUtils permission(String... permissions) {
        return new GPermissionUtils(permissions);
    }

    protected GPermissionUtils(String... permissions) {
        // Undeclared permissions are dropped here. Asking only for undeclared ones leaves nothing
        // to request, and the callback reports granted with an empty list.
        List<String> declared = getManifestPermissions();
        for (String permission : permissions) {
            for (String p : expandGroup(permission)) {
                if (declared.contains(p)) {
                    mPermissions.add(p);
                }
            }
        }
    }

    public GPermissionUtils rationale(OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public GPermissionUtils callback(SimpleCallback callback) {
        mSimpleCallback = callback;
        return this;
    }

    public GPermissionUtils callback(FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public void request() {
        // Clearing these lets the same builder be requested again.
        mPermissionsGranted.clear();
        mPermissionsRequest.clear();
        for (String permission : mPermissions) {
            if (isGranted(permission)) {
                mPermissionsGranted.add(permission);
            } else {
                mPermissionsRequest.add(permission);
            }
        }
        // Below Android 6, permissions are granted at install, so pending ones count as granted
        // and the callback runs at once with no screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mPermissionsRequest.isEmpty()) {
            mPermissionsGranted.addAll(mPermissionsRequest);
            mPermissionsRequest.clear();
            requestCallback();
            return;
        }
        // Published for PermissionActivity, which is started from the application context and so
        // needs FLAG_ACTIVITY_NEW_TASK.
        sInstance = this;
        Intent intent = new Intent(AppUtil.getApp(), PermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtil.getApp().startActivity(intent);
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void openAppSettings() {
        Context context = AppUtil.getApp();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's details page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(AppUtil.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> getManifestPermissions() {
        Context context = AppUtil.getApp();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares no permissions.
            return info.requestedPermissions == null ? Collections.<String>emptyList() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
    }

    /**
     * The permissions of a group; anything else stands for itself.
     */
    private static List<String> expandGroup(String permission) {
        // A name not listed here, including another group, stands for itself; the constructor then
        // keeps it only if the manifest lists that exact string.
        switch (permission) {
            case Manifest.permission_group.STORAGE:
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case Manifest.permission_group.LOCATION:
                return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            case Manifest.permission_group.CAMERA:
                return Collections.singletonList(Manifest.permission.CAMERA);
            case Manifest.permission_group.PHONE:
                return Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
            case Manifest.permission_group.SMS:
                return Arrays.asList(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
            default:
                return Collections.singletonList(permission);
        }
    }

    /**
     * Offers the rationale when the user has refused before; true while the listener decides.
     */
    private boolean rationale(final Activity activity) {
        if (mOnRationaleListener == null) {
            return false;
        }
        // The listener is asked once, for the first pending permission that needs a rationale, and
        // its answer covers all pending permissions.
        for (String permission : mPermissionsRequest) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                    @Override
                    public void again(boolean again) {
                        if (again) {
                            startPermissionRequest(activity);
                        } else {
                            // A refusal marks every pending permission denied, reports the result
                            // and closes the screen without asking the system.
                            mPermissionsDenied.addAll(mPermissionsRequest);
                            requestCallback();
                            activity.finish();
                        }
                    }
                });
                // true tells onCreate that the listener now decides, so onCreate must not ask the
                // system itself.
                return true;
            }
        }
        return false;
    }

    private void startPermissionRequest(Activity activity) {
        // The system's answer arrives in PermissionActivity.onRequestPermissionsResult for this
        // activity.
        ActivityCompat.requestPermissions(activity, mPermissionsRequest.toArray(new String[0]), 1);
    }

    private void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        mPermissionsDenied.clear();
        mPermissionsDeniedForever.clear();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // A permission with no matching result counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                mPermissionsGranted.add(permission);
            } else {
                mPermissionsDenied.add(permission);
                // A refused permission with no rationale to show is one the system will no longer
                // ask for, so it is also listed as denied forever.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    mPermissionsDeniedForever.add(permission);
                }
            }
        }
        requestCallback();
    }

    private void requestCallback() {
        // Cleared first, so a PermissionActivity created later finishes at once.
        sInstance = null;
        if (mSimpleCallback != null) {
            if (mPermissionsDenied.isEmpty()) {
                mSimpleCallback.onGranted();
            } else {
                mSimpleCallback.onDenied();
            }
        }
        if (mFullCallback != null) {
            if (mPermissionsDenied.isEmpty()) {
                // Copies keep callers away from lists the next request() clears.
                mFullCallback.onGranted(new ArrayList<>(mPermissionsGranted));
            } else {
                mFullCallback.onDenied(new ArrayList<>(mPermissionsDeniedForever), new ArrayList<>(mPermissionsDenied));
            }
        }
    }

    /**
     * The see-through screen that asks the system for the pending request, then closes.
     */
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Nothing is pending, for example when the screen is recreated after the request
            // ended.
            if (sInstance == null) {
                finish();
                return;
            }
            if (!sInstance.rationale(this)) {
                sInstance.startPermissionRequest(this);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (sInstance != null) {
                sInstance.onRequestPermissionsResult(this, permissions, grantResults);
            }
            // The screen closes after every system result, whether or not a request was still
            // pending.
            finish();
        }
    }

    public interface OnRationaleListener {

        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
