/*
 * Holds the reply for active roaming services and offers; `params` is read as a ContentNode, and
 * no parsing is added here.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class GetActiveRoamingServicesAndOffersResult extends JSONMessageMyGeocell {
    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

    }
}
