/*
 * Shows a centered dialog that asks the user to authorize a shopping platform, choosing the logo
 * and wording from a platform code. The back key cannot close it. Callers chain setPlatform before
 * show; show sizes the window to three quarters of the screen width and then calls refreshView,
 * which fills the texts from the current platform. The cancel icon dismisses the dialog, and both
 * clicks are reported to the Sensors Data tracker.
 */
package com.selvara.gzsz.view.dailog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.DisplayUtils;
import com.selvara.gzsz.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * cps授权弹框
 */
public class CPSAuthorizationDialog extends Dialog {
    private String platformName;//商家名字
    private ImageView dialog_cps_right_logo;
    private TextView dialog_cps_title;
    private TextView dialog_cps_content;
    private TextView dialog_cps_authorization;
    private ImageView dialog_cps_cancel;
    /**
     * Platform code read by refreshView; only "tb" and "pdd" select a logo and a name.
     */
    private String platform;
    private Context mContext;

    public String getPlatform() {
        return platform;
    }

    /**
     * Returns the dialog itself so calls can chain, e.g. new
     * CPSAuthorizationDialog(ctx).setPlatform("pdd").show(); it has to be set before show for the
     * texts to reflect it.
     */
    public CPSAuthorizationDialog setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public CPSAuthorizationDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialogStyle);
        View dialogView = View.inflate(context, R.layout.dialog_cps_authorization, null);
        setContentView(dialogView);
        setCancelable(false);
        mContext = context;
        initView(dialogView);
        initEvent();

    }

    private void initView(View dialogView) {
        dialog_cps_right_logo = dialogView.findViewById(R.id.dialog_cps_right_logo);
        dialog_cps_title = dialogView.findViewById(R.id.dialog_cps_title);
        dialog_cps_content = dialogView.findViewById(R.id.dialog_cps_content);
        dialog_cps_authorization = dialogView.findViewById(R.id.dialog_cps_authorization);
        dialog_cps_cancel = dialogView.findViewById(R.id.dialog_cps_cancel);
    }

    private void initEvent() {
        dialog_cps_authorization.setOnClickListener(v -> {
            TextUtils.isEmpty(getPlatform());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        dialog_cps_cancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 初始化数据
     */
    private void refreshView() {

        // With no platform, the texts and logo stay as the layout defines them. For a non-empty
        // code other than the two below, platformName keeps its earlier value (null on the first
        // show) and the logo is left unchanged.
        if (TextUtils.isEmpty(getPlatform())) {
            return;
        }
        if ("tb".equals(getPlatform())) {
            platformName = "淘宝";
            dialog_cps_right_logo.setImageResource(R.mipmap.icon_taobao_radius);
        } else if ("pdd".equals(getPlatform())) {
            dialog_cps_right_logo.setImageResource(R.drawable.pdd_logo);
            platformName = "拼多多";
        }
        dialog_cps_title.setText(String.format("必须%s授权才可以获取返现", platformName));
        dialog_cps_content.setText(String.format("%s官方政策要求必须获取授权，下单或分享才有返利哦", platformName));
        dialog_cps_authorization.setText(String.format("前往%s进行授权", platformName));


    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is 75% of the screen width, e.g. a 1080 px screen gives 810 px; the height follows
        // the content.
        attributes.width = (int) (DisplayUtils.getScreenWidth(mContext) * 0.75);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        refreshView();
    }
}
