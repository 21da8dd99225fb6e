/*
 * Password box built on PassGuardEdit that draws its own look. It draws a rounded border, a white
 * inner panel, dividers that split the width into passwordLength cells and one filled dot per
 * typed character. The constructor converts the sp defaults to pixels, lets XML attributes
 * override them and sets up the two paints. onTextChanged keeps inputCount in step with the text
 * and asks for a redraw, and onDraw renders from that count without calling super, so only these
 * shapes appear.
 */
package com.elvitec.business.cashiersdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import cn.dornezo.passguard.PassGuardEdit;

import com.elvitec.business.cashiersdk.R;

public class WTPasswordInputView extends PassGuardEdit {
    private Paint passwordPaint ; //密码paint
    private int borderColor = Color.LTGRAY;    //边框颜色
    /**
     * These size defaults are in sp until the constructor converts them to pixels.
     */
    private float borderWidth = 5f;            //边框宽度
    private float borderRadius = 3f;           //边框半径
    private int passwordLength = 6;            //密码长度
    private int passwordColor = Color.LTGRAY; //密码颜色
    private float passwordWidth = 8f;           //密码宽度
    private float passwordRadius = 3f;          //密码半径
    /**
     * Length of the current text and the number of dots drawn.
     */
    private int inputCount;                     //输入计数
    private Paint borderPaint;                 //边框paint


    public WTPasswordInputView(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        this.passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The defaults are converted from sp to pixels and truncated to whole pixels before XML
        // values override them.
        this.borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.borderWidth, metrics);
        this.borderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.borderRadius, metrics);
        this.passwordWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.passwordWidth, metrics);
        this.passwordRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.passwordRadius, metrics);

        // Read through the theme with no default style, so only attributes set in XML or the theme
        // override the converted defaults.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WTPasswordInputView, 0, 0);

        this.borderColor = typedArray.getColor(R.styleable.WTPasswordInputView_WTpivBorderColor, this.borderColor);
        this.borderWidth = typedArray.getDimension(R.styleable.WTPasswordInputView_WTpivBorderWidth, this.borderWidth);
        this.borderRadius = typedArray.getDimension(R.styleable.WTPasswordInputView_WTpivBorderRadius, this.borderRadius);
        this.passwordLength = typedArray.getInt(R.styleable.WTPasswordInputView_WTpivPasswordLength, this.passwordLength);
        this.passwordColor = typedArray.getColor(R.styleable.WTPasswordInputView_WTpivPasswordColor, this.passwordColor);
        this.passwordWidth = typedArray.getDimension(R.styleable.WTPasswordInputView_WTpivPasswordWidth, this.passwordWidth);
        this.passwordRadius = typedArray.getDimension(R.styleable.WTPasswordInputView_WTpivPasswordRadius, this.passwordRadius);
        typedArray.recycle();

        // Applied once here; onDraw later changes this paint's colour and stroke width.
        this.borderPaint.setStrokeWidth(this.borderWidth);
        this.borderPaint.setColor(this.borderColor);

        this.passwordPaint.setStrokeWidth(this.passwordWidth);
        // passwordWidth is used as each dot's radius in onDraw.
        this.passwordPaint.setStyle(Paint.Style.FILL);
        this.passwordPaint.setColor(this.passwordColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        RectF outerRect = new RectF(0.0F, 0.0F, width, height);
        borderPaint.setColor(borderColor);
        // A new Paint fills by default, so this paints the whole box in the border colour; the
        // white rectangle inset by 3px then leaves a 3px frame showing.
        canvas.drawRoundRect(outerRect, borderRadius, borderRadius, borderPaint);
        RectF innerRect = new RectF(outerRect.left + 3f, outerRect.top + 3f, outerRect.right - 3f, outerRect.bottom - 3f);
        borderPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(innerRect, borderRadius, borderRadius, borderPaint);

        borderPaint.setColor(borderColor);
        // Set after the two fills because drawLine uses the stroke width, and from here on
        // borderPaint keeps a width of 2.
        borderPaint.setStrokeWidth(2f);
        for (int i = 1; i < passwordLength; i++) {
            // Integer arithmetic: width 600 with 6 cells puts dividers at 100, 200, 300, 400 and
            // 500.
            float dividerX = width * i / passwordLength;
            canvas.drawLine(dividerX, 0, dividerX, height, borderPaint);
        }

        int centerY = height / 2;
        // With width 600 and 6 cells, halfCell is 50, so dot j is centred at 100j + 50.
        int halfCell = width / passwordLength / 2;
        for (int j = 0; j < inputCount; j++) {
            float dotX = width * j / passwordLength + halfCell;
            canvas.drawCircle(dotX, centerY, passwordWidth, this.passwordPaint);
        }

    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Counts characters in the text passed in, then invalidate triggers onDraw with the new
        // dot count.
        this.inputCount = text.toString().length();
        invalidate();
    }


}
