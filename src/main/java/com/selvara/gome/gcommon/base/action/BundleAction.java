/*
 * Reads typed values out of an optional Bundle that the implementer supplies through getBundle, so
 * only that one method must be written. Each getter calls getBundle on every use and falls back
 * when it returns null. Primitive getters fall back to the given default, or to zero or false when
 * none is given. String, Parcelable, Serializable and list getters return null instead.
 */
package com.selvara.gome.gcommon.base.action;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleAction {

     default int getInt(String key) {
         return getInt(key, 0);
     }

     default int getInt(String key, int defaultValue) {
         // getBundle is called twice here, once for the null test and once for the read, so it
         // should return the same object on both calls.
         return getBundle() != null ? getBundle().getInt(key, defaultValue) : defaultValue;
     }

     default long getLong(String key) {
         // The literal 0 picks the int overload below, where it widens to 0L.
         return getLong(key, 0);
     }

     /**
      * The default is declared int and widened to long, so getLong(key, 5) returns 5L when there
      * is no Bundle; defaults outside int range cannot be passed.
      */
     default long getLong(String key, int defaultValue) {
         if (getBundle() == null) return defaultValue;
         return getBundle().getLong(key, defaultValue);
     }

     default float getFloat(String key) {
         return getFloat(key, 0);
     }

     /**
      * As with getLong, the int default widens, so getFloat(key, 3) falls back to 3.0f.
      */
     default float getFloat(String key, int defaultValue) {
         if (getBundle() == null) return defaultValue;
         return getBundle().getFloat(key, defaultValue);
     }

     default double getDouble(String key) {
         return getDouble(key, 0);
     }

     default double getDouble(String key, int defaultValue) {
         if (getBundle() == null) return defaultValue;
         return getBundle().getDouble(key, defaultValue);
     }

     default boolean getBoolean(String key) {
         return getBoolean(key, false);
     }

     default boolean getBoolean(String key, boolean defaultValue) {
         return getBundle() != null ? getBundle().getBoolean(key, defaultValue) : defaultValue;
     }

     default String getString(String key) {
         if (getBundle() == null) return null;
         return getBundle().getString(key);
     }

     default <P extends Parcelable> P getParcelable(String key) {
         if (getBundle() == null) return null;
         return getBundle().getParcelable(key);
     }

     default <S extends Serializable> S getSerializable(String key) {
         if (getBundle() == null) return null;
         // The cast is unchecked, so a stored value of another Serializable type is not caught
         // here; the ClassCastException appears where the caller assigns the result.
         return (S) getBundle().getSerializable(key);
     }

     default ArrayList<String> getStringArrayList(String key) {
         if (getBundle() == null) return null;
         return getBundle().getStringArrayList(key);
     }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        if (getBundle() == null) return null;
        return getBundle().getIntegerArrayList(key);
    }

    /**
     * May return null; every default method above tests for null before reading from it.
     */
    @Nullable
     Bundle getBundle();
}
