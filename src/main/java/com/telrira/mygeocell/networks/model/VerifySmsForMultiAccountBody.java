/*
 * Builds the request that submits an SMS code for a mobile number in a multi-account flow. The
 * constructor passes the method code and 0 to the base message. It then places the session id,
 * number, identifier and code into a nested object that Gson writes under "params". All four
 * values are strings and are sent exactly as given.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class VerifySmsForMultiAccountBody extends JSONMessageMyGeocell {
    /**
     * Static, so Gson skips it; it only carries the method code into the superclass constructor.
     */
    private static int method = MethodType.MULTI_ACCOUNT_VERIFY_SMS.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public VerifySmsForMultiAccountBody(String sessionId, String number, String identifier, String smsCode) {
        super(method, 0);
        this.paramsBody = new VerifySmsForMultiAccountBody.ParamsBody(sessionId, number, identifier, smsCode);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        /**
         * The Java field is named number but goes on the wire as "mobileNumber". Renaming the
         * field leaves the JSON key unchanged; only editing the annotation changes it.
         */
        @SerializedName("mobileNumber")
        private String number;
        @SerializedName("identifier")
        private String identifier;
        @SerializedName("smsCode")
        private String smsCode;

        /**
         * Leaves every field null until the setters run, so a body made this way sends no values
         * unless it is filled first.
         */
        public ParamsBody() {
        }

        public ParamsBody(String sessionId, String number, String identifier, String smsCode) {
            this.sessionId = sessionId;
            this.number = number;
            this.identifier = identifier;
            this.smsCode = smsCode;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getSmsCode() {
            return smsCode;
        }

        public void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }
    }
}
