/*
 * Button-like FrameLayout holding a CTextBasic label and a ProgressBar. It switches between a
 * SIMPLE state that shows the label and a LOADING state that shows the spinner with the label
 * emptied. The label text comes from a styled attribute read once in the constructor, and it is
 * that text which SIMPLE restores.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.text.CTextBasic;

public class ButtonWithLoader extends FrameLayout {

    private String btnText;

    private CTextBasic cTextBasic;
    private ProgressBar progressBar;
    private ButtonState state;

    public enum ButtonState {LOADING, SIMPLE}

    public ButtonWithLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.button_with_loader, this);
        state = ButtonState.SIMPLE;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BtWithLoaderStyle, 0, 0);
        try {
            // Index 9 of the BtWithLoaderStyle attributes supplies the text kept in btnText.
            btnText = a.getString(9);

            cTextBasic = (CTextBasic) findViewById(R.id.btn_text);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);

            cTextBasic.setText(btnText);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Changes only the shown label; btnText is untouched, so the next switch to SIMPLE shows the
     * attribute text again.
     */
    public void setText(String text) {
        cTextBasic.setText(text);
    }


    public void changeButtonState(ButtonState newState) {
        state = newState;
        if (state == ButtonState.LOADING) {
            progressBar.setVisibility(VISIBLE);
            cTextBasic.setText("");
        } else {
            progressBar.setVisibility(GONE);
            cTextBasic.setText(btnText);
        }
    }

    public ButtonState getState() {
        return state;
    }

    public void toggleButtonState() {
        if (state == ButtonState.LOADING) {
            changeButtonState(ButtonState.SIMPLE);
        } else {
            changeButtonState(ButtonState.LOADING);
        }
    }

    /**
     * Reports the inner label's background rather than this layout's own, matching what
     * setBackgroundState changes.
     */
    @Override
    public Drawable getBackground() {
        return cTextBasic.getBackground();
    }

    /**
     * true selects the normal rounded background and false the disabled-looking one; only the
     * appearance changes, not the enabled state.
     */
    public void setBackgroundState(boolean option) {

        if (option) {
            cTextBasic.setBackgroundResource(R.drawable.rounded_corner_rectangle);
        } else {
            cTextBasic.setBackgroundResource(R.drawable.rounded_corner_rectangle_disable);
        }
    }

}
