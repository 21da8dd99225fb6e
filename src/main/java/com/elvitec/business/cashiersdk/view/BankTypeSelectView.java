/*
 * Selectable bank-type tile that inflates a layout with a name label and a tip icon. setChecked
 * swaps the background drawable and shows the icon only while checked, and the setters return the
 * view so calls can be chained.
 */
package com.elvitec.business.cashiersdk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvitec.business.cashiersdk.R;

public class BankTypeSelectView extends RelativeLayout {

    TextView bankNameView;
    ImageView tipIcon;
    /**
     * Starts false, so the constructor's setChecked call paints the unchecked look.
     */
    boolean checked = false;

    public BankTypeSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankTypeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.z_lay_bank_select_view, this);
        bankNameView = findViewById(R.id.tv_bank_name);
        tipIcon = findViewById(R.id.iv_tip);
        // Must run after the findViewById calls, because setChecked touches tipIcon.
        setChecked(checked);
    }

    public final BankTypeSelectView setBankName(String bankName) {
        // A null or empty name leaves the previous label text in place rather than blanking it.
        if (!TextUtils.isEmpty(bankName)) {
            bankNameView.setText(bankName);
        }
        return this;
    }

    public final BankTypeSelectView setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setBackgroundResource(R.drawable.bg_bank_type_selelcted);
            tipIcon.setVisibility(View.VISIBLE);
        } else {
            setBackgroundResource(R.drawable.bg_bank_type_unselelct);
            tipIcon.setVisibility(View.GONE);
        }
        return this;
    }

    public final boolean isChecked() {
        return checked;
    }
}
