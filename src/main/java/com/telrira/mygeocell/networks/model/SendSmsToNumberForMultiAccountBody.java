/*
 * Request body for the MULTI_ACCOUNT_SEND_SMS method. Gson writes the session id, the phone number
 * and an identifier under "params"; the method number is taken from MethodType once, when the
 * class loads.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class SendSmsToNumberForMultiAccountBody extends JSONMessageMyGeocell {

    private static int method = MethodType.MULTI_ACCOUNT_SEND_SMS.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public SendSmsToNumberForMultiAccountBody(String sessionId, String number, String identifier) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, number, identifier);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        /**
         * The constructor's number argument is sent under the "mobileNumber" key, not "number".
         */
        @SerializedName("mobileNumber")
        private String number;
        @SerializedName("identifier")
        private String identifier;

        public ParamsBody(String sessionId, String number, String identifier) {
            this.sessionId = sessionId;
            this.number = number;
            this.identifier = identifier;
        }
    }
}
