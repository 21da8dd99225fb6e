/*
 * A dialog fragment for the privacy policy prompt. It inflates its layout and turns the last 11
 * characters of a string resource into a MyClickText link inside the content text. It wires the
 * detail view to dismiss the dialog, store a preference flag and end the process. The confirm and
 * refuse buttons share one caller-supplied click listener. setContext should come before the view
 * is built, because the link span and the preference call both use that Context.
 */
package com.selvara.gome.glogin.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.gcommon.view.BaseDialogFragment;
import com.selvara.gome.glogin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 文 件 描 述：登录模块--隐私政策弹窗
 */

public class PrivacyDealDialog extends BaseDialogFragment {

    private Button btn_ok;

    private TextView tv_conent;

    private Button btn_refuse;

    private TextView tvDeatil;
    private View.OnClickListener listener;
    private Context mContext;

    public void setOnConfirmListener(View .OnClickListener listener){
        this.listener = listener;
    }

    /**
     * Returns this so the call can be chained when the dialog is built.
     */
    public PrivacyDealDialog setContext(Context context){
        this.mContext = context;
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.glogin_dialog_privacy_deal;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        btn_ok = view.findViewById(R.id.btn_ok);
        tv_conent = view.findViewById(R.id.tv_conent);
        btn_refuse = view.findViewById(R.id.btn_refuse);
        tvDeatil = view.findViewById(R.id.tv_look_detail);
        SpannableString spannableString = new SpannableString(getActivity().getResources().getString(R.string.large_text_test));
        // The link covers only the last 11 characters, so edits to the resource must keep the link
        // wording at its end; a string shorter than 11 characters gives a negative start, and
        // setSpan throws.
        spannableString.setSpan(new MyClickText(mContext),spannableString.length() - 11,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_conent.setText(spannableString);
        // LinkMovementMethod is what routes taps on the TextView to the span's onClick.
        tv_conent.setMovementMethod(LinkMovementMethod.getInstance());

        tvDeatil.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // Called before the static putBoolean; its return value is not used.
                PreferenceUtil.getInstance(mContext);
                // The key is a literal string, so any code that reads the flag must use exactly
                // this spelling.
                PreferenceUtil.putBoolean("is_need_show_auth_dialog",true);
                System.exit(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The listener (consent on btn_ok, exit on btn_refuse) is attached only if it was set
        // before initView runs, so setting it later does not reach the buttons.
        if (listener != null){
            btn_ok.setOnClickListener(listener);
            btn_refuse.setOnClickListener(listener);
        }
    }
}
