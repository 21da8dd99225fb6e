/*
 * RelativeLayout that rounds each of its four corners on its own. It draws the children into an
 * offscreen layer and then erases the area outside each corner arc. Radii come from XML: zRadius
 * sets a shared value, each corner attribute overrides it, and a radius of 0 leaves that corner
 * square.
 */
package com.elvitec.business.cashiersdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elvitec.business.cashiersdk.R;

public class ZRoundAngleRelativeLayout extends RelativeLayout {
    public ZRoundAngleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZRoundAngleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(attrs!=null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ZRoundAngleRelativeLayout);
            // r defaults to 0, and without attrs every radius stays 0, so no corner is masked.
            float r = t.getDimension(R.styleable.ZRoundAngleRelativeLayout_zRadius, 0);
            topLeftRadius = t.getDimension(R.styleable.ZRoundAngleRelativeLayout_zTopLeftRadius, r);
            topRightRadius = t.getDimension(R.styleable.ZRoundAngleRelativeLayout_zTopRightRadius, r);
            bottomLeftRadius = t.getDimension(R.styleable.ZRoundAngleRelativeLayout_zBottomLeftRadius, r);
            bottomRightRadius = t.getDimension(R.styleable.ZRoundAngleRelativeLayout_zBottomRightRadius, r);
            t.recycle();
        }

        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes destination pixels wherever the mask is drawn, so each corner wedge
        // becomes transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer means DST_OUT clears only the children's pixels, not what lies
        // behind this layout.
        canvas.saveLayer(new RectF(0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()), this.layerPaint, 31);
        super.dispatchDraw(canvas);

        if(topLeftRadius>0f) {
            Path path = new Path();
            // Wedge between the corner and the arc: radius 20 goes from (0,20) to (0,0), then to
            // (20,0), then sweeps −90° from −90° on the 40×40 oval back to (0,20).
            path.moveTo(0f, topLeftRadius);
            path.lineTo(0f, 0f);
            path.lineTo(topLeftRadius, 0f);
            path.arcTo(new RectF(0f, 0f, 2f * topLeftRadius, 2f * topLeftRadius), -90f, -90f);
            path.close();
            canvas.drawPath(path, maskPaint);
        }

        if(topRightRadius>0f) {
            int width = getWidth();
            Path path = new Path();
            // Goes from (w−r,0) to (w,0) and (w,r), then the arc starts at 0°, the oval's right
            // point (w,r), and sweeps −90° to its top point (w−r,0).
            path.moveTo((float) width - topRightRadius, 0.0f);
            path.lineTo((float) width, 0.0f);
            path.lineTo((float) width, topRightRadius);
            path.arcTo(new RectF((float) width - 2f * topRightRadius, 0.0f, (float) width, 0f + 2f * topRightRadius), 0f, -90f);
            path.close();
            canvas.drawPath(path, maskPaint);
        }

        if(bottomLeftRadius>0f) {
            int h = getHeight();
            Path path = new Path();
            // Goes from (0,h−r) to (0,h) and (r,h), then the arc runs from 90°, the bottom point
            // (r,h), through +90° to the left point (0,h−r).
            path.moveTo(0.0f, (float) h - bottomLeftRadius);
            path.lineTo(0f, (float) h);
            path.lineTo(bottomLeftRadius, (float) h);
            path.arcTo(new RectF(0.0f, (float) h - 2f * bottomLeftRadius, 0f + 2f * bottomLeftRadius, (float) h), 90f, 90f);
            path.close();
            canvas.drawPath(path, maskPaint);
        }

        if(bottomRightRadius>0f) {
            int h = getHeight();
            int w = getWidth();
            Path path = new Path();
            // Goes from (w−r,h) to (w,h) and (w,h−r), then the arc runs from 0°, the right point
            // (w,h−r), through +90° to the bottom point (w−r,h).
            path.moveTo((float) w - bottomRightRadius, (float) h);
            path.lineTo((float) w,(float) h);
            path.lineTo((float)w,(float)h-bottomRightRadius);
            path.arcTo(new RectF((float)w-2*bottomRightRadius,(float)h-2*bottomRightRadius,(float)w,(float)h),0f,90f);
            path.close();
            canvas.drawPath(path,maskPaint);
        }

        // Composites the masked layer back onto the canvas; it must follow all four masks.
        canvas.restore();
    }

    private Paint maskPaint;
    private Paint layerPaint;
    /**
     * All corner radii are in pixels and stay 0 unless set from XML.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
}
