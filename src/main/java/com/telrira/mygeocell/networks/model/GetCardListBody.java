/*
 * Request for the card list; it uses the card management method code and sends the session id
 * together with an action fixed to "list". Its params extend RequestParamsBody, not
 * AccountRequestParamsBody like the other request bodies here.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetCardListBody extends JSONMessageMyGeocell {
    private static int method = MethodType.CARD_MANAGEMENT_OPERATOR.getValue();
    @SerializedName("params") private ParamsBody paramsBody;

    public GetCardListBody(String sessionId) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId") private String sessionId ;
        @SerializedName("action") private String action ;

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
            // The action is always "list" for a message built by the outer constructor.
            action = "list";
        }

        /**
         * Leaves both fields null until the setters below are called.
         */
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
