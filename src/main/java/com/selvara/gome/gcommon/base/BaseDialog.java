package com.selvara.gome.gcommon.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The dialog a UIDialog.Builder makes: no title bar of its own, the builder's view as content.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
