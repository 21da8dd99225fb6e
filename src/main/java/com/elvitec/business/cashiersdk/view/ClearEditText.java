/*
 * An EditText that shows a clear icon as its right compound drawable only while it has focus and
 * holds text. Tapping the icon notifies an optional callback and empties the field. The view is
 * its own focus and text listener, and both paths go through setClearIconVisible, which keeps the
 * other three drawables as they are.
 */
package com.elvitec.business.cashiersdk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elvitec.business.cashiersdk.R;

/**
 * 带清空按钮的EditText
 */

public class ClearEditText extends AppCompatEditText implements TextWatcher , View.OnFocusChangeListener {

    /**
     * Kept so it can be put back each time the icon is shown; index 2 of the compound drawables is
     * the right side.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context,null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Set in onFocusChange and read by onTextChanged, so typing shows the icon only while the
     * field is focused.
     */
    private boolean hasFoucs ;

    private void init() {
        //获取EditText的DrawableRight，有可能为null
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.input_icon_clearance) ;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set once here to
        // its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 抬起的位置落在清除图标的范围内（水平方向在右侧内边距区域，竖直方向在图标高度内）时，视为点击了图标
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right drawable is non-null only while the icon is visible, so taps count only
            // when it shows.
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX() ;
                int y = (int) event.getY() ;
                int icon_height = getCompoundDrawables()[2].getBounds().height() ;
                // Centres the icon vertically: a 100px-high view with a 40px icon gives offset 30,
                // so y must lie between 30 and 70.
                int offset = (getHeight() - icon_height ) / 2 ;
                // x must fall between where the right padding plus drawable begins and where the
                // plain padding begins: width 500, total right padding 60, padding 10 gives 440 <
                // x < 490.
                if ((x > getWidth() - getTotalPaddingRight()) && (x < (getWidth() - getPaddingRight()))) {
                    final boolean inside = y > offset && y < offset + icon_height;
                    if (inside) {
                        // The callback runs before the text is cleared.
                        if(callback!=null){
                            callback.clearText() ;
                        }
                        // Clearing fires onTextChanged, which hides the icon while focused.
                        this.setText("");
                    }
                }
            }
        }
        // The event still reaches super, so normal cursor and selection handling runs.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus ;
         if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
         Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Without focus the icon stays hidden even as text changes.
        if(hasFoucs){
            setClearIconVisible(s.length() > 0);
        }
    }

    /**
     * Lets a host react when the user taps the clear icon.
     */
    public interface ClearTextCallBack{
        void clearText() ;
    }

    public void setCallback(ClearTextCallBack callback) {
        this.callback = callback;
    }

    private ClearTextCallBack callback ;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
