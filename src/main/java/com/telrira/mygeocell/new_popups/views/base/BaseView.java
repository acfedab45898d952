/*
 * Generic request lifecycle shared by the popup views, typed by the success result.
 */
package com.telrira.mygeocell.new_popups.views.base;

public interface BaseView<T> {
    void onPreRequest();

    void onSuccess(T response);

    void onPreResponse();

    void onError(String message);
}
