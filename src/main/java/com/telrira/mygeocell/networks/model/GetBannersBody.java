/*
 * Request message for the banner list; it carries only the session id in "params", and the
 * constructor sends the GET_BANNER method code and 0 to the superclass.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetBannersBody extends JSONMessageMyGeocell {
    /**
     * Looked up once at class load.
     */
    private static int method = MethodType.GET_BANNER.getValue();
    @SerializedName("params") private ParamsBody paramsBody;

    public GetBannersBody(String sessionId) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId") private String sessionId;

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
