package com.elvitec.business.cashiersdk.view.dialog;

import android.view.View;

import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.entity.request.PayInfoRequest;
import com.elvitec.business.cashiersdk.fragment.CheckOnlinePayFragment;

/**
 * Bottom dialog of the pay password: hosts the password fragment (its own title bar, field and
 * secure keyboard), as InputSmsDialog hosts the SMS one.
 */
public class InputPassDialog extends BaseDialogFragment {

  PayInfoRequest request;

  CheckOnlinePayFragment businessFragment;

  /**
   * The order to pay, handed to the fragment when the dialog's view is built.
   */
  public void setData(PayInfoRequest request) {
    this.request = request;
  }

  public void setBusinessFragment(CheckOnlinePayFragment businessFragment) {
    this.businessFragment = businessFragment;
  }

  @Override
  protected int getContentId() {
    return R.layout.z_lay_input_pass_dialog;
  }

  @Override
  protected void initView(View contentView) {
    if (businessFragment == null || getActivity() == null || getActivity().isFinishing()) {
      dismiss();
      return;
    }
    if (request != null) {
      businessFragment.setData(request);
    }
    getChildFragmentManager().beginTransaction().replace(R.id.fl_container, businessFragment).commitAllowingStateLoss();
  }
}
