/*
 * Wraps the CommonDialog, ClipBoardDialog and UserAuthDialog builders so callers pass the message,
 * button labels and listeners in one call. The two CommonDialog helpers show the dialog at once
 * and return nothing. The clipboard and user-auth helpers return the dialog unshown, so the caller
 * must call show() itself.
 */
package com.selvara.gome.ghttp.util;

import android.content.Context;
import android.content.DialogInterface;

import com.selvara.gome.gcommon.view.dialog.UserAuthDialog;

public class DialogHelper {
    /**
     * cancelable governs both the back key and touches outside the dialog.
     */
    public static void showSingleBtnDialog(Context activity, String msg, String confirmName, boolean cancelable, DialogInterface.OnClickListener confirmListener) {

        CommonDialog dialog = new CommonDialog.Builder(activity).setConfirmButton(confirmName ,confirmListener)
                .setMessage(msg).create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    /**
     * Only setCancelable is applied here, so whether an outside touch dismisses the dialog is left
     * to the dialog's default.
     */
    public static void showDoubleBtnDialog(Context activity, String msg, String cancleName, String confirmName, boolean cancelable,
                                           DialogInterface.OnClickListener cancleListener, DialogInterface.OnClickListener confirmListener) {
        CommonDialog dialog = new CommonDialog.Builder(activity)
                .setMessage(msg).setConfirmButton(confirmName, confirmListener)
                .setCancleButton(cancleName,cancleListener)
                .create();
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static ClipBoardDialog showClipBoardDialog (Context activity, String title, String msg, String confirmName, boolean cancelable, String platform,
                                                             DialogInterface.OnClickListener confirmListener,DialogInterface.OnClickListener cancleListener) {


        // The cancel button always gets an empty label; only its listener comes from the caller.
        ClipBoardDialog dialog = new ClipBoardDialog.Builder(activity).setConfirmButton(confirmName, confirmListener)
                .setCancleButton("",cancleListener)
                .setTitle(title).setMessage(msg).setPlatform(platform).create();

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
    /**
     * Takes the message before the title, unlike showClipBoardDialog, so argument order matters at
     * call sites.
     */
    public static UserAuthDialog showUserAuthDialog (Context activity, String msg,String title, String cancleName, String confirmName,
                                                     boolean cancelable, DialogInterface.OnClickListener cancleListener, DialogInterface.OnClickListener confirmListener) {

        UserAuthDialog dialog = new UserAuthDialog.Builder(activity).setMessage(msg).setConfirmButton(confirmName, confirmListener)
                .setCancleButton(cancleName, cancleListener)
                .setTitle(title)
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
