/*
 * Request body for installment data. The method id is fixed to GET_INSTALLMENT_DATA, and the
 * params carry the session id alongside whatever AccountRequestParamsBody serializes.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetInstallmentDataBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetInstallmentDataBody(String sessionId) {
        super(MethodType.GET_INSTALLMENT_DATA.getValue(), 0);

        paramsBody = new ParamsBody(sessionId);
    }

    /**
     * Private, so this params shape can only be built through the outer constructor.
     */
    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
