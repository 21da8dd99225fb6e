/*
 * Prompt dialog with an optional image, title and content, plus confirm and cancel buttons,
 * configured from a DialogConfig that is read once in onCreate. Either button dismisses the dialog
 * and then reports which one was pressed through the CallBack: true for confirm, false for cancel.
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
 * 通用提示框类
 */
public final class ConfirmDialog extends Dialog {
  /**
   * Callback Interface
   */
  public interface CallBack {

    /**
     * Only the two buttons call this, each after dismissing. Other dismissals do not reach it.
     */
    void onDismissCallback(boolean isConfirm);
  }

  /**
   * 配置信息类
   */
  public static class DialogConfig {

    public String cancelText;

    public String confirmText;

    /**
     * Applied only to the content text.
     */
    public int gravity = Gravity.CENTER;

    /**
     * -1 means no image and hides the image view; any other value is used as a drawable resource
     * id.
     */
    public int imgRes = -1;

    public String title;

    public String content;
  }

  /**
   * Read at click time, so setCallBack may be called before or after show.
   */
  CallBack callBack;

  TextView cancelView;

  TextView titleView;

  DialogConfig config;

  TextView confirmView;

  TextView contentView;

  ImageView tipImage;

  public ConfirmDialog(Context context, DialogConfig dialogConfig) {
    super(context, R.style.Dialog);
    this.config = dialogConfig;
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.z_dialog_confirm_tip);
    tipImage = findViewById(R.id.iv_tip);
    titleView = findViewById(R.id.tv_title);
    cancelView = findViewById(R.id.tv_cancel);
    contentView = findViewById(R.id.tv_content);
    confirmView = findViewById(R.id.tv_know);

    // 确认事件
    confirmView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        ConfirmDialog.this.dismiss();
        if (callBack != null) {
          callBack.onDismissCallback(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    // 取消事件
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        ConfirmDialog.this.dismiss();
        if (callBack != null) {
          callBack.onDismissCallback(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    // A null config leaves every view as the layout defines it, including the button texts.
    if (config != null) {

      if (config.imgRes == -1) {
        if (tipImage != null) {
          tipImage.setVisibility(View.GONE);
        }
      } else {
        if (tipImage != null) {
          tipImage.setImageResource(config.imgRes);
          tipImage.setVisibility(View.VISIBLE);
        }
      }

      if (!TextUtils.isEmpty(config.title) && titleView != null) {
        if (titleView != null) {
          titleView.setText(config.title);
          titleView.setVisibility(View.VISIBLE);
        }
      } else {
        if (titleView != null) {
          // INVISIBLE rather than GONE, so the title keeps its space in the layout.
          titleView.setVisibility(View.INVISIBLE);
        }
      }

      // Empty content leaves the layout's own text in place.
      if (!TextUtils.isEmpty(config.content)) {
        if (contentView != null) {
          contentView.setText(config.content);
        }
      }

      // Empty button texts fall back to the built-in confirm and cancel labels.
      if (TextUtils.isEmpty(config.confirmText)) {
        if (confirmView != null) {
          confirmView.setText("确定");
        }
      } else {
        if (confirmView != null) {
          confirmView.setText(config.confirmText);
        }
      }
      if (TextUtils.isEmpty(config.cancelText)) {
        if (cancelView != null) {
          cancelView.setText("取消");
        }
      } else {
        if (cancelView != null) {
          cancelView.setText(config.cancelText);
        }
      }
      if (contentView != null) {
        contentView.setGravity(config.gravity);
      }
    }
  }

  @Override
  public final void show() {
    // Exceptions from showing are printed and swallowed, so show returns normally either way.
    try {
      super.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void setCallBack(CallBack callBack) {
    this.callBack = callBack;
  }
}
