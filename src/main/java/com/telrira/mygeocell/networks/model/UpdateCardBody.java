/*
 * Request body for the CARD_MANAGEMENT_OPERATOR method that updates one card. Besides the session
 * id and the card's reference id, it always sends action "update" and isPrimary true, all under
 * "params".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class UpdateCardBody extends JSONMessageMyGeocell {

    private static int method = MethodType.CARD_MANAGEMENT_OPERATOR.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public UpdateCardBody(String sessionId, String referenceId) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, referenceId);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("action")
        private String action;
        @SerializedName("referenceId")
        private String referenceId;
        @SerializedName("isPrimary")
        private boolean isPrimary;

        public ParamsBody(String sessionId, String referenceId) {
            this.sessionId = sessionId;
            // Fixed here rather than passed in, so every UpdateCardBody asks for the same
            // operation and marks the referenced card as primary.
            this.action = "update";
            this.referenceId = referenceId;
            this.isPrimary = true;
        }
    }
}
