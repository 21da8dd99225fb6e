/*
 * Stand-in for the image selector com.yuyh.library.imgsel (an outside library not served on Maven Central): keeps the app's image loader and opens the picker screen (ui.ISListActivity, which the manifest must declare)
 * for a result; the chosen paths come back under "result".
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader imageLoader;
    private ISListConfig config;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ISListConfig getConfig() {
        return config;
    }

    public void toListActivity(Activity source, ISListConfig config, int requestCode) {
        this.config = config;
        source.startActivityForResult(new Intent(source, ISListActivity.class), requestCode);
    }
}
