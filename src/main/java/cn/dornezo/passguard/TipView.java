/*
 * Draws a key-press tip bubble whose size follows the given width: it measures and draws at width
 * by twice the width. A stretched nine-patch background from the keyboard's assets is chosen by
 * direction: "left", "right", or the default image for "bottom" and anything else. The key text is
 * drawn large and centred near the top, shifted down for "bottom". onMeasure honours the parent's
 * size constraints around that preferred size.
 */
package cn.dornezo.passguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

public final class TipView extends android.view.View
{
	private Path path = new Path();
	private String text = "";
	private Context context = null;
	private int width = 0;
	private int offset = 0;
	private String direction;

	/**
	 * width is in pixels and drives every dimension drawn; direction must not be null, since
	 * onDraw calls equals on it.
	 */
	public TipView(Context context, String text, int width, int offset, String direction, int[] keyPositions)
	{
		super(context);

		new Region();
		this.text = text;
		this.context = context;
		this.width = width;
		this.offset = offset;
		this.direction = direction;
	}

	@Override
	protected final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		int drawingHeight = this.width << 1;

		String bgName = "yyt_tip.9.png";

		int topMargin = 0;
		if (this.direction.equals("left")) {
			bgName = "yyt_lefttip.9.png";
		} else if (this.direction.equals("right")) {
			bgName = "yyt_righttip.9.png";
		} else if (this.direction.equals("bottom")) {
			// "bottom" keeps the default image but starts the shape lower, e.g. width 60 gives a
			// top margin of 40.
			topMargin = (int)(this.width / 1.5D);
		}

		if (this.direction.equals("left"))
		{
			// The left and right shapes are inset by 8 pixels on the left and right edges
			// respectively.
			this.path.addRoundRect(new RectF(8.0F, topMargin, this.width, drawingHeight), 10.0F, 10.0F, Path.Direction.CW);
		}
		else if (this.direction.equals("right")) {
			this.path.addRoundRect(new RectF(0.0F, topMargin, this.width - 8, drawingHeight), 10.0F, 10.0F, Path.Direction.CW);
		}
		else {
			this.path.addRoundRect(new RectF(0.0F, topMargin, this.width, drawingHeight), 10.0F, 10.0F, Path.Direction.CW);
		}

		RectF f = new RectF();

		// The path's bounds become the rectangle the nine-patch is stretched into; the path itself
		// is filled with alpha 0, so it stays invisible.
		this.path.computeBounds(f, true);
		Paint pl = new Paint();

		pl.setStyle(Paint.Style.FILL);
		pl.setAlpha(0);
		pl.setAntiAlias(true);

		canvas.drawPath(this.path, pl);
		Bitmap bitmap = KeyboardResources.getInstance(this.context).assetBitmap(bgName);
		// The asset bitmap must carry a nine-patch chunk for this to stretch correctly.
		NinePatch patch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
		patch.draw(canvas, f);

		// Text size is two thirds of the width; e.g. width 60 gives size 40, with the baseline at
		// y 40, or 80 for "bottom".
		pl.setTextSize((this.width << 1) / 3);
		pl.setColor(Color.BLACK);
		Paint.FontMetricsInt fontMetricsInt = pl.getFontMetricsInt();
		pl.setTextAlign(Paint.Align.CENTER);
		if (this.direction.equals("bottom")) {
			canvas.drawText(this.text, this.width / 2, (this.width << 2) / 3, pl);
		} else {
			canvas.drawText(this.text, this.width / 2, (this.width << 1) / 3, pl);
		}

		pl.setColor(Color.BLACK);

		// Converts 11sp to pixels with the scaled density, adding 0.5 to round to the nearest
		// integer.
		int textsize = (int)(KeyboardResources.getInstance(this.context).sizeValue("11sp") * this.context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
		pl.setTextSize(textsize);

		int startX;
		int startY;
		if (this.direction.equals("bottom")) {
			startX = this.width / 2;
			// For example, width 60 with "bottom" gives (30, 108).
			startY = this.width * 9 / 5;
		} else if (this.direction.equals("left")) {
			startX = this.width / 4;
			startY = this.width * 7 / 4;
		} else if (this.direction.equals("right")) {
			startX = this.width * 9 / 12;
			startY = this.width * 7 / 4;
		} else {
			startX = this.width / 2;
			startY = this.width * 7 / 4;
		}

		canvas.drawText("", startX, startY, pl);
		// Invalidating inside onDraw schedules another draw, so the view keeps redrawing while it
		// is shown.
		invalidate();
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int specWidthMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec);
		int specWidthSize = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
		int measuredWidth = this.width;

		// EXACTLY takes the parent's size, AT_MOST clamps the preferred size, and anything else
		// uses it as is; e.g. width 60 under AT_MOST 50 measures 50 wide.
		if (specWidthMode == android.view.View.MeasureSpec.EXACTLY) {
			measuredWidth = specWidthSize;
		} else if (specWidthMode == android.view.View.MeasureSpec.AT_MOST) {
			measuredWidth = Math.min(measuredWidth, specWidthSize);
		} else {
			measuredWidth = this.width;
		}

		int specHeightMode = android.view.View.MeasureSpec.getMode(heightMeasureSpec);
		int specHeightSize = android.view.View.MeasureSpec.getSize(heightMeasureSpec);
		int measuredHeight = this.width << 1;

		if (specHeightMode == android.view.View.MeasureSpec.EXACTLY) {
			measuredHeight = specHeightSize;
		} else if (specHeightMode == android.view.View.MeasureSpec.AT_MOST) {
			measuredHeight = Math.min(measuredHeight, specHeightSize);
		} else {
			measuredHeight = this.width << 1;
		}

		setMeasuredDimension(measuredWidth, measuredHeight);
	}
}
