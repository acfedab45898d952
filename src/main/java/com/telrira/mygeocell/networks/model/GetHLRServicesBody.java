/*
 * Request body for fetching HLR services: it wraps the session id in a "params" object and takes
 * the method id from the caller's MethodType, so one class serves any method that needs only a
 * session.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetHLRServicesBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetHLRServicesBody(String sessionId, MethodType methodType) {
        super(methodType.getValue(), 0);
        paramsBody = new ParamsBody(sessionId);

    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;


       public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
