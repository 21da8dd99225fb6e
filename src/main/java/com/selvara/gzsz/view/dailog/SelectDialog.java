/*
 * Chooser dialog with camera, photo and cancel entries, shown at the bottom of the screen and
 * filling its width; the back key and outside touches cannot cancel it. Each of the three entries
 * dismisses the dialog and then passes the clicked view to one shared listener, so the caller
 * tells them apart by the view's id.
 */
package com.selvara.gzsz.view.dailog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selvara.gzsz.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SelectDialog extends Dialog {
    private View tvCamera;
    private View tvPhoto;
    private View tvCancel;
    /**
     * May be null; the click handlers check it, and with no listener a click only dismisses the
     * dialog.
     */
    private View.OnClickListener mListener;

    public SelectDialog(@NonNull Context context,View.OnClickListener mListener) {
        super(context, R.style.popup_dialog_anim);
        this.mListener=mListener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View root = View.inflate(context, R.layout.widget_dialog_select, null);
        setContentView(root);

        initView(root);
    }

    private void initView(View root) {
        tvCamera = root.findViewById(R.id.tv_camera);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvPhoto = root.findViewById(R.id.tv_photo);
        tvPhoto.setOnClickListener(v -> {
            dismiss();
            if (mListener!=null){
                mListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            // Cancel also reaches the listener, so a listener that switches on the view id has to
            // handle or ignore tv_cancel explicitly.
            if (mListener!=null){
                mListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvCamera.setOnClickListener(v -> {
            dismiss();
            if (mListener!=null){
                mListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Window attributes are set in the constructor, so the width is the display's pixel width
        // at creation time, e.g. 1080 on a screen 1080 pixels wide.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int dialogWidth = dm.widthPixels;//默认是全屏的
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;//底部显示
        lp.alpha = 1.0f;
        lp.width = dialogWidth;
        window.setAttributes(lp);
    }
}
