/*
 * Serializable callback that UpdateDialogFragment calls when its button is clicked.
 */
package com.telrira.mygeocell.utils;

import java.io.Serializable;

public interface DialogActionFinishedListener extends Serializable {
    void onCancelClicked();
}
