/*
 * Signals success without data, or failure with a message string.
 */
package com.telrira.mygeocell.callbacks;

public interface SkipBannerCallback {

    void onSuccess();

    void onError(String msg);
}
