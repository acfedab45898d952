/*
 * Builds the JSON request that asks for a bank URL for direct debit. The parent
 * JSONMessageMyGeocell receives the method code, and the session id goes into a nested object
 * written under the key "params".
 */
package com.telrira.mygeocell.networks;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.AccountRequestParamsBody;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetBankUrlForDirectDebitBody extends JSONMessageMyGeocell {

    /**
     * Computed once when the class loads and shared by every instance; it is passed to super
     * together with 0.
     */
    private static int method = MethodType.GET_BANK_URL_FOR_DIRECT_DEBIT.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetBankUrlForDirectDebitBody(String sessionId) {
        super(method, 0);
        paramsBody = new ParamsBody(sessionId);
    }

    /**
     * Adds the sessionId key to whatever AccountRequestParamsBody already serializes.
     */
    private static class ParamsBody extends AccountRequestParamsBody {

        @SerializedName("sessionId")
        private String sessionId;

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
