/*
 * Loads an image URL into an ImageView, showing resId while loading, when the load fails, and when
 * starting the load throws.
 */
package com.elvitec.business.cashiersdk.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void loadImageLoading(Context context, String url, ImageView imageView, int resId) {
        try {
            Glide.with(context).load(url).apply(new RequestOptions()
                    .placeholder(resId)
                    .error(resId)).into(imageView);
        } catch (Throwable e) {
            // This catches only exceptions thrown while starting the load; failures after the load
            // starts fall to error(resId) instead.
            e.printStackTrace();
            imageView.setImageResource(resId);
        }
    }





}
