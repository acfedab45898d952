/*
 * Draws a grey full ring with a blue arc over it, both stroked 4 dp wide. setProgress and
 * setProgressColor store the new value and call invalidate so that onDraw repaints.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrira.mygeocell.R;

/**
 * A ring with a progress arc starting at the top. The progress is a percentage; a positive value
 * sweeps clockwise, a negative one counter-clockwise.
 */
public class CircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    /**
     * Not clamped. Each unit is 3.6 degrees, so 100 gives a full ring and larger values add
     * nothing visible.
     */
    private int progress;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color._d8d8d8));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.blue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so shrinking the side by one stroke width
        // keeps the ring inside the view. Example: a 100 by 80 view with an 8 px stroke gives a 72
        // px square at left 14, top 4.
        float size = Math.min(getWidth(), getHeight()) - strokeWidth;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // Starts at -90 degrees, the top; 25 percent sweeps 90 degrees, reaching the right side.
        canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }
}
