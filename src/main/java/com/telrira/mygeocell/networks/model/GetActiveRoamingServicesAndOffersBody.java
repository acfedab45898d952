/*
 * Builds a request for the active roaming services and offers; the caller chooses the MethodType,
 * and only the session id is sent under `params`.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetActiveRoamingServicesAndOffersBody extends JSONMessageMyGeocell{
    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetActiveRoamingServicesAndOffersBody(String sessionId, MethodType methodType) {
        super(methodType.getValue(), 0);
        this.paramsBody = new ParamsBody(sessionId);
    }

    /**
     * Declares its own sessionId field on top of RequestParamsBody and has no no-argument
     * constructor.
     */
    private static class ParamsBody extends RequestParamsBody {
        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }
        @SerializedName("sessionId")
        private String sessionId;
    }
}
