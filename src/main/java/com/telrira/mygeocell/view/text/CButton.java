/*
 * Button whose text size is the shared CTextBasic.textSize base plus an offset, times a factor,
 * both read from the CtextViewStyle attributes; e.g. offset 2 and factor 1.5 give (13 + 2) * 1.5 =
 * 22.5 sp.
 */
package com.telrira.mygeocell.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telrira.mygeocell.R;

public class CButton extends AppCompatButton {
    int plusTextSize = 0;
    float xTextSize = 1f;

    /**
     * Buttons built in code skip the attribute read and keep the platform text size.
     */
    public CButton(Context context) {
        super(context);
        init();
    }

    public CButton(Context context, AttributeSet attrs) {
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

    private void initTextSize() {
        setTextSize((CTextBasic.textSize + plusTextSize) * xTextSize);
    }

    private void init() {
    }
}
