/*
 * Text view sized from the static base textSize, which CButton and CEditText share, plus an
 * attribute offset, times an attribute factor, applied once in the attribute constructor.
 */
package com.telrira.mygeocell.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telrira.mygeocell.R;

public class CTextBasic extends AppCompatTextView {
    /**
     * Changing this base affects only views constructed afterwards.
     */
    public static int textSize = 13;
    int plusTextSize = 0;
    float xTextSize = 1f;


    public CTextBasic(Context context) {
        super(context);
    }


    public CTextBasic(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CtextViewStyle, 0, 0);
        try {
            plusTextSize = a.getInt(1, 0);
            xTextSize = a.getFloat(4, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initTextSize();
    }

    /**
     * Stores the offset only; the text size is not recomputed here.
     */
    public void setPlusTextSize(int xTextSize) {
        this.plusTextSize = xTextSize;
    }

    private void initTextSize() {
        setTextSize((textSize + plusTextSize) * xTextSize);
    }
}
