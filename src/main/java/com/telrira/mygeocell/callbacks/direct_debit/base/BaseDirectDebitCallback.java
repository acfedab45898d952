/*
 * Generic success-or-failure contract: onSuccess gets a typed result and onFail gets a message
 * string.
 */
package com.telrira.mygeocell.callbacks.direct_debit.base;

public interface BaseDirectDebitCallback<T> {

    void onSuccess(T result);

    void onFail(String msg);
}
