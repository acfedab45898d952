/*
 * Request callback that tags each outcome with its MethodType, so one listener can serve several
 * requests; NETWORK_ERROR and SERVER_ERROR are the error_code values.
 */
package com.telrira.mygeocell.callbacks;

import com.google.gson.JsonElement;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public interface SimpleRequestCallback {

    int NETWORK_ERROR = 0;

    int SERVER_ERROR = 1;

    void onSuccess(JsonElement jsonElement, MethodType methodType);

    void onError(int error_code, MethodType methodType);

}
