/*
 * Counts down a given span and writes the time left into one TextView as zero-padded hours,
 * minutes and seconds on every tick, then replaces it with a fixed timeout text when the count
 * ends.
 */
package com.selvara.gome.gmine.ui.adapter.orderbanner;

import android.os.CountDownTimer;
import android.widget.TextView;

public class OrderCountTimer extends CountDownTimer {
    private TextView tvTimer;

    /**
     * @param millisInFuture    总共的时间 毫秒
     * @param countDownInterval 隔多长时间触发一次 毫秒
     * @param tvTimer           当前view
     */
    public OrderCountTimer(long millisInFuture, long countDownInterval, TextView tvTimer) {
        super(millisInFuture, countDownInterval);
        this.tvTimer = tvTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //model是一天内毫秒数，然后按时分秒计算
        long model = millisUntilFinished - millisUntilFinished / 86400000 * 86400000;
        // Whole days are dropped first, then hours, minutes and seconds are taken off in turn by
        // integer division; 3,725,000 ms left gives 1 h, 2 min and 5 s, and 90,000,000 ms wraps to
        // 1 h.
        String hour = model / 3600000 + "";
        long minuteabout1hour = model - model / 3600000 * 3600000;
        String minute = minuteabout1hour / 60000 + "";
        long secondabout1min = minuteabout1hour - minuteabout1hour / 60000 * 60000;
        String second = (secondabout1min / 1000) + "";

        // Values 0 to 9 get a leading zero, so the example above renders as 01:02:05.
        if (Long.parseLong(hour) > 9) {
            hour = hour + "";
        } else {
            hour = "0" + hour + "";
        }

        if (Long.parseLong(minute) > 9) {
            minute = minute + "";
        } else {
            minute = "0" + minute + "";
        }
        if (Long.parseLong(second) > 9) {
            second = second + "";
        } else {
            second = "0" + second;
        }

        tvTimer.setText(new StringBuffer(hour).append(":").append(minute).append(":").append(second));
    }

    @Override
    public void onFinish() {
        tvTimer.setText("支付超时");
    }
}
