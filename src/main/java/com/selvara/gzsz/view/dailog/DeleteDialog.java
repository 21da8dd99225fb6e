/*
 * Confirmation dialog that neither the back key nor an outside touch can cancel. Cancel only
 * dismisses it; confirm dismisses it and then forwards the click to the listener given at
 * construction. In both cases tracking is reported last.
 */
package com.selvara.gzsz.view.dailog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.selvara.gzsz.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DeleteDialog extends Dialog {

    private TextView confirm_tview, cancel_tview;
    /**
     * Has to be non-null, because the confirm handler calls it without a check.
     */
    private View.OnClickListener mListener;

    public DeleteDialog(@NonNull Context context,View.OnClickListener mListener) {
        super(context, R.style.popup_dialog_anim);
        this.mListener=mListener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.custom_dialog, null);
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {

        confirm_tview = (TextView)view.findViewById(R.id.confirm_tview);
        cancel_tview = (TextView)view.findViewById(R.id.cancel_tview);

        cancel_tview.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        confirm_tview.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Dismissal comes before the caller's action, so the dialog is already closing
                // while that action runs.
                dismiss();
                mListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
