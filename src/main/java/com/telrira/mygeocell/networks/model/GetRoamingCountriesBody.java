/*
 * Builds the roaming-countries request: the base envelope gets that method code and type 0, and
 * "params" carries the session id beside the fields its base class adds.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetRoamingCountriesBody extends JSONMessageMyGeocell {

    private static int method = MethodType.GET_ROAMING_COUNTRIES.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetRoamingCountriesBody(String sessionId) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId);
    }


    private static class ParamsBody extends AccountRequestParamsBody {

        @SerializedName("sessionId")
        private String sessionId;

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
