/*
 * Shows a loading indicator: a frame animation plus an optional caption. The constructors only
 * store the caption and the back-key flag. The views, the animation and the key handling are set
 * up in onCreate, which runs the first time the dialog is shown, and onStop halts the animation.
 * Whichever constructor is used, onCreate turns off outside-touch and cancel dismissal, so code
 * must close it explicitly.
 */
package com.selvara.gome.gcommon.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.util.MethodUtils;

public class CommodLoding  extends Dialog {

    private String title;
    private Context mContext ;
    private TextView common_loading_tv;
    private ImageView common_loading_iv;
    AnimationDrawable drawable_2;
    /**
     * Set only by the second constructor; the first always leaves it false, so no key listener is
     * installed.
     */
    private boolean mDisCanelable;

    public CommodLoding(Context context, String titles) {
        super(context, R.style.g_http_sdk_Dialog);
        this.mContext = context;
        this.mDisCanelable = false;
        this.title=titles;
    }

    /**
     * This constructor leaves title null, so the caption keeps whatever text the layout defines.
     */
    public CommodLoding(Context context, boolean mDisCanelable) {
        super(context, R.style.g_http_sdk_Dialog);
        this.mContext = context;
        this.mDisCanelable = mDisCanelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_common);
        common_loading_tv=(TextView)findViewById(R.id.common_loading_tv);
        common_loading_iv=(ImageView)findViewById(R.id.common_loading_iv);
        common_loading_iv.setImageResource(R.drawable.g_http_loading_point_anim);
        // The caption is replaced only when a title was supplied; otherwise the layout's own text
        // stays.
        if (MethodUtils.isNotEmpty(title)){
            common_loading_tv.setText(title);
        }
        // The image resource set just above must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        drawable_2 = (AnimationDrawable)common_loading_iv.getDrawable();
        drawable_2.start();
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // The key listener is installed only when mDisCanelable is true. Inside it, mDisCanelable
        // is therefore always true, so the back key is consumed and every other key passes through.
        if (mDisCanelable){
            this.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK){
                        return mDisCanelable;
                    }
                    return false;
                }
            });
        }

    }

    @Override
    protected void onStop() {
        // drawable_2 is still null if the dialog stops before onCreate ever ran, hence the check.
        if (drawable_2!=null){
            drawable_2.stop();
        }

        super.onStop();
    }

}
