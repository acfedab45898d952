/*
 * Circular progress bar that writes a title and a value in its centre after the parent has drawn
 * the circle. The title, the value, the fraction of the height used for text and both colors come
 * from styled attributes, with 0.7 and #454545 as defaults for the fraction and the colors. Text
 * is drawn only when the title and the value are both non-empty. A value containing line breaks is
 * split into smaller lines; any other value is laid out with a StaticLayout.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.utils.AppUtils;

/**
 * draws centered text above the circular progress bar
 */
public class InstallmentCircleProgressBar extends CircularProgressBar {

    private String title;
    private String value;
    private float textViewHeightPercent;
    private int titleColor, valueColor;

    public InstallmentCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        title = "";
        value = "";
        textViewHeightPercent = 0.7f;
        titleColor = Color.parseColor("#454545");
        valueColor = Color.parseColor("#454545");

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBarWithText, 0, 0);

        try {
            // getString returns null for an absent attribute, which replaces the empty defaults;
            // hasTextValue treats null the same as empty.
            title = a.getString(1);
            value = a.getString(3);
            textViewHeightPercent = a.getFloat(0, textViewHeightPercent);
            titleColor = a.getColor(2, titleColor);
            valueColor = a.getColor(4, valueColor);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle(); //release the TypedArray so that it can be reused
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);  //draws progress circle background and circle

        if (hasTextValue()) {
            drawTextOnCanvas(canvas);
        }
    }


    private void drawTextOnCanvas(Canvas canvas) {

        // Example: height 400 and fraction 0.7 give textHeight 280, textOffset 60 and
        // titleTextSize 280 / 8 * 4 = 140, so the title baseline sits at y 200; the integer
        // division keeps the size a multiple of 4.
        int textHeight = (int) (getHeight() * textViewHeightPercent);
        int textOffset = (getHeight() - textHeight) / 2;
        int titleTextSize = textHeight / 8 * 4;

        //draw text
        canvas.drawText(title, getWidth() / 2, textOffset + titleTextSize, getTitlePaint(titleTextSize));

        if (value.contains("\n")) {
            String[] valuesSplit = value.split("\n");
            // The 52-pixel value size is shared between the lines: two lines get size 26, with
            // baselines 52 and 78 below the title baseline.
            int valueTextSize = 52 / valuesSplit.length;
            for (int i = 0; i < valuesSplit.length; i++) {
                canvas.drawText(valuesSplit[i],
                        getWidth() / 2,
                        textOffset + titleTextSize + 52 + valueTextSize * i,
                        getValuePaint(valueTextSize));
            }
        } else {
           bla( canvas,  value,  textOffset + titleTextSize + 52 );
        }
    }


    /**
     * Lays the single-line value out at size 52 with a wrap width 200 less than the view's, then
     * shifts the canvas so the layout's origin sits at the horizontal centre and at yPosition.
     */
    private void bla(Canvas canvas, String value, int yPosition  ){

        TextPaint textPaint = new TextPaint();
        textPaint.setTypeface(AppUtils.getFont(getContext(),  -1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(valueColor);
        textPaint.setTextSize(52);
        StaticLayout sl = new StaticLayout(
                value,
                textPaint,
                getWidth() - 200,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false);



        sl.getHeight();



        canvas.translate(getWidth() / 2, yPosition);
        sl.draw(canvas);
    }



    /**
     * title paint
     */
    private Paint getTitlePaint(int textSize){
        Paint textPaint = new TextPaint();
        textPaint.setTypeface(AppUtils.getFont(getContext(),  -1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(titleColor);
        textPaint.setTextSize(textSize);
        return textPaint;
    }

   /**
     * value paint
     */
    private Paint getValuePaint(int textSize){
        Paint textPaint = new TextPaint();
        textPaint.setTypeface(AppUtils.getFont(getContext(),  -1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(valueColor);
        textPaint.setTextSize(textSize);
        return textPaint;
    }

    /**
     * Guards drawing, since the title and the value can be null or empty after construction or
     * after the setters.
     */
    private boolean hasTextValue() {
        return isNotEmpty(title) && isNotEmpty(value);
    }

    private boolean isNotEmpty(String string) {
        return string != null && string.length() > 0;
    }


    ///////////PUBLIC METHODS//////////////////

    public void setText(String title, String value) {
        // invalidate schedules a redraw with the new strings; a null or empty title or value hides
        // all text.
        this.title = title;
        this.value = value;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }
}
