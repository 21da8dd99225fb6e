/*
 * Lets the user pick a deposit or credit card type for a SupportBank, read its agreements, and
 * confirm. initView fills the bank icon, name and agreement label from bankParams, shows only the
 * card-type views that card_type allows, and preselects one. setBankAgreement then points the
 * bank-agreement link at the protocol for whichever type is checked. onClick handles taps on the
 * two type views and the next button: it keeps the two views mutually exclusive and, once the
 * agreement checkbox is ticked, dismisses the dialog and hands the bank and type code to the
 * confirm listener. setBankParams must be called before the view is created.
 */
package com.elvitec.business.cashiersdk.view.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.ghttp.util.GMethodUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.entity.SupportBank;
import com.elvitec.business.cashiersdk.util.GlideUtil;
import com.elvitec.business.cashiersdk.util.WapJumpUtil;
import com.elvitec.business.cashiersdk.view.BankTypeSelectView;
import com.elvitec.business.cashiersdk.view.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 签约银行卡选择类型
 */
public class BankTypeSelctDialog extends BaseDialogFragment implements View.OnClickListener {

  BankTypeSelectView creditCardView, depositCardView;

  Button btnNext;

  TitleBar titleBar;

  TextView tvBnakName;

  ImageView imageBnak;

  SupportBank bankParams;

  /**
   * Type code passed to the listener: "01" for the deposit view, "02" for the credit view. It
   * stays empty until a type view is tapped or the next button recomputes it from the checked
   * views.
   */
  String cardType = "";

  public void setBankParams(SupportBank bankParams) {
    this.bankParams = bankParams;
  }

  @Override
  protected int getContentId() {
    return R.layout.z_dialog_select_bank_type;
  }

  CheckBox ivCheck;

  TextView agreementTv, agreementTvbank;
  /**
   * Fallback link and title for the general agreement, used when bankParams has no protocol
   * address or name.
   */
  String defUrl = "https://h5.cashier.example/protocol/service.html";
  String defAgreementName = "《支付服务协议》";
  /**
   * Link and title for the bank-specific agreement. setBankAgreement refreshes them whenever the
   * checked card type changes, and they stay empty while no type is checked.
   */
  String bankAgreementUrl = "";
  String bankAgreementTitle = "";

  @Override
  protected void initView(View contentView) {
    titleBar = contentView.findViewById(R.id.title_bar);
    tvBnakName = contentView.findViewById(R.id.tv_bank_name);
    imageBnak = contentView.findViewById(R.id.img_icon);
    creditCardView = contentView.findViewById(R.id.bank_select_two);
    depositCardView = contentView.findViewById(R.id.bank_select_one);
    btnNext = contentView.findViewById(R.id.btn_next);
    ivCheck = contentView.findViewById(R.id.add_bank_card_message_cb);
    agreementTv = contentView.findViewById(R.id.tv_agreement);
    agreementTvbank = contentView.findViewById(R.id.tv_agreement_bank);

    titleBar.setTitle("选择卡类型").setLeftImageResource(R.drawable.z_icon_close).setLeftClickListener(
        new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View view) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
          }
        });

    creditCardView.setBankName("信用卡").setChecked(false);
    depositCardView.setBankName("储蓄卡").setChecked(false);

    creditCardView.setOnClickListener(this);
    depositCardView.setOnClickListener(this);
    btnNext.setOnClickListener(this);

    // Without bankParams, the labels, visibility and bank agreement keep their layout defaults,
    // and only the general agreement link works, through defUrl.
    if (bankParams != null) {
      if (!TextUtils.isEmpty(bankParams.bank_icon_small)) {
        GlideUtil.loadImageLoading(getContext(), bankParams.bank_icon_small, imageBnak,
            R.drawable.g_cashier_sdk_icon_payitem_default);
      }
      if (!TextUtils.isEmpty(bankParams.bank_name)) {
        tvBnakName.setText(bankParams.bank_name);
      }
      if (!TextUtils.isEmpty(bankParams.protocol_name)) {
        agreementTv.setText(bankParams.protocol_name);
      } else {
        agreementTv.setText(defAgreementName);
      }
      // card_type is matched by substring, so "01,02" shows both views with deposit preselected.
      // Credit is checked only when deposit is absent, so "02" alone shows and checks just the
      // credit view.
      if (!TextUtils.isEmpty(bankParams.card_type)) {
        if (bankParams.card_type.contains("01")) {
          depositCardView.setVisibility(View.VISIBLE);
          depositCardView.setChecked(true);
        } else {
          depositCardView.setChecked(false);
          depositCardView.setVisibility(View.GONE);
        }
        if (bankParams.card_type.contains("02")) {
          creditCardView.setVisibility(View.VISIBLE);
          if (!depositCardView.isChecked()) {
            creditCardView.setChecked(true);
          }
        } else {
          creditCardView.setVisibility(View.GONE);
          creditCardView.setChecked(false);
        }
      } else {
        // An empty card_type hides both views and leaves nothing checked, so next then closes
        // without calling the listener.
        creditCardView.setVisibility(View.GONE);
        depositCardView.setVisibility(View.GONE);
      }
      // Must run after the preselection above, because it reads which view is checked.
      setBankAgreement();
    }

    agreementTv.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        String url;
        String title;
        if (bankParams != null) {
          // URL and title fall back independently, so a bank with a protocol name but no address
          // opens defUrl under the bank's own title.
          url = TextUtils.isEmpty(bankParams.protocol_address) ? defUrl : bankParams.protocol_address;
          title =
              TextUtils.isEmpty(bankParams.protocol_name) ? defAgreementName : bankParams.protocol_name;
        } else {
          url = defUrl;
          title = defAgreementName;
        }
        jumpToWebSign(url, title);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  private void setBankAgreement() {
    if (bankParams != null) {
      // The two checks are separate rather than else-linked, but initView and onClick keep at most
      // one view checked, so only one branch applies.
      if (depositCardView.isChecked()) {
        agreementTvbank.setText(
            TextUtils.isEmpty(bankParams.debit_protocol_name) ? "" : bankParams.debit_protocol_name);
        bankAgreementUrl =
            TextUtils.isEmpty(bankParams.debit_protocol_address) ? "" : bankParams.debit_protocol_address;
        bankAgreementTitle =
            TextUtils.isEmpty(bankParams.debit_protocol_name) ? "" : bankParams.debit_protocol_name;
      }
      if (creditCardView.isChecked()) {
        agreementTvbank.setText(
            TextUtils.isEmpty(bankParams.credit_protocol_name) ? "" : bankParams.credit_protocol_name);
        bankAgreementUrl =
            TextUtils.isEmpty(bankParams.credit_protocol_address) ? "" : bankParams.credit_protocol_address;
        bankAgreementTitle =
            TextUtils.isEmpty(bankParams.credit_protocol_name) ? "" : bankParams.credit_protocol_name;
      }
      // The listener reads the fields at click time, so it opens the agreement for the most
      // recently checked type.
      agreementTvbank.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          jumpToWebSign(bankAgreementUrl, bankAgreementTitle);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }

  private void jumpToWebSign(String url, String title) {
    // Only absolute http or https links are opened. An empty link or any other scheme shows a
    // toast instead, and with no Context nothing happens at all.
    if (getContext() == null
        || TextUtils.isEmpty(url)
        || !(url.startsWith("http://") || url.startsWith("https://"))) {
      if (getContext() != null) {
        GMethodUtils.myToast(getContext(), "银行协议链接未配置");
      }
    } else {
      startActivityForResult(WapJumpUtil.getWebIntent(getContext(), url, title), 101);
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.bank_select_one) {
      depositCardView.setChecked(true);
      creditCardView.setChecked(false);
      cardType = "01";
      setBankAgreement();
    } else if (v.getId() == R.id.bank_select_two) {
      depositCardView.setChecked(false);
      creditCardView.setChecked(true);
      cardType = "02";
      setBankAgreement();
    } else if (v.getId() == R.id.btn_next) {
      // The click is tracked before each early return so that every exit path records it once.
      if (!ivCheck.isChecked()) {
        GMethodUtils.myToast(getContext(), "请同意服务协议 ");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      // Recomputes the code from the views, because the preselection in initView never sets
      // cardType.
      if (depositCardView.isChecked()) {
        cardType = "01";
      } else if (creditCardView.isChecked()) {
        cardType = "02";
      }
      // An empty code means neither view is checked, as when card_type was empty, so the dialog
      // just closes.
      if (TextUtils.isEmpty(cardType) || bankParams == null) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      // Dismisses before calling back. With no listener registered, next does nothing and the
      // dialog stays open.
      if (onConfirmListener != null) {
        dismiss();
        onConfirmListener.onSelectBankType(bankParams, cardType);
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  public interface IOnConfirmListener {
    void onSelectBankType(SupportBank bank, String cardType);
  }

  public void setOnConfirmListener(IOnConfirmListener onConfirmListener) {
    this.onConfirmListener = onConfirmListener;
  }

  public IOnConfirmListener onConfirmListener;
}
