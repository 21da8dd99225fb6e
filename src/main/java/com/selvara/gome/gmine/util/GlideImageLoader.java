/*
 * Loads images through Glide into the given view with corners rounded to 10 dp, converted to
 * pixels for that context; extending the banner library's ImageLoader lets a banner call
 * displayImage with each path it shows.
 */
package com.selvara.gome.gmine.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selvara.gome.gcommon.util.DisplayUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 使用Glide加载图片
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                .transform(new RoundedCorners(DisplayUtils.dip2px(context, 10.0F))))
                .into(imageView);
    }
}
