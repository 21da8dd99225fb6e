/* Stand-in for the image selector com.yuyh.library.imgsel (an outside library not served on Maven Central): loads one image path into an ImageView for the picker grid. */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
