/*
 * Sends a generic JSON message and reports the raw JsonElement response. Each report is tagged
 * with the caller's MethodType, so one callback can tell several requests apart. simpleRequest
 * does no connectivity check; instead, onFailure classifies the exception type to separate
 * connection problems from other failures.
 */
package com.telrira.mygeocell.interactors;

import com.google.gson.JsonElement;
import com.telrira.mygeocell.callbacks.SimpleRequestCallback;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

import java.io.EOFException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class SimpleRequestInteractor {

    private SimpleRequestCallback simpleRequestCallback;

    public SimpleRequestInteractor(SimpleRequestCallback simpleRequestCallback) {
        this.simpleRequestCallback = simpleRequestCallback;
    }

    /**
     * Sends the message and reports the result together with the method type.
     * Error code 0 means a connection problem, 1 any other error.
     */
    public void simpleRequest(JSONMessageMyGeocell jsonMessageMyGeocell, final MethodType methodType) {
        NetworkCalls.simpleRequest(jsonMessageMyGeocell, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // A response of another type throws here and is reported as error 1.
                    JsonElement result = (JsonElement) object;
                    simpleRequestCallback.onSuccess(result, methodType);
                } catch (Exception e) {
                    e.printStackTrace();
                    simpleRequestCallback.onError(1, methodType);
                }
            }

            @Override
            public void onError(int errorCode, String errorDescription) {
                super.onError(errorCode, errorDescription);
                // Server-reported errors always map to code 1, and the description is dropped.
                simpleRequestCallback.onError(1, methodType);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // An EOFException counts as success with a null element, so callback
                // implementations must accept a null result.
                if (throwable instanceof EOFException) {
                    simpleRequestCallback.onSuccess(null, methodType);
                } else if (throwable instanceof SocketException || throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                    simpleRequestCallback.onError(0, methodType);
                } else {
                    // Everything else, including other IOExceptions, is reported as code 1.
                    simpleRequestCallback.onError(1, methodType);
                }
            }
        });
    }
}
