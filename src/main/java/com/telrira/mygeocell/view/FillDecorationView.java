/*
 * View that draws a grey, full-height bar centred horizontally, whose width grows from nothing to
 * the whole view as createAnimation runs widthPercent from 0 to 1.
 */
package com.telrira.mygeocell.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.telrira.mygeocell.R;

public class FillDecorationView extends View {

    private float widthPercent = 0f;

    public FillDecorationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Half the width times the fraction is the bar's half-extent: width 300 at fraction 0.5
        // gives offset 75 and a bar from x 75 to x 225.
        drawRect(canvas, getWidth()/2 * widthPercent);
        canvas.restore();

        super.onDraw(canvas);
    }

    private void drawRect(Canvas canvas, float offset){

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(),R.color._d8d8d8));

        canvas.drawRect(getWidth()/2 - offset,
                0,
                getWidth()/2 + offset,
                getHeight(),
                paint);
    }

    /**
     * Each call starts a new 300 ms eased animation after a 100 ms delay, beginning again from
     * zero width; postInvalidate queues a redraw for each frame.
     */
    public void createAnimation(){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(300);
        valueAnimator.setStartDelay(100);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                widthPercent = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.start();
    }
}
