/*
 * Typed wrapper that lets Gson read the "params" content node of the country roaming offers reply.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class GetCountrySpecificRoamingOffersResult extends JSONMessageMyGeocell {
    @SerializedName("params") private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {
        public Object getOffers() {
            return null;
        }
    }
}
