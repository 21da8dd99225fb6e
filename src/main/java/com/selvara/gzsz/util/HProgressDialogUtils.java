/*
 * Keeps at most one static ProgressDialog with a maximum of 100. Showing a dialog first dismisses
 * any earlier one. setProgress updates whichever dialog is current and does nothing once there is
 * none.
 */
package com.selvara.gzsz.util;

import android.app.ProgressDialog;
import android.content.Context;

/** One horizontal progress dialog at a time (0-100), for the update download. */
public class HProgressDialogUtils {
    private static ProgressDialog dialog;

    public static void showHorizontalProgressDialog(Context context, String title, boolean cancelable) {
        cancel();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void setProgress(int progress) {
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    public static void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so later setProgress calls do nothing
        // until the next show.
        dialog = null;
    }
}
