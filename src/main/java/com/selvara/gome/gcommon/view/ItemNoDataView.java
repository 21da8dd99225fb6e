/*
 * An empty state built in code without a layout file. It is a centred vertical LinearLayout that
 * fills its parent, with an ImageView above a grey TextView. Callers fill it through setEmptyView
 * and can style the message further through getTvTitle.
 */
package com.selvara.gome.gcommon.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty state of a list: an image above a message, centred.
 */
public class ItemNoDataView extends LinearLayout {
    private final ImageView ivImage;
    private final TextView tvTitle;

    public ItemNoDataView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivImage = new ImageView(context);
        addView(ivImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#999999"));
        tvTitle.setGravity(Gravity.CENTER);
        // The 24 is raw pixels, not dp, so the gap looks smaller on denser screens.
        tvTitle.setPadding(0, 24, 0, 0);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Shows drawableId above message; maxLines limits the message, showImage hides the image
     * when false.
     */
    public void setEmptyView(int drawableId, String message, int maxLines, boolean showImage) {
        // The drawable is set even when the image is hidden, so making the image visible later
        // shows this picture.
        ivImage.setImageResource(drawableId);
        ivImage.setVisibility(showImage ? VISIBLE : GONE);
        tvTitle.setMaxLines(maxLines);
        tvTitle.setText(message);
    }
}
