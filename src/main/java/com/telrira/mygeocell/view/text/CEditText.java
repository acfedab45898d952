/*
 * Text input that sizes its text like CTextBasic and reads suffix, number-format and padding
 * settings from CtextViewStyle into protected fields for subclasses. In permanent-keyboard mode it
 * catches Back before the input method sees it and reports it through the handleDismissingKeyboard
 * callback.
 */
package com.telrira.mygeocell.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.utils.AppUtils;

public class CEditText extends TextInputEditText {

    private int plusTextSize = 0;
    private float xTextSize = 1f;
    protected String suffix = "";
    protected float suffixPadding = 0;
    protected boolean numberFormat = false;
    private int fontId = -1;
    private boolean permanentKeyboard;
    private handleDismissingKeyboard handleDismissingKeyboard;

    /**
     * Fields built in code skip the attribute read, so they keep the platform text size and an
     * empty suffix.
     */
    public CEditText(Context context) {
        super(context);
        init();
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CtextViewStyle, 0, 0);
        try {
            plusTextSize = a.getInt(1, 0);
            xTextSize = a.getFloat(4, 1);
            // TypedArray.getString yields null when the attribute is unset, which replaces the
            // empty default.
            suffix = a.getString(2);
            numberFormat = a.getBoolean(0, false);
            suffixPadding = a.getDimension(2, 0);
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

    private void setFont(int fontId) {
        setTypeface(AppUtils.getFont(getContext(), fontId));
    }

    public void setHandleDismissingKeyboard(handleDismissingKeyboard handleDismissingKeyboard) {
        this.handleDismissingKeyboard = handleDismissingKeyboard;
    }

    public boolean isPermanentKeyboard() {
        return permanentKeyboard;
    }

    public void setPermanentKeyboard(boolean permanentKeyboard) {
        this.permanentKeyboard = permanentKeyboard;
    }

    /**
     * When permanentKeyboard is set, the Back release is consumed, so the keyboard stays up and
     * only the callback reacts, if one is set. Every other key event, including the Back press
     * itself, goes to dispatchKeyEvent.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (permanentKeyboard && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (handleDismissingKeyboard != null) {
                handleDismissingKeyboard.dismissKeyboard();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface handleDismissingKeyboard {
        void dismissKeyboard();
    }

}
