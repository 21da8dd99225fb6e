/*
 * Shows a one-button notice built on the confirm layout with its cancel button hidden. onCreate
 * fills the image, title and content from DialogConfig, and the button closes the dialog and then
 * runs the callback. The callback can be set before or after the dialog is shown, because it is
 * only read when the button is clicked.
 */
package com.elvitec.business.cashiersdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitec.business.cashiersdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 单按钮提示框: ConfirmDialog's layout with only its confirm button, which closes the dialog and
 * then calls the callback.
 */
public final class TipDialog extends Dialog {
  /**
   * Callback Interface
   */
  public interface CallBack {

    void onDismissCallback();
  }

  /**
   * 配置信息类
   */
  public static class DialogConfig {

    /**
     * Applied to the content text only.
     */
    public int gravity = Gravity.CENTER;

    /**
     * -1 hides the tip image. Any other value is used as a drawable resource id.
     */
    public int imgRes = -1;

    public String title;

    public String content;
  }

  CallBack callBack;

  DialogConfig config;

  public TipDialog(Context context, DialogConfig dialogConfig) {
    // R.style.Dialog sets the window's look for this dialog.
    super(context, R.style.Dialog);
    this.config = dialogConfig;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.z_dialog_confirm_tip);
    ImageView tipImage = findViewById(R.id.iv_tip);
    TextView titleView = findViewById(R.id.tv_title);
    TextView contentView = findViewById(R.id.tv_content);
    TextView knowView = findViewById(R.id.tv_know);
    findViewById(R.id.tv_cancel).setVisibility(View.GONE);
    // The button's text is fixed here, whatever the layout holds.
    knowView.setText("我知道了");
    knowView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        // Dismissed first, so the callback runs with the dialog already closing and may show
        // another one.
        TipDialog.this.dismiss();
        if (callBack != null) {
          callBack.onDismissCallback();
        }
        // Reports the click to analytics after the dialog's own handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    // With no config, the image, title and content keep what the layout gives them.
    if (config != null) {
      if (config.imgRes == -1) {
        tipImage.setVisibility(View.GONE);
      } else {
        tipImage.setImageResource(config.imgRes);
        tipImage.setVisibility(View.VISIBLE);
      }
      if (!TextUtils.isEmpty(config.title)) {
        titleView.setText(config.title);
        titleView.setVisibility(View.VISIBLE);
      } else {
        titleView.setVisibility(View.GONE);
      }
      // Empty content keeps the layout's text, but gravity below is still applied.
      if (!TextUtils.isEmpty(config.content)) {
        contentView.setText(config.content);
      }
      contentView.setGravity(config.gravity);
    }
  }

  public void setCallBack(CallBack callBack) {
    this.callBack = callBack;
  }
}
