/*
 * Builds a request that turns roaming on or off. The caller supplies the MethodType, so one body
 * class serves whichever method id is passed, and ParamsBody carries the session id and the flag
 * under `params`.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class EnableDisableRoamingBody extends JSONMessageMyGeocell{
    @SerializedName("params")
    private ParamsBody paramsBody;
    public EnableDisableRoamingBody(String sessionId, boolean enable, MethodType methodType) {
        super(methodType.getValue(), 0);
        this.paramsBody = new ParamsBody(sessionId, enable);
    }
    /**
     * Declares its own sessionId field rather than using anything from AccountRequestParamsBody;
     * `enable` is a primitive, so it is always set to true or false.
     */
    private static class ParamsBody extends AccountRequestParamsBody {
        public ParamsBody(String sessionId, boolean enable) {
            this.sessionId = sessionId;
            this.enable = enable;
        }
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("enable")
        private boolean enable;
    }
}
