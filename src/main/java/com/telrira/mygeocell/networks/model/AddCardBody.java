/*
 * Request message that starts a card payment with the action "add-card", sending only the session
 * id in its params. Its params extend RequestParamsBody rather than AccountRequestParamsBody, so
 * no account object is added.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class AddCardBody extends JSONMessageMyGeocell {

    /**
     * Uses the same method value as BuyBundleBody; the action string inside params is what tells
     * adding a card apart from buying a bundle.
     */
    private static int method = MethodType.START_CARD_PAYMENT.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public AddCardBody(String sessionId) {
        super(method, 0);
        paramsBody = new ParamsBody(sessionId);
    }

    private static class ParamsBody extends RequestParamsBody {

        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("action")
        private String action;

        /**
         * The no-argument constructor leaves both sessionId and action null.
         */
        public ParamsBody() {

        }

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
            this.action = "add-card";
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
