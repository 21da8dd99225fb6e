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
        // Always opens the code screen with an empty phone and isOpen false, whatever was typed.
        startActivity(MinePhoneCodeActivity.obtain(MinePhoneInputActivity.this, "", false));
    }
}
