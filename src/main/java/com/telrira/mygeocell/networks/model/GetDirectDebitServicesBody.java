/*
 * Request for the direct debit services list; it sends only the session id in "params" under the
 * direct debit services method code, with 0 passed to the superclass.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetDirectDebitServicesBody extends JSONMessageMyGeocell {
    private static int method = MethodType.GET_DIRECT_DEBIT_SERVICES.getValue();
    @SerializedName("params") private ParamsBody paramsBody;

    public GetDirectDebitServicesBody(String sessionId) {
        super(method, 0);
        // Built once here; the message has no setters, so its params are fixed after construction.
        paramsBody  = new ParamsBody(sessionId);
    }

    private static class ParamsBody extends AccountRequestParamsBody{
        @SerializedName("sessionId") private String sessionId;

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
