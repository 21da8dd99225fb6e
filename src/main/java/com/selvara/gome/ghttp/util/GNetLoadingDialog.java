/*
 * Shows a non-cancelable loading dialog whose frame animation starts when the dialog is created
 * and stops in onStop.
 */
package com.selvara.gome.ghttp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.selvara.gome.ghttp.R;

public class GNetLoadingDialog extends Dialog {

    /**
     * Only decides in onCreate whether a key listener is installed; the dialog is set
     * non-cancelable either way.
     */
    private boolean mDisCanelable;
    private Context mContext;
    AnimationDrawable drawable_2;

    public GNetLoadingDialog(Context context) {
        super(context, R.style.g_http_sdk_Dialog);
        this.mContext = context;
        this.mDisCanelable = false;
    }

    public GNetLoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.g_http_sdk_Dialog);
        this.mContext = context;
        this.mDisCanelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_http_loading_dialog);
        ImageView imageView = (ImageView) this
                .findViewById(R.id.iv_loading);
        // This resource must be an animation-list drawable, because the next step casts the
        // ImageView's drawable to AnimationDrawable.
        imageView.setImageResource(R.drawable.g_http_loading_point_anim);
        // 通过ImageView对象拿到显示的AnimationDrawable
        drawable_2 = (AnimationDrawable) imageView.getDrawable();
        drawable_2.start();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (mDisCanelable) {
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Within this branch the flag is true, so a back press is reported as handled
                    // and skips the dialog's default back handling. Other keys return false and
                    // are handled as usual.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return mDisCanelable;
                    } else {
                        return false; //默认返回 false
                    }
                }
            });
        }

    }

    @Override
    protected void onStop() {
        // Null only if onStop runs before onCreate has set the drawable.
        if (drawable_2 != null) {
            drawable_2.stop();
        }
        super.onStop();
    }
}
