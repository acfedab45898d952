/*
 * TextInputLayout that keeps its EditText's background as a bottom border and switches to an error
 * border while isError is set. setError(CharSequence) shows the message, sets the flag from
 * whether that message is non-null and registers a watcher, so the first edit afterwards clears
 * the flag and hides the error area. drawableStateChanged reapplies the matching border on each
 * state change.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.telrira.mygeocell.R;

@SuppressWarnings("unused")
public class CBorderedTextInputLayout extends TextInputLayout {

    private boolean isError;
    /**
     * Kept for the ContextCompat drawable lookups.
     */
    private Context context;
    private MyTextWatcher myTextWatcher;


    public CBorderedTextInputLayout(Context context) {
        super(context);
        isError = false;
        initialize(context);
    }

    public CBorderedTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        isError = false;
        initialize(context);
    }

    public CBorderedTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isError = false;
        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;
        myTextWatcher = new MyTextWatcher();
    }

    /**
     * Picks the border from isError after every drawable state change, so the flag decides the
     * look; getEditText is null until an EditText has been added.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        final EditText editText = getEditText();

        if (editText != null) {
            if (isError) {
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.bottom_border_error));
            } else {
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.bottom_border));
            }
        }
    }

    @Override
    public void setError(CharSequence error) {
        // The layout is left enabled after this call, whatever its enabled state was before.
        setEnabled(false);
        super.setError(error);
        setEnabled(true);
        isError = error != null;

        final EditText editText = getEditText();
        if (editText != null) {
            // Removing before adding keeps at most one copy of the watcher registered across
            // repeated calls.
            editText.removeTextChangedListener(myTextWatcher);
            if (isError) {
                editText.addTextChangedListener(myTextWatcher);
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.bottom_border_error));
            } else {
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.bottom_border));
            }
        }
    }

    public boolean isError() {
        return isError;
    }

    /**
     * Changes only the flag and the border; the message, the error area and the watcher are left
     * as they are.
     */
    public void setError(boolean error) {
        this.isError = error;
        drawableStateChanged();

    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clears the border and hides the error area on a keystroke; the watcher stays
            // registered, so later edits repeat this until setError(null) removes it.
            setError(false);
            setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
