/*
 * Builds the intent for the code-entry screen, carrying the number under "phone" and a flag under
 * "isOpen"; its behaviour is inherited from BaseCodeActivity.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;

public class MinePhoneCodeActivity extends BaseCodeActivity {

    public static Intent obtain(Context context,String phone,boolean isOpen){
        return new Intent(context,MinePhoneCodeActivity.class)
                .putExtra("phone",phone)
                .putExtra("isOpen",isOpen);
    }
}
