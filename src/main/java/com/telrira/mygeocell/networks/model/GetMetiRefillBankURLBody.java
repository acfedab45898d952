/*
 * Request body asking for a bank refill URL. It sends the session, a phone number, a bundle id and
 * an amount under "params" with the GET_METI_REFILL_BANK_URL method id.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetMetiRefillBankURLBody extends JSONMessageMyGeocell {

     @SerializedName("params")
    private ParamsBody paramsBody;

    /**
     * Resolved once when the class loads and shared by every instance.
     */
    private static int method = MethodType.GET_METI_REFILL_BANK_URL.getValue();

    public GetMetiRefillBankURLBody(String sesionId, String phoneNumber, int bundleId, double amount) {
        super(method, 0);
        paramsBody = new ParamsBody(sesionId, phoneNumber, bundleId, amount);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;

        /**
         * Serialized under the JSON key "friendsNumber", not "phoneNumber".
         */
        @SerializedName("friendsNumber")
        private String phoneNumber;

        @SerializedName("bundleId")
        private int bundleId;

        /**
         * Sent as a JSON number; no range check is made here.
         */
        @SerializedName("amount")
        private double amount;

        public ParamsBody(String sessionId, String phoneNumber, int bundleId, double amount) {
            this.sessionId = sessionId;
            this.phoneNumber = phoneNumber;
            this.bundleId = bundleId;
            this.amount = amount;
        }
    }
}
