/*
 * Bottom-sheet dialog that embeds an SmsInputFragment for entering a verification code. setData
 * must be called before the view is created, because initView hands the request to the fragment.
 * The fragment's bind-card result is relayed unchanged to the listener set through
 * setiBindCardCallBack.
 */
package com.elvitec.business.cashiersdk.view.dialog;

import android.view.View;

import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.entity.request.VerifySignSmsRequest;
import com.elvitec.business.cashiersdk.fragment.SmsInputFragment;
import com.elvitec.business.cashiersdk.view.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InputSmsDialog extends BaseDialogFragment implements SmsInputFragment.IBindCardCallBack, SmsInputFragment.ISmsInputFinishCallback {

  TitleBar titleBar;

  VerifySignSmsRequest params;

  public void setData(VerifySignSmsRequest params) {
    this.params = params;
  }

  @Override
  protected int getContentId() {
    return R.layout.z_lay_input_sms_dialog;
  }

  @Override
  protected void initView(View contentView) {
    titleBar = contentView.findViewById(R.id.title_bar);
    titleBar.setTitle("输入短信验证码").setLeftClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    }).setLeftImageResource(R.drawable.z_icon_close);
    showInputSmsFragment();
  }

  private void showInputSmsFragment() {

    // Without a live host activity the fragment is not attached, and the dialog closes instead.
    if (getActivity() == null || getActivity().isFinishing()) {
      dismiss();
    } else {
      SmsInputFragment smsInputFragment = new SmsInputFragment();
      smsInputFragment.setmISmsInputFinish(this);
      smsInputFragment.setiBindCardCallBack(this);
      smsInputFragment.setData(params);
      // commitAllowingStateLoss does not throw if the host state has already been saved, but the
      // transaction can then be lost on restore.
      getChildFragmentManager().beginTransaction().replace(R.id.fl_container, smsInputFragment).commitAllowingStateLoss();
    }
  }

  @Override
  public void onBindCardResponse(String message, boolean bindCardSuccess) {
    // Without a listener the result is dropped.
    if (iBindCardCallBack != null) {
      iBindCardCallBack.onBindCardResponse(message, bindCardSuccess);
    }
  }

  @Override
  public void inputFinish(String msg) {

  }

  /**
   * Separate from the fragment's own callback interface of the same name; outside callers
   * implement this one.
   */
  private IBindCardCallBack iBindCardCallBack;

  public void setiBindCardCallBack(IBindCardCallBack iBindCardCallBack) {
    this.iBindCardCallBack = iBindCardCallBack;
  }

  public interface IBindCardCallBack {
    void onBindCardResponse(String message, boolean bindCardSuccess);
  }
}
