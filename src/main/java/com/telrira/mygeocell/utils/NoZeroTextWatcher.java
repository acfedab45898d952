/*
 * Clears an EditText whenever its whole text is exactly "0", so a lone zero cannot stay in the
 * field.
 */
package com.telrira.mygeocell.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class NoZeroTextWatcher implements TextWatcher {

    private final EditText editText;

    public NoZeroTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // String.matches must match the whole text, so "0" is cleared but "05" and "00" stay; the
        // nested call with empty text matches nothing.
        if (charSequence.toString().matches("^0")) {
            editText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
