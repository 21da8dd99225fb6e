/*
 * Shows a cancelable prompt whose title row displays the given phone number and acts as the
 * confirm action. The constructor inflates the layout and wires both rows, so the dialog is ready
 * once built. Tapping the title dismisses it and then hands the tapped view to the caller's
 * listener. Tapping cancel only dismisses.
 */
package com.selvara.gome.gcommon.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CallMeDialog extends Dialog {

    private TextView cancel_tview,title_tview;
    private View.OnClickListener mListener;
    private String phoneNum;

    /**
     * The back key and outside taps also close the dialog, and neither of them calls mListener.
     */
    public CallMeDialog(@NonNull Context context,String phoneNum, View.OnClickListener mListener) {
        super(context, R.style.popup_dialog_anim);
        this.mListener = mListener;
        this.phoneNum = phoneNum;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        View contentView = View.inflate(context, R.layout.call_me_dialog , null);
        this.setContentView(contentView);
        initView(contentView);
    }

    private void initView(View contentView){
        cancel_tview = contentView.findViewById(R.id.cancel_tview);
        title_tview = contentView.findViewById(R.id.title_tview);
        title_tview.setText("呼叫 " + phoneNum);
        cancel_tview.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        title_tview.setOnClickListener(view -> {
            dismiss();
            // mListener is called without a null check, so callers must pass a non-null listener.
            // It runs after dismiss, so it sees a dialog that is already closing.
            mListener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

}
