/*
 * Receives a call's outcome: a parsed body, an error code with text, or a thrown failure.
 */
package com.telrira.mygeocell.networks.base;

public interface BaseCallbackListener {

     void onSuccess(Object body);

     void onError(int code, String message);

     void onFailure(Throwable t);
}
