/*
 * Builds a request that sends only a session id under "params" for a method the caller picks. The
 * method code comes from the given MethodType, and the message type is fixed at 0.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GroupedServiceBody extends JSONMessageMyGeocell {


    @SerializedName("params")
    private ParamsBody paramsBody;

    public GroupedServiceBody(String sessionId, MethodType methodType) {
        super(methodType.getValue(), 0);
        this.paramsBody = new ParamsBody(sessionId);
    }

    private static class ParamsBody extends AccountRequestParamsBody {

        @SerializedName("sessionId")
        private String sessionId;

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
