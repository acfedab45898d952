/*
 * Request message for cancelling all direct-debit services. Its params hold the session id and,
 * through AccountRequestParamsBody, the account identifier read from Settings when the params are
 * built.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class CancelAllDirectDebitServicesBody extends JSONMessageMyGeocell {

    private static int method = MethodType.CANCEL_ALL_DIRECT_DEBIT_SERVICES.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public CancelAllDirectDebitServicesBody(String sessionId) {
        super(method, 0);

        paramsBody = new ParamsBody(sessionId);
    }

    private static class ParamsBody extends AccountRequestParamsBody {

        @SerializedName("sessionId")
        private String sessionId;

        /**
         * The implicit superclass constructor fills the account before sessionId is assigned.
         */
        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
