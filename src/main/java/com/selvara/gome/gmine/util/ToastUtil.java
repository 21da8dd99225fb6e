package com.selvara.gome.gmine.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the mine screens.
 */
public class ToastUtil {

    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
