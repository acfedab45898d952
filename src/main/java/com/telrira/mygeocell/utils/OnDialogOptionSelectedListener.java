package com.telrira.mygeocell.utils;

import java.io.Serializable;

/**
 * Serializable so the listener can be passed in dialog arguments.
 */
public interface OnDialogOptionSelectedListener extends Serializable {

    /**
     * Implement actions when dialog positive option selected
     */
    void onPositiveClick();

    /**
     * Implement actions when dialog negative option selected
     */
    void onNegativeClick();
}
