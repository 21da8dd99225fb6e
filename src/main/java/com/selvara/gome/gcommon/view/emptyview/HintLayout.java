/*
 * Shows a hint layout (an animation or icon, a text line and a button) as a child of this
 * FrameLayout, for screens with no data. The first show() inflates widget_hint_layout and fills
 * the view fields, and hide() and isShow() work on that inflated child's visibility. Until show()
 * has run, the setters that check for null do nothing and getmBtnMore() returns null.
 */
package com.selvara.gome.gcommon.view.emptyview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvara.gome.gcommon.R;

/**
 * 描述: 空数据自定义View
 */
public final class HintLayout extends FrameLayout {

    private LottieAnimationView mImageView;
    private TextView mTextView;
    private AppCompatTextView mBtnMore;
    public AppCompatTextView getmBtnMore() {
        return mBtnMore;
    }
    private ViewGroup mMainLayout;

    public HintLayout(@NonNull Context context) {
        this(context, null);
    }

    public HintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Chains to the four-argument FrameLayout constructor, which needs API 21, so the lint check
     * is suppressed here and on the next constructor.
     */
    @SuppressLint("NewApi")
    public HintLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @SuppressLint("NewApi")
    public HintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Because it is clickable and focusable, this view consumes touches that reach it, so they
        // do not fall through to views beneath it.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * 显示空数据布局
     */
    public void show() {
        // Inflation happens once, on the first call, and later calls reuse mMainLayout.
        if (mMainLayout == null) {
            initLayout();
        }
        if (!isShow()) {
            mMainLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏空数据布局
     */
    public void hide() {
        if (mMainLayout != null && isShow()){
            // INVISIBLE rather than GONE keeps the child's space, and the HintLayout itself stays
            // visible.
            mMainLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * 隐藏查看更多的按钮
     * @param isBy 是否隐藏按钮
     */
    public void hintBtnMore(boolean isBy){
        if(mBtnMore!=null){
            mBtnMore.setVisibility(isBy?GONE:VISIBLE);
        }
    }
    /**
     * 当前布局是否显示
     */
    public boolean isShow() {
        // Returns false before the first show(), since mMainLayout is still null.
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    /**
     * 设置图标
     */
    public void setIcon(@DrawableRes int id) {
        setIcon(ContextCompat.getDrawable(getContext(), id));
    }

    /**
     * 设置图标
     */
    public void setIcon(Drawable drawable) {
        if (mImageView != null) {
            mImageView.setImageDrawable(drawable);
        }
    }

    public void setBtnBg(int id){
        if (mBtnMore != null) {
            mBtnMore.setBackgroundResource(id);
        }
    }

    public void setBtnTitle(String strTitle){
        if (mBtnMore != null) {
            mBtnMore.setText(strTitle);
        }
    }
    /**
     * 设置动画
     */
    public void setAnim(@RawRes int id){
        // mImageView is set only by initLayout, so show() has to run before this call.
        mImageView.setAnimation(id);
        mImageView.playAnimation();
    }
    /**
     * 设置内容
     */
    public void setHint(@StringRes int id) {
        setHint(getResources().getString(id));
    }

    /**
     * 设置内容
     */
    public void setHint(CharSequence hint) {
        // A null hint is ignored and the previous text stays.
        if (mTextView != null && hint != null) {
            mTextView.setText(hint);
        }
    }

    /** 初始化布局 */
    private void initLayout() {
        // With attachToRoot false, the root gets layout params from this FrameLayout but is not
        // added yet; addView below attaches it once the fields and background are set.
        mMainLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_hint_layout, this, false);
        mImageView = mMainLayout.findViewById(R.id.iv_hint_icon);
        mTextView = mMainLayout.findViewById(R.id.iv_hint_text);
        mBtnMore = mMainLayout.findViewById(R.id.btn_more);
        // With no background in the XML, the theme's windowBackground drawable is read and
        // applied, and the TypedArray is recycled afterwards.
        if (mMainLayout.getBackground() == null) {
            TypedArray array = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            mMainLayout.setBackground(array.getDrawable(0));
            array.recycle();
        }
        addView(mMainLayout);
    }

    /**
     * The target is chosen once, at call time. A listener set before show() or while hidden stays
     * on this view, and a later show() does not move it.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // 如果当前布局正在显示，那么就把点击事件传给主布局
        if (isShow()) {
            mMainLayout.setOnClickListener(listener);
        } else {
            super.setOnClickListener(listener);
        }
    }
}
