/*
 * Request body for personal data: it sends the session id under "params" with the fixed
 * GET_PERSONAL_DATA method id.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetPersonalDataBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    private static int method = MethodType.GET_PERSONAL_DATA.getValue();
    public GetPersonalDataBody(String sessionId){
        super(method, 0);
        paramsBody = new ParamsBody(sessionId);

    }

    /**
     * Extends RequestParamsBody rather than AccountRequestParamsBody, so it carries what that base
     * class serializes plus sessionId.
     */
    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }

        /**
         * Changes the value that is sent when called before the body is serialized.
         */
        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
