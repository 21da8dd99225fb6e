/*
 * Drives a verification-code send button through a countdown. While it runs, each tick disables
 * the TextView, shows the remaining whole seconds and switches its text to one colour resource.
 * When it ends, it re-enables the button, sets a second colour and shows the re-request label.
 * Both constructors store the button and a Context that is used only to resolve those colours.
 */
package com.selvara.gome.glogin.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.selvara.gome.glogin.R;

/**
 * 文 件 描 述：登录--自定义计时类
 */

public class GLoginCountDownTimer extends CountDownTimer {

    private TextView btn_send_sms;
    private Context context;

    public GLoginCountDownTimer(long millisInFuture, long countDownInterval, TextView btn_send_sms) {
        super(millisInFuture, countDownInterval);
        this.btn_send_sms = btn_send_sms;
        // 颜色资源需要 Context，取自按钮本身
        this.context = btn_send_sms != null ? btn_send_sms.getContext() : null;
    }

    public GLoginCountDownTimer(Context context, TextView btn_send_sms){
        // Fixed countdown of 60 seconds that ticks once per second.
        super(60000,1000);
        this.btn_send_sms = btn_send_sms;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn_send_sms.setEnabled(false);
        // Integer division floors the value, so 59,400 ms remaining shows as "59s".
        btn_send_sms.setText(millisUntilFinished / 1000 + "s后重新获取验证码");
        btn_send_sms.setTextColor(context.getResources().getColor(R.color.color_CCCCC));
    }

    @Override
    public void onFinish() {
        btn_send_sms.setEnabled(true);
        btn_send_sms.setTextColor(context.getResources().getColor(R.color.color_ff8109));
        btn_send_sms.setText("重新获取验证码");
    }
}
