/*
 * Builds a request for the active services, with the method id taken from the caller's MethodType
 * and only the session id under `params`.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetActiveServicesBody extends JSONMessageMyGeocell {
    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetActiveServicesBody(String sessionId, MethodType methodType) {
        super(methodType.getValue(), 0);
        this.paramsBody = new ParamsBody(sessionId);
    }

    /**
     * Extends AccountRequestParamsBody, while the roaming-services body extends RequestParamsBody,
     * and it only carries the session id.
     */
    private static class ParamsBody extends AccountRequestParamsBody {

        @SerializedName("sessionId")
        private String sessionId;


        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }
    }

}
