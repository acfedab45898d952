/*
 * Builds a request whose only parameter is the session id, sent with the fixed
 * SET_DO_NOT_DISTURB_FOR_COMPANY_REGISTRATION method code.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class SetDoNotDisturbForCompanyRegistrationBody extends JSONMessageMyGeocell {
    /**
     * Static, so Gson does not write it as a field; the value reaches the message only through the
     * superclass constructor, together with 0.
     */
    private static int method = MethodType.SET_DO_NOT_DISTURB_FOR_COMPANY_REGISTRATION.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public SetDoNotDisturbForCompanyRegistrationBody(String sessionId) {
        super(method, 0);
        paramsBody = new ParamsBody(sessionId);
    }

    private static class ParamsBody extends AccountRequestParamsBody {

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }

        @SerializedName("sessionId")
        private String sessionId;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
