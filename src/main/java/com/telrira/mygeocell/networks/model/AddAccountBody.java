/*
 * Request message that adds a number for the given session. It uses the MULTI_ACCOUNT_OPERATOR
 * method, and Gson writes the nested body under the "params" key.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class AddAccountBody extends JSONMessageMyGeocell {

    /**
     * Static and read on each construction, so every instance sends the same method code.
     */
    private static int method = MethodType.MULTI_ACCOUNT_OPERATOR.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public AddAccountBody(String sessionId, String number) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, number);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("action")
        private String action;
        @SerializedName("number")
        private String number;

        public ParamsBody(String sessionId, String number) {
            this.sessionId = sessionId;
            // Fixed to "add"; DeleteAccountBody sends the same method code with "delete".
            this.action = "add";
            this.number = number;
        }
    }
}
