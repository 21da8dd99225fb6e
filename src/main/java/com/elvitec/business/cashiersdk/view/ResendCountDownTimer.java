/*
 * Runs a 60-second countdown on a resend label, ticking each second: while it runs the label is
 * disabled and shows the remaining seconds, and when it finishes the label is re-enabled with the
 * resend text.
 */
package com.elvitec.business.cashiersdk.view;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class ResendCountDownTimer extends CountDownTimer {
    private TextView textView;

    public ResendCountDownTimer(TextView tv) {
        super(60000L, 1000L);
        this.textView = tv;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.textView.setEnabled(false);
        // Integer division truncates, so 59400 ms left shows "59s".
        this.textView.setText((millisUntilFinished / 1000L) + "s");
    }

    @Override
    public final void onFinish() {
        this.textView.setEnabled(true);
        this.textView.setText("重新发送");
    }
}
