/*
 * Opens the cashier SDK's bind-card screen, passing the merchant number and user id from shared
 * global state. It launches for a result only when a request code is given.
 */
package com.selvara.gome.gcommon.util;

import android.app.Activity;
import android.content.Intent;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.elvitec.business.cashiersdk.activity.ZOneKeyBindCardListActivity;

public class ZCashierJumpUtil {

    /**
     * 跳转到绑卡界面
     */
    public static void jumpToBindCard(Activity activity, String phoneNum, String mCardId, int RequestCode) {
        try {
            Intent intent = new Intent(activity, ZOneKeyBindCardListActivity.class);
            intent.putExtra("merchant_num", GCommonApi.merchant_no);// 商户号
            intent.putExtra("user_id", GlobalConfig.uid);// 用户id

            intent.putExtra("IS_ADD_BANK_ONLY",	"valueNotNull");

            // A RequestCode of -1 starts the screen without expecting a result.
            if (RequestCode != -1)
                activity.startActivityForResult(intent, RequestCode);
            else
                activity.startActivity(intent);
        }catch (Exception ex){

        }
    }

}
