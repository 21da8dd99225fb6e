/*
 * Stand-in for the image selector com.yuyh.library.imgsel (an outside library not served on Maven Central): the picker screen. A title bar over a grid of the device's images (MediaStore); a tap returns that image at
 * once, or with multiSelect toggles it (up to maxNum) until the confirm button returns the chosen ones. With needCrop each
 * one is cropped first (its centre at aspectX:aspectY, scaled to outputX x outputY) into a JPEG in the cache, whose path
 * is returned.
 */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ISListActivity extends Activity {
    /**
     * Starts empty on every opening and rememberSelected is never read, where the library, with
     * rememberSelected set, shows the previous selection again.
     */
    private final ArrayList<String> chosen = new ArrayList<>();
    private ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ISNav.getInstance().getConfig() != null ? ISNav.getInstance().getConfig()
                : new ISListConfig.Builder().build();
        if (config.statusBarColor != 0) getWindow().setStatusBarColor(config.statusBarColor);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        ImageView back = new ImageView(this);
        if (config.backResId != 0) back.setImageResource(config.backResId);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final TextView confirm = new TextView(this);
        confirm.setText("确定");
        confirm.setPadding(pad, pad / 2, pad, pad / 2);
        confirm.setBackgroundColor(config.btnBgColor);
        confirm.setTextColor(config.btnTextColor);
        confirm.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(v -> done());
        bar.addView(confirm);
        root.addView(bar);

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final List<String> paths = queryImages();
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setAlpha(chosen.contains(paths.get(position)) ? 0.5f : 1f);
                if (ISNav.getInstance().getImageLoader() != null) {
                    ISNav.getInstance().getImageLoader().displayImage(getContext(), paths.get(position), view);
                }
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = paths.get(position);
            if (!config.multiSelect) {
                chosen.add(path);
                done();
            } else if (chosen.contains(path)) {
                chosen.remove(path);
                view.setAlpha(1f);
            } else if (chosen.size() < config.maxNum) {
                chosen.add(path);
                view.setAlpha(0.5f);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) paths.add(cursor.getString(0));
        } catch (SecurityException e) {
            // No permission to read images: the grid stays empty.
        }
        return paths;
    }

    private void done() {
        // Crops every chosen image, in multi-select too, and does it here in code; the library
        // crops only in single-select mode and uses the system's crop screen for it.
        if (config.needCrop) {
            for (int i = 0; i < chosen.size(); i++) {
                chosen.set(i, crop(chosen.get(i)));
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", chosen));
        finish();
    }

    /** The image's centre at aspectX:aspectY, scaled to outputX x outputY, saved in the cache: its path. */
    private String crop(String path) {
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image == null || config.aspectX <= 0 || config.aspectY <= 0) return path;
        int width = Math.min(image.getWidth(), image.getHeight() * config.aspectX / config.aspectY);
        int height = width * config.aspectY / config.aspectX;
        Bitmap cut = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        if (config.outputX > 0 && config.outputY > 0) {
            cut = Bitmap.createScaledBitmap(cut, config.outputX, config.outputY, true);
        }
        try {
            File file = File.createTempFile("crop", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
