/*
 * Shows the outcome of a payment from the launch extras and hands that outcome back as the
 * activity result. initData reads the status, amount and merchant name, styles the status area,
 * and starts a three-second timer. The timer, the back key and both back views all end with
 * setResult(mStatus) followed by finish. onDestroy cancels the timer so it cannot fire after an
 * early exit.
 */
package com.elvitec.business.cashiersdk.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvitec.business.cashiersdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ZPayResultActivity extends GBaseCommonActivity implements View.OnClickListener {

    /**
     * -1 代表支付成功，1 代表支付中，2 代表支付失败
     */
    int mStatus = 0;
    String pay_amount;
    String company;
    private CountDownTimer countDownTimer;

    TextView tvComplete;
    TextView tvPayStatus;
    TextView tvPayWait;
    TextView tvPayCompany;
    TextView tvPayMoney;
    ImageView imgBcak;
    ImageView ivPayStatus;
    RelativeLayout rlPayStatus;

    @Override
    protected void initView() {
        imgBcak = findViewById(R.id.iv_back);

        ivPayStatus = findViewById(R.id.iv_pay_state);
        tvComplete = findViewById(R.id.tv_back);
        tvPayStatus = findViewById(R.id.tv_pay_status);
        tvPayCompany = findViewById(R.id.tv_arrive_company);
        tvPayMoney = findViewById(R.id.pay_money);
        tvPayWait = findViewById(R.id.tv_pay_wait);
        rlPayStatus = findViewById(R.id.rl_pay_status);
        imgBcak.setOnClickListener(this);
        tvComplete.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // getInt returns 0 when the key is absent; 0 matches no branch in setPayStatus, so
                // the views keep their layout defaults, and 0 also equals RESULT_CANCELED for the
                // caller.
                mStatus = getIntent().getExtras().getInt("resultCode");
                pay_amount = getIntent().getExtras().getString("pay_amount");
                company = getIntent().getExtras().getString("merchant_name");
                setPayStatus(mStatus);
                if (!TextUtils.isEmpty(pay_amount)) {
                    tvPayMoney.setText(pay_amount);
                }
                if (!TextUtils.isEmpty(company)) {
                    tvPayCompany.setText(company);
                }
            }
        }

        // 3000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters. The
        // timer starts even when the extras are missing.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The status itself becomes the result code: -1 equals RESULT_OK, 1 equals
                // RESULT_FIRST_USER, and 2 is passed on unchanged.
                setResult(mStatus);
                finish();
            }
        }.start();
    }

    @Override
    protected int getContentId() {
        return R.layout.z_activity_pay_result;
    }

    /**
     * Any status other than -1, 1 or 2 leaves the icon, text and background untouched.
     */
    public void setPayStatus(int status) {
        if (status == -1) {
            ivPayStatus.setImageResource(R.drawable.icon_pay_success);
            tvPayStatus.setText("支付成功");
            rlPayStatus.setBackgroundResource(R.drawable.z_pay_finish);
        } else if (status == 1) {
            ivPayStatus.setImageResource(R.drawable.icon_pay_dealing);
            tvPayStatus.setText("支付中...");
            rlPayStatus.setBackgroundResource(R.drawable.z_pay_dealing);
        } else if (status == 2) {
            ivPayStatus.setImageResource(R.drawable.icon_pay_error);
            rlPayStatus.setBackgroundResource(R.drawable.z_pay_error);
            tvPayStatus.setText("支付失败");
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Click tracking below still runs after finish, because finish only schedules the close.
        if (id == R.id.tv_back || id == R.id.iv_back) {
            setResult(mStatus);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        // setResult must come before finish so the status reaches the caller.
        setResult(mStatus);
        finish();
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling setResult and finish on a screen that already
        // closed through a back action.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
