/*
 * Request message for the MULTI_ACCOUNT_OPERATOR method with action "delete", which names the
 * entry by identifier. The "identifier" key matches the one AddAccountResult reads from its reply.
 * Gson writes the nested body under "params".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class DeleteAccountBody extends JSONMessageMyGeocell {

    private static int method = MethodType.MULTI_ACCOUNT_OPERATOR.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public DeleteAccountBody(String sessionId, String identifier) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, identifier);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("action")
        private String action;
        @SerializedName("identifier")
        private String identifier;

        public ParamsBody(String sessionId, String identifier) {
            this.sessionId = sessionId;
            // Fixed here, so the same method code that AddAccountBody uses with "add" carries
            // "delete" instead.
            this.action = "delete";
            this.identifier = identifier;
        }
    }
}
