/*
 * Request message asking for a bank URL to refill a balance; the constructor sends the method code
 * and 0 to the superclass and packs session, phone number and amount into "params".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetBalanceRefillBankURLBody extends JSONMessageMyGeocell {
    /**
     * Resolved once when the class loads and shared by every instance.
     */
    private static int method = MethodType.GET_BALANCE_REFILL_BANK_URL.getValue();
    @SerializedName("params") private ParamsBody paramsBody;

    public GetBalanceRefillBankURLBody(String sessionId, String phoneNumber, int amount) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, phoneNumber, amount);
    }

    private static class ParamsBody extends AccountRequestParamsBody {

        @SerializedName("sessionId") private String sessionId;
        /**
         * The phone number goes out under the JSON key "friendsNumber".
         */
        @SerializedName("friendsNumber") private String phoneNumber;
        /**
         * Serialized as a JSON integer under "amount".
         */
        @SerializedName("amount") private int ammount;

        public ParamsBody(String sessionId, String phoneNumber, int ammount) {
            this.sessionId = sessionId;
            this.phoneNumber = phoneNumber;
            this.ammount = ammount;
        }
    }
}
