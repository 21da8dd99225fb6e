/*
 * Stand-in for PermissionX's PermissionBuilder (an outside library): requests the permissions that are not granted
 * yet, lets the explain callback show a reason once for the denied ones, then reports all granted or not with the
 * two lists.
 */
package com.permissionx.guolindev.request;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * request asks, through a RequestFragment added under TAG, for the permissions not yet granted, or
 * reports at once if none are missing. The answer reaches onAnswered, which calls the explain
 * callback once while some stay denied; otherwise finish rechecks all permissions and reports the
 * granted and denied lists.
 */
public class PermissionBuilder {
    private static final String TAG = "PermissionXStandIn";
    private final FragmentActivity activity;
    private final List<String> permissions;
    private ExplainReasonCallback explainCallback;
    private RequestCallback requestCallback;
    private boolean explained;
    private int lightColor;
    private int darkColor;

    public interface ExplainReasonCallback {
        void onExplainReason(ExplainScope scope, List<String> deniedList);
    }

    public interface RequestCallback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /** The reason dialog's positive button takes lightColor, its negative button darkColor. */
    public PermissionBuilder setDialogTintColor(int lightColor, int darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        return this;
    }

    public PermissionBuilder onExplainRequestReason(ExplainReasonCallback callback) {
        explainCallback = callback;
        return this;
    }

    public void request(RequestCallback callback) {
        requestCallback = callback;
        List<String> denied = denied();
        if (denied.isEmpty()) finish();
        else ask(denied);
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
        }
        return denied;
    }

    private void ask(List<String> denied) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.builder = this;
        fragment.requestPermissions(denied.toArray(new String[0]), 1);
    }

    void onAnswered() {
        List<String> denied = denied();
        if (!denied.isEmpty() && explainCallback != null && !explained) {
            explained = true;
            explainCallback.onExplainReason(new ExplainScope(this), denied);
        } else {
            finish();
        }
    }

    void showReasonDialog(final List<String> asked, String message, String positiveText, String negativeText) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (d, which) -> ask(asked))
                .setNegativeButton(negativeText, (d, which) -> finish())
                .show();
        // PermissionX uses these two colours for light and dark theme, not for the two buttons.
        if (lightColor != 0) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(lightColor);
        if (darkColor != 0) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(darkColor);
    }

    private void finish() {
        List<String> denied = denied();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (requestCallback != null) requestCallback.onResult(denied.isEmpty(), granted, denied);
    }

    /** The invisible fragment through which the platform's permission answer comes back. */
    public static class RequestFragment extends Fragment {
        PermissionBuilder builder;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (builder != null) builder.onAnswered();
        }
    }
}
