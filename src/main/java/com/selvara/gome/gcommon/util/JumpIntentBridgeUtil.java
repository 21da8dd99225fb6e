package com.selvara.gome.gcommon.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selvara.gome.gcommon.R;

public class JumpIntentBridgeUtil {
    public static Intent jumpIntent(Context context, int path) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s://%s", context.getString(R.string.base_scheme), context.getString(path))));

        Intent realIntent = IntentResolveInfoUtils.fixedIntentByProcessName(context, intent);
        // Falls back to the unadjusted implicit intent, so this method never returns null.
        intent = realIntent == null ? intent : realIntent;
        return intent;
    }

    public static Intent jumpIntentFixedProcessName(Context context, int path) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s://%s", context.getString(R.string.base_scheme), context.getString(path))));

        Intent realIntent = IntentResolveInfoUtils.fixedIntentByProcessName(context, intent);
        // Here a null adjustment is passed on, and the caller must check for it.
        if (realIntent == null) {
            return null;
        }
        return realIntent;
    }

}
