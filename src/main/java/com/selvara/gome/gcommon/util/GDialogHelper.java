/*
 * Builds two non-cancelable CommonDialogs with the system OK and Cancel labels. One returns the
 * user's choice to a pending permission request; the other can open this app's settings page.
 */
package com.selvara.gome.gcommon.util;

import android.app.Activity;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.ghttp.util.CommonDialog;

/**
 * The permission dialogs of GPermissionHelper2: why a permission is needed, and the way to the
 * app's settings after a permanent refusal. Only a button closes either.
 */
public class GDialogHelper {

    public static void showRationaleDialog(Activity activity, GPermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        if (activity == null) return;
        // Both buttons answer the ShouldRequest, so the pending request goes on either way: true
        // asks the system again, false reports the permissions as denied.
        CommonDialog dialog = new CommonDialog.Builder(activity).setMessage(R.string.permission_rationale_message)
                .setTitle(android.R.string.dialog_alert_title)
                .setConfirmButton(android.R.string.ok, (d, which) -> shouldRequest.again(true))
                .setCancleButton(android.R.string.cancel, (d, which) -> shouldRequest.again(false))
                .create();
        // Otherwise back or an outside tap would close the dialog without calling again, and the
        // see-through permission screen would stay with no result reported.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showOpenAppSettingDialog(Activity activity) {
        if (activity == null) return;
        // Cancel has no listener, so it only closes the dialog.
        CommonDialog dialog = new CommonDialog.Builder(activity).setMessage(R.string.string_help_text)
                .setConfirmButton(android.R.string.ok, (d, which) -> GPermissionUtils.openAppSettings())
                .setCancleButton(android.R.string.cancel, null)
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
