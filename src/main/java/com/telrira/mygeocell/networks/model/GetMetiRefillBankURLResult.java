/*
 * Response for the bank refill URL request; its params reuse the shape and accessors of
 * GetBalanceRefillBankURLResult.ParamsBody unchanged.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class GetMetiRefillBankURLResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends GetBalanceRefillBankURLResult.ParamsBody { }
}
