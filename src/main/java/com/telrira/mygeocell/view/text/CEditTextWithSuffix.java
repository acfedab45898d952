/*
 * Input that paints a suffix after the typed text on each draw, prefixed with an English ordinal
 * ending when number formatting is on and the language value is 2. The paints are set up in
 * onFinishInflate, so they take the view's color and size only when it is inflated from a layout.
 */
package com.telrira.mygeocell.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.telrira.mygeocell.utils.Settings;

public class CEditTextWithSuffix extends CEditText {


    TextPaint textPaint = new TextPaint();
    Paint paint = new Paint();

    public CEditTextWithSuffix(Context context) {
        super(context);
    }

    public CEditTextWithSuffix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String inputNumber = getText().toString();

        String suffixText;
        if (!inputNumber.isEmpty()) {
            if (isEnglishFormated()) {
                // In ordinal mode the text must parse as an int; e.g. "21" gives "st" followed by
                // a space and the suffix.
                suffixText = getOffset(Integer.valueOf(getText().toString())) + " " + suffix;
            } else {
                suffixText = suffix;
            }
        } else {
            suffixText = "";
        }

        int pre = (int) textPaint.measureText(getText().toString());
        boolean englishFormated = isEnglishFormated();
        // Horizontal shift: e.g. text "21" with left padding 10 in ordinal mode gives 2 * 2 + 10 =
        // 14, added to the measured text width; the suffix goes at the larger of that and
        // suffixPadding.
        double offset = inputNumber.length() * (englishFormated ? 2 : 3.5) + getPaddingLeft();

        canvas.drawText(suffixText, Math.max((int) (pre + offset), suffixPadding), getBaseline(), paint);
    }

    private boolean isEnglishFormated() {
        return numberFormat && Settings.getInstance().getLanguage().getIntValue()==2;
    }


    /**
     * 11 to 13 give "th"; otherwise the last digit decides, so 21 gives "st", 22 "nd" and 12 "th".
     */
    private String getOffset(int n) {
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.LEFT);

        paint.setColor(Color.parseColor("#8F8F8F"));
        paint.setTextSize(getTextSize());
    }
}
