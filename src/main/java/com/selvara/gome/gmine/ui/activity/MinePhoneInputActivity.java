package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;

public class MinePhoneInputActivity extends BasePhoneActivity {

    public static Intent obtain(Context context, String phone, boolean isOpen) {
        return new Intent(context, MinePhoneInputActivity.class)
                .putExtra("phone", phone)
                .putExtra("isOpen", isOpen);
    }

    @Override
    protected void getVCode() {
        // Opens the code screen with the number typed; it closes both screens once the number is changed.
        startActivityForResult(MinePhoneCodeActivity.obtain(MinePhoneInputActivity.this,
                etPhone.getText().toString().trim(), false), 100);
    }
}
