/*
 * Holds the validation reply. Gson fills the nested params with the account number and an integer
 * account type.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class ValidateAccountNumberResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public void setParamsBody(ParamsBody paramsBody) {
        this.paramsBody = paramsBody;
    }

    public static class ParamsBody {

        @SerializedName("accountNumber")
        public String accountNumber;

        /**
         * Primitive int, so a reply without "accountType" leaves it at 0, and that cannot be told
         * apart from a type actually sent as 0.
         */
        @SerializedName("accountType")
        public int accountType;
    }
}
