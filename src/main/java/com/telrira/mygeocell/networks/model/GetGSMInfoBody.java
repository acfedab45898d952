/*
 * Request for GSM information; it sends the session id and a flag that asks the server to check
 * for a company popup, using the GET_GSM_INFO method code.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetGSMInfoBody extends JSONMessageMyGeocell {
    private static int method = MethodType.GET_GSM_INFO.getValue();
    @SerializedName("params") private ParamsBody paramsBody;

    public GetGSMInfoBody(String sessionId, boolean checkCompanyPopup) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId,checkCompanyPopup);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId") private String sessionId;
        /**
         * Serialized as a JSON boolean under "checkCompanyPopup" exactly as passed to the
         * constructor.
         */
        @SerializedName("checkCompanyPopup") private boolean checkCompanyPopup;

        public ParamsBody(String sessionId, boolean checkCompanyPopup) {
            this.sessionId = sessionId;
            this.checkCompanyPopup = checkCompanyPopup;
        }
    }
}
