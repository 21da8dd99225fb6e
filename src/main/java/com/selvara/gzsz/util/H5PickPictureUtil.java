package com.selvara.gzsz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class H5PickPictureUtil {
    /**
     * 根据显示图片选择 参照界面进行 等比例缩小
     *
     * @param srcPath
     * @return
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and returns no pixels.
        newOpts.inJustDecodeBounds = true;//只读取图片尺寸
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;

        // 缩放比,由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        int be = 1;// be=1表示不缩放
        // Landscape and square images are scaled by width and portrait images by height.
        // Example: 2000x1000 gives be = (int)(2000 / 480) = 4.
        if (newOpts.outWidth >= newOpts.outHeight && newOpts.outWidth > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (newOpts.outWidth < newOpts.outHeight && newOpts.outHeight > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // This keeps inSampleSize at least 1.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        if (bitmap == null)
            return null;
        return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
    }

    /**
     * 质量压缩
     *
     * @param image image
     * @return 图像对象
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The first encode at quality 100 is used only to measure the starting size.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

        int options = 100;

        // Integer division, so the loop runs until the output is under 101 KB (103,424 bytes) or
        // quality 0 has been tried. Each pass re-encodes the original bitmap at 100, 90, 80 and so
        // on, not the previous output.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {	// 循环判断如果压缩后图片是否大于100kb,大于继续压缩		
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片	
        return bitmap;
    }
}
