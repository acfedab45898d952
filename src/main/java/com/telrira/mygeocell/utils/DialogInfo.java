/*
 * Serializable data for a result dialog, so it can travel in a Bundle through putSerializable: the
 * message, a success flag and a string resource id for the button.
 */
package com.telrira.mygeocell.utils;

import com.telrira.mygeocell.R;

import java.io.Serializable;

public class DialogInfo implements Serializable {
    private String infoText;
    private boolean isSuccess;
    /**
     * This holds a string resource id, not literal text.
     */
    private int submitText;

    public DialogInfo(String infoText, boolean isSuccess, int submitText) {
        this.infoText = infoText;
        this.isSuccess = isSuccess;
        this.submitText = submitText;
    }

    public int getImage() {
        // Picks the success or error drawable from the success flag.
        return isSuccess ? R.drawable.ic_dialog_success : R.drawable.ic_dialog_error;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public int getSubmitText() {
        return submitText;
    }

    public void setSubmitText(int submitText) {
        this.submitText = submitText;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
