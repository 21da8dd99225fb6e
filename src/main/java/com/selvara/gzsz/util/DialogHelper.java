/*
 * Builds CommonDialog instances through their Builder and shows each one at once, returning
 * nothing, so callers cannot keep a reference to dismiss it later. There are two generic message
 * dialogs with one or two buttons, plus two permission dialogs. The permission dialogs need an
 * Activity and do nothing when it is null. In those permission dialogs, each button listener runs
 * its own action first and then reports the click to the analytics auto-track helper.
 */
package com.selvara.gzsz.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.selvara.gzsz.R;
import com.selvara.gzsz.util.permission.PermissionUtils;
import com.selvara.gome.ghttp.util.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Dialog Helpers.
 */
public class DialogHelper {


    /**
     * Only setCancelable is applied to isCancel here; the two-button variant also applies it to
     * touch-outside canceling.
     */
    public static void showSingleBtnDialog(Context context, String showMessage, String buttonMessage, boolean isCancel, DialogInterface.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder(context).
                setConfirmButton(buttonMessage, listener).
                setMessage(showMessage).create();
        dialog.setCancelable(isCancel);
        dialog.show();
    }

    /**
     * The text and listener arguments come in cancel-then-confirm order, while the Builder is
     * configured confirm-first. Callers must match the cancle/cancleListener and
     * confirm/confirmListener pairs by name, not by position.
     */
    public static void showDoubleBtnDialog(Context context, String showMessage, String cancle, String confirm, boolean isCancel, DialogInterface.OnClickListener cancleListener, DialogInterface.OnClickListener confirmListener) {
        CommonDialog dialog = new CommonDialog.Builder(context).
                setMessage(showMessage).
                setConfirmButton(confirm, confirmListener).
                setCancleButton(cancle, cancleListener).create();
        dialog.setCancelable(isCancel);
        dialog.setCanceledOnTouchOutside(isCancel);
        dialog.show();
    }


    /**
     * Show Rationale Dialog.
     *
     * @param shouldRequest Callback.
     */
    public static void showRationaleDialog(final Activity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // With a null activity no dialog appears and shouldRequest is never called, so the caller
        // receives no answer either way.
        if (activity == null) return;
        CommonDialog dialog = new CommonDialog.Builder(activity).setMessage(R.string.permission_rationale_message)
                .setTitle(android.R.string.dialog_alert_title)
                .setConfirmButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm reports true and cancel reports false through the same callback,
                        // letting the caller decide whether to request the permission again.
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancleButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create();
        // Disabling cancel means the back key cannot close the dialog, so one of the two buttons,
        // and thus one branch of shouldRequest, is expected to run.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showOpenAppSettingDialog(final Activity activity) {
        if (activity == null) return;
        CommonDialog dialog = new CommonDialog.Builder(activity).setMessage(R.string.string_help_text)
                .setConfirmButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm sends the user to the app's system settings page; no Activity is
                        // passed, so PermissionUtils resolves the target on its own.
                        PermissionUtils.openAppSettings();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setCancleButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel does nothing beyond recording the click.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create();
        // As with the rationale dialog, back cannot dismiss it, which forces a choice between the
        // settings page and cancel.
        dialog.setCancelable(false);
        dialog.show();
    }
}
