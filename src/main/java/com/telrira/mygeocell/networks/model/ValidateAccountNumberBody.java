/*
 * Builds the request that asks the server to validate an account number within a session. The
 * constructor passes the method code and 0 to the base and wraps the session id and number in a
 * nested object written under "params". That nested object extends AccountRequestParamsBody, so
 * any fields of that base are serialized with it.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class ValidateAccountNumberBody extends JSONMessageMyGeocell {
    /**
     * Static, so it is excluded from the JSON and only supplies the method code to the superclass.
     */
    private static int method = MethodType.ACCOUNT_NUMBER_VALIDATION.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ValidateAccountNumberBody(String sessionId, String accountNumber) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, accountNumber);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("accountNumber")
        private String accountNumber;

        /**
         * The number is kept as a string, so leading zeros and any formatting are sent unchanged.
         */
        public ParamsBody(String sessionId, String accountNumberString) {
            this.sessionId = sessionId;
            this.accountNumber = accountNumberString;
        }

        public ParamsBody() {
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }
    }
}
