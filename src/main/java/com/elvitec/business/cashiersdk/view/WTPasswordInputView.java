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

/**
 * Password box drawn as passwordLength equal cells, with a filled dot for each character typed.
 */
public class WTPasswordInputView extends PassGuardEdit {
    private Paint passwordPaint ; //密码paint
    private int borderColor = Color.LTGRAY;    //边框颜色
    private float borderWidth = 5f;            //边框宽度
    private float borderRadius = 3f;           //边框半径
    private int passwordLength = 6;            //密码长度
    private int passwordColor = Color.LTGRAY; //密码颜色
    private float passwordWidth = 8f;           //密码宽度
    private float passwordRadius = 3f;          //密码半径
    private int inputCount;                     //输入计数
    private Paint borderPaint;                 //边框paint


    public WTPasswordInputView(Context paramContext,
                               AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The defaults are converted to pixels and truncated
        // to whole pixels before XML values override them.
        this.borderWidth = (int) TypedValue.applyDimension(2, this.borderWidth, metrics);
        this.borderRadius = (int) TypedValue.applyDimension(2, this.borderRadius, metrics);
        this.passwordWidth = (int) TypedValue.applyDimension(2, this.passwordWidth, metrics);
        this.passwordRadius = (int) TypedValue.applyDimension(2, this.passwordRadius, metrics);

        TypedArray localTypedArray = paramContext.getTheme().obtainStyledAttributes(paramAttributeSet, R.styleable.WTPasswordInputView, 0, 0);

        this.borderColor = localTypedArray.getColor(R.styleable.WTPasswordInputView_WTpivBorderColor, this.borderColor);
        this.borderWidth = localTypedArray.getDimension(R.styleable.WTPasswordInputView_WTpivBorderWidth, this.borderWidth);
        this.borderRadius = localTypedArray.getDimension(R.styleable.WTPasswordInputView_WTpivBorderRadius, this.borderRadius);
        this.passwordLength = localTypedArray.getInt(R.styleable.WTPasswordInputView_WTpivPasswordLength, this.passwordLength);
        this.passwordColor = localTypedArray.getColor(R.styleable.WTPasswordInputView_WTpivPasswordColor, this.passwordColor);
        this.passwordWidth = localTypedArray.getDimension(R.styleable.WTPasswordInputView_WTpivPasswordWidth, this.passwordWidth);
        this.passwordRadius = localTypedArray.getDimension(R.styleable.WTPasswordInputView_WTpivPasswordRadius, this.passwordRadius);
        localTypedArray.recycle();

        this.borderPaint.setStrokeWidth(this.borderWidth);
        this.borderPaint.setColor(this.borderColor);

        this.passwordPaint.setStrokeWidth(this.passwordWidth);
        this.passwordPaint.setStyle(Paint.Style.FILL);
        this.passwordPaint.setColor(this.passwordColor);
    }

    @Override
    protected void onDraw(Canvas paramCanvas) {
        int n = getWidth();
        float f1 = n;
        int m = getHeight();
        float f2 = m;
        // An outer rounded rectangle in borderColor, overdrawn by a white one inset 3 px. Only a
        // thin rim of the border color shows.
        RectF localRectF2 = new RectF(0.0F, 0.0F, f1, f2);
        borderPaint.setColor(borderColor);
        paramCanvas.drawRoundRect(localRectF2, borderRadius, borderRadius, borderPaint);
        float f3 = localRectF2.left + 3f;
        float f4 = localRectF2.top + 3f;
        float f5 = localRectF2.right - 3f;
        float f6 = localRectF2.bottom - 3f;
        RectF localRectF1 = new RectF(f3, f4, f5, f6);
        // -1 is opaque white (0xFFFFFFFF).
        borderPaint.setColor(-1);
        paramCanvas.drawRoundRect(localRectF1, borderRadius, borderRadius, borderPaint);

        borderPaint.setColor(borderColor);
        // The stroke is set to 2 after the drawing above, so later frames also draw the outer box
        // with this paint.
        borderPaint.setStrokeWidth(2f);
        for (int i2 = 1; i2 < passwordLength; i2++) {
            // Integer division puts the dividers at whole pixels. For example, width 600 and
            // length 6 give dividers at 100, 200, 300, 400 and 500.
            float f22 = n*i2/passwordLength;
            paramCanvas.drawLine(f22, 0, f22, f2, borderPaint);
        }

        int k = m / 2;
        // Half a cell width. With width 600 and length 6 this is 50, so dots are centered at 50,
        // 150, 250 and so on.
        int l = n / passwordLength / 2;
        for (int j = 0; j < inputCount; j++) {
            float f12 = k;
            float f21=n * j / passwordLength + l;
            // passwordWidth is used as the dot radius.
            paramCanvas.drawCircle(f21, f12, passwordWidth, this.passwordPaint);
        }

    }


    @Override
    protected void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        super.onTextChanged(paramCharSequence, paramInt1, paramInt2, paramInt3);
        // Only the length is kept. The view never reads the characters to draw.
        this.inputCount = paramCharSequence.toString().length();
        invalidate();
    }


}
