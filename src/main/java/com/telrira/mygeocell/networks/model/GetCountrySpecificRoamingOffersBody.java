/*
 * Request for roaming offers of one country; the session id, a parent id and the country name go
 * into "params" under the method code for country-specific roaming offers.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetCountrySpecificRoamingOffersBody extends JSONMessageMyGeocell {
    private static int method = MethodType.GET_COUNTRY_SPECIFIC_ROAMING_OFFERS.getValue();
    @SerializedName("params") private ParamsBody paramsBody;

    public GetCountrySpecificRoamingOffersBody(String sessionId, int id, String countryName) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId,id, countryName);
    }

    private static class ParamsBody extends AccountRequestParamsBody{
        @SerializedName("sessionId") private String sessionId;
        /**
         * Sent under the JSON key "parentId", not "id".
         */
        @SerializedName("parentId") private int id;
        @SerializedName("countryName") private String countryName;
        public ParamsBody(String sessionId, int id, String countryName) {
            this.sessionId = sessionId;
            this.id = id;
            this.countryName = countryName;
        }
    }
}
