/*
 * Resolves strings, drawables, colours and system services through the Context returned by
 * getContext, so implementers supply only that method. Drawable, colour and service lookups go
 * through ContextCompat rather than calling the Context directly.
 */
package com.selvara.gome.gcommon.base.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

public interface ResourcesAction {

     default Resources getResources() {
         return getContext().getResources();
     }

     default String getString(@StringRes int resId) {
         return getContext().getString(resId);
     }

     /**
      * The args fill the format placeholders of the string resource, via Resources rather than the
      * Context.
      */
     default String getString(@StringRes int resId, Object... args) {
         return getResources().getString(resId, args);
     }

     default Drawable getDrawable(@DrawableRes int resId) {
         return ContextCompat.getDrawable(getContext(), resId);
     }

    @ColorInt
     default int getColor(@ColorRes int resId) {
         return ContextCompat.getColor(getContext(), resId);
     }

     default <S> S getSystemService(@NonNull Class<S> serviceClass) {
         return ContextCompat.getSystemService(getContext(), serviceClass);
     }

     /**
      * Every default method uses this result directly, so it must not return null.
      */
     Context getContext();
}
