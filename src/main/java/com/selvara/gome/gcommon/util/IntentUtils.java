/*
 * Copies a map into an Intent's extras. The runtime type of each value picks the putExtra
 * overload, so the receiver must read each key with the matching getter.
 */
package com.selvara.gome.gcommon.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class IntentUtils {

    /**
     * Puts each map entry into the intent as an extra of its own type; a null map adds nothing.
     */
    public static void setIntentParams(Intent intent, Map<String, Object> params) {
        if (intent == null || params == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A null value is skipped, so the key is absent and the receiver gets its own default.
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                // The Integer is unboxed to the int overload, so it reads back with getIntExtra; a
                // Long needs getLongExtra instead.
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else {
                // Any other type, such as Short or Character, travels as its toString text and
                // must be read as a String.
                intent.putExtra(key, value.toString());
            }
        }
    }
}
