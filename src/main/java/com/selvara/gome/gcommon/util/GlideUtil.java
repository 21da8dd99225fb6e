/*
 * Wraps two Glide loads. One goes into an ImageView with placeholder and error images; the other
 * sets a view's background through its own target.
 */
package com.selvara.gome.gcommon.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtil {

    /**
     * Loads url into the image view, showing placeholderId while it loads and errorId if it fails.
     */
    public static void loadImageLoading(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        // Glide.with ties the load to the lifecycle of the given context.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderId).error(errorId))
                .into(imageView);
    }

    /**
     * Loads url as the view's background; the default background stays while loading and on
     * failure.
     */
    public static void loadBackGroundImage(Context context, String url, final View view, final int defaultId) {
        // Set first so the default shows before the load ends and whatever its outcome.
        view.setBackgroundResource(defaultId);
        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The target replaces the background directly, so nothing is scaled or
                        // cropped to fit the view.
                        view.setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Restores the default in case the view's background was changed while the
                        // load ran.
                        view.setBackgroundResource(defaultId);
                    }
                });
    }
}
