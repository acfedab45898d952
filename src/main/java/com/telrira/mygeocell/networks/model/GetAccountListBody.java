/*
 * Builds the request for listing a user's accounts. The static MULTI_ACCOUNT_OPERATOR method id is
 * passed up with 0, and ParamsBody sends the session id with the fixed action "list".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetAccountListBody extends JSONMessageMyGeocell{

    /**
     * Read once when the class loads and shared by every instance.
     */
    private static int method = MethodType.MULTI_ACCOUNT_OPERATOR.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetAccountListBody(String sessionId) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId);
    }

    /**
     * Extends RequestParamsBody, not AccountRequestParamsBody as the payment bodies do.
     */
    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("action")
        private String action;


        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
            // Only the one-argument constructor sets this action; the no-argument one leaves it
            // null.
            this.action = "list";
        }

        public ParamsBody() {
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }

}
