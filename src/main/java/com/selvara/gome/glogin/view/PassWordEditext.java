/*
 * An EditText that paints its own four-box code input. onDraw fills the view white and draws four
 * rounded outline boxes separated by fixed spacing. It then draws each typed character, or a dot
 * when isPassword is set, near the middle of its box, and a blinking vertical cursor in the next
 * box when isWaitInput is set. onTextChanged caches the text and its length, redraws, and notifies
 * the registered listener when the length is four. A Timer scheduled on attach toggles the cursor
 * flag every 500 ms and posts a redraw; detaching cancels it.
 */
package com.selvara.gome.glogin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 文 件 描 述：登录--模拟输入input输入
 */

public class PassWordEditext extends AppCompatEditText {
    private Context mContext;

    private int mWidth; // 整个控件的宽
    private int mHeight; // 整个控件的高

    private final int PWD_SPACING = 40; // 每个密码框之间的间距

    private final int PWD_SIZE = 7; // 密码圆点大小

    private final int PWD_LENGTH = 4;  // 密码或验证码的长度

    /**
     * Number of characters currently typed; onDraw draws this many characters or dots, and the
     * cursor sits in the box at this index.
     */
    private int mInputLength;

    // 文本全局变量
    private String text;

    private RectF mRect; // 密码框矩形
    private boolean isPassword = false; // 是否是密码格式
    private boolean isWaitInput = false;

    private Paint mPwdPaint, mPwdPaintText, mRectPaint, mCurPaintText;

    public PassWordEditext(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPwdPaint = new Paint();
        mPwdPaint.setColor(Color.parseColor("#333333"));
        mPwdPaint.setStyle(Paint.Style.FILL);
        // 抗锯齿
        mPwdPaint.setAntiAlias(true);

        mPwdPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPwdPaintText.setColor(Color.parseColor("#333333"));
        mPwdPaintText.setTextSize(60);

        mRectPaint = new Paint();
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(Color.parseColor("#333333"));
        mRectPaint.setAntiAlias(true);

        mCurPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurPaintText.setColor(Color.parseColor("#333333"));
        mCurPaintText.setStrokeWidth(3F);
        mCurPaintText.setStyle(Paint.Style.FILL);

        //闪动光标初始化
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so it uses postInvalidate rather than
                // invalidate to request the redraw.
                isCursorShowing = !isCursorShowing;
                postInvalidate();
            }
        };
        // The constructor creates the first Timer and task, so the first attach can schedule
        // without building them; onAttachedToWindow rebuilds them only after a detach has nulled
        // timer.
        timer = new Timer();
    }
    private boolean isCursorShowing;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer accepts no new tasks and a TimerTask can be scheduled only once, so
        // after a detach both are created again here.
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    isCursorShowing = !isCursorShowing;
                    postInvalidate();
                }
            };
        }
        // Initial delay 0 and period 500 ms, so the cursor flips visibility twice a second.
        timer.scheduleAtFixedRate(timerTask, 0, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
        // Nulling the field is what tells the next onAttachedToWindow to build a fresh Timer and
        // task.
        timer = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获得控件的高和宽
        mWidth = getWidth();
        mHeight = getHeight();

        canvas.drawColor(Color.WHITE);

        Paint myPaint = new Paint();
        myPaint.setColor(Color.WHITE);

        canvas.drawRect(0, 0, mWidth, mHeight, myPaint);

        // 每个矩形的宽度
        int pwdRectWidth = (mWidth - PWD_SPACING * (PWD_LENGTH - 1)) / PWD_LENGTH;

        // Box width example: in a 600 px wide view, (600 - 40*3) / 4 = 120, so the boxes start at
        // x = 0, 160, 320 and 480.
        for (int i = 0; i < PWD_LENGTH; i++) {
            //空心矩形
            float left = (float) (i * (pwdRectWidth + PWD_SPACING));
            float top = 2;
            float right = left + pwdRectWidth - 1f;
            float buttom = mHeight - top;

            // 左边和上边间隔2,右边和下边间隔-1,为了四条边都显示，四边形的宽要小于控件的宽
            RectF rect = new RectF();
            rect.left = left + 2;
            rect.top = top;
            rect.right = right;
            rect.bottom = buttom;

            //绘制圆角矩形
            canvas.drawRoundRect(rect, 10F, 10F, mRectPaint);
        }

        //实心圆
        for (int i = 0; i < mInputLength; i++) {
            // The glyph anchor is 20 px left of the box centre and 20 px below the vertical
            // middle; with 120 px boxes, character i = 1 is drawn at x = 160 + 60 - 20 = 200, and
            // y is the text baseline.
            int x = (pwdRectWidth + PWD_SPACING) * i + pwdRectWidth / 2 - 20;
            int y = mHeight / 2 + 20;
            if (!isPassword) {//如果密码不显示，展示字符串
                // charAt(i) depends on text and mInputLength being updated together in
                // onTextChanged.
                canvas.drawText(String.valueOf(text.charAt(i)), x, y, mPwdPaintText);
            } else {
                canvas.drawCircle(x, y, PWD_SIZE, mPwdPaint);
            }
        }

        //闪动光标
        if (isWaitInput) {
            if (!isCursorShowing) {
                int cursorIndex = mInputLength;
                int beginX = (pwdRectWidth + PWD_SPACING) * cursorIndex + pwdRectWidth / 2;
                // The cursor's vertical span comes from the box width, not the view height: for a
                // 120 px box it runs from y = 60 - 30 = 30 to y = 60 + 24 = 84.
                int beginY = pwdRectWidth / 2 - pwdRectWidth / 4;
                int endY = pwdRectWidth / 2 + pwdRectWidth / 5;
                canvas.drawLine(beginX, beginY, beginX, endY, mCurPaintText);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mInputLength = text.toString().length();
        this.text = text.toString();
        invalidate();
        // Fires on every change that leaves exactly four characters, including when an edit
        // shortens longer text back to four; any other length never calls it.
        if (mInputLength == 4) {//固定只实现4位的密码长度，若需要修改，通过判断mInputLength和用户设置密码长度
            if (null != mOnInputFinishListener)
                mOnInputFinishListener.onInputFinish(text.toString());
        }
    }

    private OnInputFinishListener mOnInputFinishListener;

    /**
     * Holds a single listener: a later call replaces the earlier one, and null stops notification.
     */
    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener){
        this.mOnInputFinishListener = onInputFinishListener;
    }

    public interface OnInputFinishListener{
        void onInputFinish(String pwd);
    }
}
