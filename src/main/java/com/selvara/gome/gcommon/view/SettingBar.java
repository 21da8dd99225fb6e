/*
 * Inflates the row layout into itself and keeps its icon, title and value views. The constructor
 * reads the four styled attributes once and passes each through the public setter that code calls
 * later. A bar set up in XML therefore ends in the same state as one set up by calls. Setters
 * return this so calls can be chained.
 */
package com.selvara.gome.gcommon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;

/**
 * A settings row (layout widget_setting_bar): an optional icon and a title on the left, a value
 * or a grey hint on the right, then an arrow. The layout attributes bar_leftText, bar_rightText,
 * bar_rightHint and bar_leftIcon set them up front.
 */
public class SettingBar extends LinearLayout {
    private final ImageView mLeftIcon;
    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot is true, so the inflated views become children of this bar and the
        // findViewById calls below find them in it.
        LayoutInflater.from(context).inflate(R.layout.widget_setting_bar, this, true);
        mLeftIcon = findViewById(R.id.setting_bar_left_icon);
        mLeftView = findViewById(R.id.setting_bar_left_text);
        mRightView = findViewById(R.id.setting_bar_right_text);
        // With null attrs, from the one-argument constructor, every read gives its default: no
        // texts and icon id 0, so the icon starts hidden.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        setLeftText(array.getText(R.styleable.SettingBar_bar_leftText));
        setRightText(array.getText(R.styleable.SettingBar_bar_rightText));
        setRightHint(array.getText(R.styleable.SettingBar_bar_rightHint));
        setLeftIcon(array.getResourceId(R.styleable.SettingBar_bar_leftIcon, 0));
        // Recycled only after the last attribute read; reading after this is not allowed.
        array.recycle();
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public SettingBar setLeftIcon(int drawableId) {
        // Id 0 means no icon: the previous image is left alone and the view is set to GONE, so the
        // title shifts to the left edge.
        if (drawableId != 0) {
            mLeftIcon.setImageResource(drawableId);
        }
        mLeftIcon.setVisibility(drawableId != 0 ? VISIBLE : GONE);
        return this;
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public SettingBar setRightHint(CharSequence hint) {
        // The hint shows only while the right text is empty, so setRightText with a value replaces
        // the grey hint.
        mRightView.setHint(hint);
        return this;
    }
}
