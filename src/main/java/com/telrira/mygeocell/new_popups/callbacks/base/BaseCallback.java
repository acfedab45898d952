/*
 * Generic callback with one success method typed by T and two failure methods.
 */
package com.telrira.mygeocell.new_popups.callbacks.base;

public interface BaseCallback<T> {
    void onSuccess(T data);

    void onError(int errorCode, String errorMessage);

    void onFail(String error);
}
