/*
 * Builds, but does not start, an explicit Intent for ZWebSignActivity, carrying the page address
 * and title as the "url" and "title" extras.
 */
package com.elvitec.business.cashiersdk.util;

import android.content.Context;
import android.content.Intent;

import com.elvitec.business.cashiersdk.activity.ZWebSignActivity;

public class WapJumpUtil {

    //统一跳转h5页面
    public static Intent getWebIntent(Context context, String url, String title){
        Intent intent= new Intent(context, ZWebSignActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title", title);
        return intent;
    }
}
