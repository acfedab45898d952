/*
 * Text span that applies a given Typeface object, rather than looking up a family by name, both
 * when drawing and when measuring text.
 */
package com.telrira.mygeocell.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        // A null typeface leaves the paint's current typeface as it is.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
