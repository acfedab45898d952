/*
 * Request body for the pop-up banner: it sends the session id under "params" with the fixed
 * GET_POPUP_SECTION method id.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetPopUpBannerBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    private static int method = MethodType.GET_POPUP_SECTION.getValue();

    public GetPopUpBannerBody(String sessionId) {
        super(method, 0);
        paramsBody = new ParamsBody(sessionId);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;

        public ParamsBody(String sessionId) {
            this.sessionId = sessionId;
            // Overwrites the platform field inherited from AccountRequestParamsBody with 2 for
            // this request.
            this.platform = 2;
        }
    }
}
