/*
 * Login-prompt dialog fragment whose layout id reaches the base class through getContentViewId.
 * The detail text only closes the dialog. By default the OK button closes it and starts the
 * activity that JumpIntentBridgeUtil resolves from the login_host string, unless a confirm
 * listener was registered first.
 */
package com.selvara.gzsz.view.dailog;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.view.BaseDialogFragment;
import com.selvara.gzsz.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 检查是否登陆的弹窗
 */
public class CheckIsLoginlDialog extends BaseDialogFragment {

    private  View.OnClickListener listener = null;
    private TextView tvDeatil;



    /**
     * Takes effect only if called before initView runs, since the listener is applied there once;
     * it then fully replaces the default OK behavior, including the dismissal.
     */
    public void setOnConfirmListener(View.OnClickListener listener){
        this.listener = listener;
    }


    @Override
    public int getContentViewId() {
        return R.layout.dialog_check_loginl;
    }

    private Button btn_ok;

    @Override
    protected void initView(View view) {
        super.initView(view);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        tvDeatil = (TextView) view.findViewById(R.id.tv_look_detail);
        tvDeatil.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                //跳转到登陆页
                Intent intent = new Intent();
                intent = JumpIntentBridgeUtil.jumpIntent(getContext(), R.string.login_host);
                getContext().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A second listener on btn_ok replaces the default one registered above, so the custom
        // listener has to dismiss the dialog itself if that is wanted.
        if(listener != null){
            btn_ok.setOnClickListener(listener);
        }

    }
}
