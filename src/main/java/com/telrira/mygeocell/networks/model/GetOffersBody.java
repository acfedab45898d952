/*
 * Request body for offers: it sends the session id and a parent id under "params", with the method
 * id taken from the caller's MethodType.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetOffersBody extends JSONMessageMyGeocell{

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetOffersBody(String sessionId, int parentID, MethodType methodType) {
        super(methodType.getValue(), 0);
        this.paramsBody = new ParamsBody(sessionId, parentID);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;

        /**
         * Serialized as "parentId"; the value is passed through unchanged from the constructor's
         * parentID argument.
         */
        @SerializedName("parentId")
        private int parentId;

        public ParamsBody(String sessionId, int parentId) {
            this.sessionId = sessionId;
            this.parentId = parentId;
        }
    }
}
