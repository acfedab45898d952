/*
 * Typed wrapper that lets Gson read the "params" content node of the direct debit services reply.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class GetDirectDebitServicesResult extends JSONMessageMyGeocell {
    @SerializedName("params") private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode{
    }
}
